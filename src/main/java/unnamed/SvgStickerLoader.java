/*
 * Receives a decoded SVG from Glide and sizes it to the target dimensions. It renders the SVG to a
 * Picture, recoloured with CSS from the sticker's colours when there are any, and wraps that in a
 * StickerDrawable carrying the SVG, image URL, colours and sticker type. It then sets the editor's
 * StickerView reference size and adds the sticker at the stored position and rotation. The add
 * happens at once if the view is laid out, and otherwise later through a posted StickerUpdateTask.
 * The re-edit and normal branches differ only in setter order and the final flag given to that
 * task, and any exception is printed and swallowed.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.ui.view.sticker.StickerView;

public final class SvgStickerLoader extends CustomTarget<SVG> {
    public final StickerEditor parent;
    public final float targetWidth;
    public final float targetHeight;
    public final StickerData stickerData;
    public final float posX;
    public final float posY;
    public final float rotation;

    public SvgStickerLoader(StickerEditor parent, float targetWidth, float targetHeight, StickerData stickerData, float posX, float posY, float rotation) {
        super();
        this.parent = parent;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.stickerData = stickerData;
        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;
    }

    @Override
    public final void onResourceReady(@NonNull SVG resource, Transition<? super SVG> transition) {
        StickerData sticker = this.stickerData;
        SVG svg = resource;
        float height = this.targetHeight;
        float width = this.targetWidth;
        StickerDrawable stickerDrawable = null;

        try {
            // The document is one pixel smaller than the picture. For a width of 150.6, the
            // document is 149.6 wide, the picture is 151 wide through Math.round, and
            // StickerDrawable gets 150 through the int cast.
            svg.setDocumentWidth(width - 1.0F);
            svg.setDocumentHeight(height - 1.0F);
            int svgWidth = Math.round(width);
            int svgHeight = Math.round(height);
            Picture picture = svg.renderToPicture(svgWidth, svgHeight);
            sticker.getOpacity();
            Object drawableObject = picture;
            // When colours exist, the recoloured render replaces the plain one. Opacity is unboxed
            // here, so a null opacity ends up in the outer catch.
            if (sticker.getSvgColors() != null && sticker.getSvgColors().size() > 0) {
                drawableObject = svg.renderToPicture(svgWidth, svgHeight, RenderOptions.create().css(SvgColor.toCss(sticker.getSvgColors(), sticker.getOpacity().intValue())));
            }

            PictureDrawable pictureDrawable = new PictureDrawable((Picture) drawableObject);
            StickerDrawable stickerDrawableInstance = new StickerDrawable(pictureDrawable, (int) width, (int) height);
            stickerDrawable = stickerDrawableInstance;
            // Unboxing a null re-edit flag or, below, a null id throws, and the outer catch
            // handles it.
            boolean isReEdit = sticker.getReEdited();
            float rotationAngle = this.rotation;
            StickerEditor editor = this.parent;

            try {
                if (isReEdit) {
                    stickerDrawableInstance.setSVG(svg);
                    stickerDrawableInstance.setUrl(sticker.getStickerImage());
                    stickerDrawableInstance.setSVGColorList(sticker.getSvgColors());
                    stickerDrawableInstance.setStickerType(sticker.getStickerType());
                    sticker.getStickerType();
                    StickerView stickerView = editor.stickerView;
                    StickerDrawable drawable = stickerDrawable;
                    int stickerId = sticker.getId();
                    float xPos = this.posX;
                    float yPos = this.posY;
                    float canvasWidth = editor.scaleX;
                    float canvasHeight = editor.scaleY;
                    double angle = (double) rotationAngle;
                    // The reference size is stored before adding, so it is already set whether the
                    // add runs now or from the posted task.
                    stickerView.refWidth = canvasWidth;
                    stickerView.refHeight = canvasHeight;

                    // If the view is not laid out yet, the add is queued on the view's message
                    // queue to run later.
                    if (stickerView.isLaidOut()) {
                        stickerView.addStickerFromData(drawable, sticker, stickerId, xPos, yPos, canvasWidth, canvasHeight, angle);
                    } else {
                        // The last argument is 1 in this branch and 0 in the other.
                        stickerView.post(new StickerUpdateTask(stickerView, stickerDrawable, sticker, stickerId, xPos, yPos, canvasWidth, canvasHeight, angle, 1));
                    }

                } else {
                    stickerDrawableInstance.setSVG(svg);
                    stickerDrawableInstance.setSVGColorList(sticker.getSvgColors());
                    stickerDrawableInstance.setStickerType(sticker.getStickerType());
                    sticker.getStickerType();
                    stickerDrawableInstance.setUrl(sticker.getStickerImage());
                    StickerView stickerView = editor.stickerView;
                    StickerDrawable drawable = stickerDrawable;
                    int id = sticker.getId();
                    float posX = this.posX;
                    float posY = this.posY;
                    float canvasWidth = editor.scaleX;
                    float canvasHeight = editor.scaleY;
                    double angle = (double) rotationAngle;
                    stickerView.refWidth = canvasWidth;
                    stickerView.refHeight = canvasHeight;

                    if (stickerView.isLaidOut()) {
                        stickerView.addStickerFromData(drawable, sticker, id, posX, posY, canvasWidth, canvasHeight, angle);
                    } else {
                        stickerView.post(new StickerUpdateTask(stickerView, stickerDrawable, sticker, id, posX, posY, canvasWidth, canvasHeight, angle, 0));
                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to release: the drawable built above is handed to StickerView and not kept here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
