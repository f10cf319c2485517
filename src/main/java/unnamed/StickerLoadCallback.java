/*
 * Callback run when a sticker bitmap has loaded. It stores the bitmap on the StickerEditor, shows
 * the frame and image view, and hides the placeholder. It then places the view from saved geometry
 * or over parentView, copies the sticker's stored adjustments and colour onto it, attaches it to
 * the editor's StickerView and refreshes the editor. It ends by clearing the editor's BorderView
 * so no sticker shows as selected. matches returns false on every path, and onResult, which
 * receives a GlideException, does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ui.view.BorderView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerLoadCallback implements MatchCallback {

    public final StickerEditor editor;
    public final FrameImageSticker sticker;
    public final FrameLayout frame;
    public final RelativeLayout placeholder;
    public final CustomImageView stickerView;
    public final View parentView;

    public StickerLoadCallback(final StickerEditor _editor, final FrameImageSticker _sticker, final FrameLayout _frame, final RelativeLayout _placeholder, final CustomImageView _stickerView, final View _background) {
        editor = _editor;
        sticker = _sticker;
        frame = _frame;
        placeholder = _placeholder;
        stickerView = _stickerView;
        parentView = _background;
    }

    @Override
    public final boolean matches(Object item) {
        final Bitmap bmp = (Bitmap) item;
        final View background = parentView;
        final FrameImageSticker sticker = this.sticker;
        final CustomImageView view = stickerView;
        boolean b;
        // A null image path makes startsWith throw here, and the method returns before any view is
        // touched.
        try {
            b = sticker.getStickerImage().startsWith("http://");
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        final StickerEditor editor = this.editor;
        try {
            // Images from an http or https URL are stored as a mutable ARGB_8888 copy; any other
            // path keeps the loaded bitmap itself.
            if (!b && !sticker.getStickerImage().startsWith("https://")) {
                editor.stickerBitmap = bmp;
            } else {
                editor.stickerBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
            }
            frame.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            view.setActive(true);
            view.setUrl(sticker.getStickerImage());
            view.setImage(editor.stickerBitmap);
            sticker.getImageXPos();
            sticker.getImageYPos();
            // A re-edited sticker gets back its saved position, size and angle only when all five
            // values are present; otherwise TaskRunnable is posted to the view and runs later on
            // the UI thread.
            if (sticker.getReEdited()) {
                if (sticker.getImageXPos() != null && sticker.getImageYPos() != null && sticker.getImageWidth() != null && sticker.getImageHeight() != null && sticker.getImageAngle() != null) {
                    view.setX(sticker.getImageXPos());
                    view.setY(sticker.getImageYPos());
                    view.getLayoutParams().width = sticker.getImageWidth().intValue();
                    view.getLayoutParams().height = sticker.getImageHeight().intValue();
                    view.setRotation(sticker.getImageAngle());
                    view.requestLayout();
                } else {
                    view.post(new TaskRunnable(this, 10));
                }
            } else {
                // A new sticker starts at 0,0, sized to parentView, and that size is also recorded
                // as its first draw size.
                view.setX(0.0f);
                view.setY(0.0f);
                view.getLayoutParams().width = background.getWidth();
                view.getLayoutParams().height = background.getHeight();
                view.setRotation(0.0f);
                view.setStickerFirstTimeDrawWidth(background.getWidth());
                view.setStickerFirstTimeDrawHeight(background.getHeight());
                view.requestLayout();
            }
            view.invalidate();
            view.setOpacity(sticker.getOpacity());
            view.setStickerBlurChange(sticker.getBlurValue());
            view.setStickerBlendFilter(sticker.getBlendFilter());
            view.setStickerFilterName(sticker.getFilterName());
            view.setStickerFilterValue(sticker.getFilterValue());
            view.setStickerBrightnessChange(sticker.getBrightness());
            view.setStickerContrastChange(sticker.getContrast());
            view.setStickerExposureChange(sticker.getExposure());
            view.setStickerSaturationChange(sticker.getSaturation());
            view.setStickerWarmthChange(sticker.getWarmth());
            view.setStickerSharpnessChange(sticker.getSharpness());
            view.setStickerHighlightChange(sticker.getHighlights());
            view.setStickerVignetteChange(sticker.getVignette());
            view.setStickerColorChange(sticker.getStickerColorChange());
            sticker.getColor();
            // A hex value without a leading # gets one, so "FF0000" becomes "#FF0000". An
            // unparseable string makes Color.parseColor throw, and the catch below returns false
            // with the earlier view changes already applied.
            if (sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                String stickerColor = sticker.getColor();
                if (!stickerColor.startsWith("#")) {
                    stickerColor = "#".concat(stickerColor);
                }
                view.setColor(Color.parseColor(stickerColor));
            } else view.setColor(-2);
            final StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                stickerView.attachImageView(view);
            }
            editor.updateLayerState();
            editor.refreshEditorState();
            // Hides the border and icon, sets the border view's stickerView and parentView to
            // null, and moves each icon to -100,-100, outside the top-left edge.
            final BorderView stickerBorderView = (BorderView) editor.borderView;
            if (stickerBorderView != null) {
                stickerBorderView.showBorderAndIcon = false;
                stickerBorderView.drawRotationGuide = false;
                stickerBorderView.isIconDragging = false;
                stickerBorderView.stickerView = null;
                stickerBorderView.parentView = null;
                for (final StickerChild stickerChild : (ArrayList<StickerChild>) stickerBorderView.icons) {
                    stickerChild.setX(-100.0f);
                    stickerChild.setY(-100.0f);
                }
                stickerBorderView.postInvalidate();
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Load failures are ignored, so the placeholder keeps its current visibility.
     */
    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException item) {
    }
}
