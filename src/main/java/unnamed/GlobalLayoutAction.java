/*
 * Runs one action the first time a layout pass gives the views their real sizes, with kind
 * selecting the action and the class that target is cast to. The kinds are 3, 4, 5, 6 and 7, and
 * any other value does nothing. Some branches detach the listener at once, and others detach it
 * only when a condition holds, so until then they keep running on every layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.view.sticker.CustomImageView;

import java.util.ArrayList;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    /**
     * It must match target's class, or the cast in its case throws ClassCastException.
     */
    public final int kind;

    public GlobalLayoutAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind){

            case 3: {
                CustomImageView parent = (CustomImageView)target;
                // The listener is removed first, so the fit runs only once even though
                // requestLayout below starts another layout pass.
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The view is fitted to one scaled side and centered along the other. For example,
                // with scaledWidth 800, scaledHeight 1000 and a 300x600 view, the height becomes
                // 1000, the view's width scaled to that height is 1000*300/600 = 500, and x =
                // (800-500)/2 = 150.
                if (parent.scaledHeight > parent.scaledWidth) {
                    if (parent.getWidth() < parent.getHeight()) {
                        int fieldVal = (int) (parent.scaledHeight * parent.getWidth()) / parent.getHeight();
                        parent.getLayoutParams().height = (int) parent.scaledHeight;
                        parent.requestLayout();
                        float fieldVal2 = (parent.scaledWidth - fieldVal) / 2;
                        parent.setX(fieldVal2);
                        parent.setY(0f);
                        parent.setRotation(0f);
                    } else {
                        // In this branch the width is fixed to scaledWidth, and the height that
                        // width implies is centered vertically inside scaledHeight.
                        int fieldVal = (int) (parent.scaledWidth * parent.getHeight()) / parent.getWidth();
                        parent.getLayoutParams().width = (int) parent.scaledWidth;
                        parent.requestLayout();
                        float fieldVal2 = (parent.scaledHeight - fieldVal) / 2;
                        parent.setX(0f);
                        parent.setY(fieldVal2);
                        parent.setRotation(0f);
                    }
                } else if (parent.getWidth() > parent.getHeight()) {
                    int fieldVal = (int) (parent.scaledWidth * parent.getHeight()) / parent.getWidth();
                    parent.getLayoutParams().width = (int) parent.scaledWidth;
                    parent.requestLayout();
                    float fieldVal2 = (parent.scaledHeight - fieldVal) / 2;
                    parent.setX(0f);
                    parent.setY(fieldVal2);
                    parent.setRotation(0f);
                } else {
                    int fieldVal = (int) (parent.scaledHeight * parent.getWidth()) / parent.getHeight();
                    parent.getLayoutParams().height = (int) parent.scaledHeight;
                    parent.requestLayout();
                    float fieldVal2 = (parent.scaledWidth - fieldVal) / 2;
                    parent.setX(fieldVal2);
                    parent.setY(0f);
                    parent.setRotation(0f);
                }
            }
            return;

            case 4: {
                SelectSizeBottomSheet parent = (SelectSizeBottomSheet)target;
                View root01 = parent.selectSizeBinding.root;
                root01.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                parent.layoutWidth = parent.selectSizeBinding.root.getMeasuredWidth();
                // The measured size is read after the listener is removed, so these fields keep
                // the size from the first layout pass.
                parent.layoutHeight = parent.selectSizeBinding.root.getMeasuredHeight();
            }
            return;

            case 5: {
                ObCShapeMainActivity parent = (ObCShapeMainActivity)this.target;
                // The value -1 marks a size not yet recorded; once both sizes are captured the
                // listener is removed, and until then every layout pass checks again.
                if (parent.displayWidth == -1 || parent.displayHeight == -1) {
                    parent.displayWidth = parent.canvasView.getWidth();
                    parent.displayHeight = parent.canvasView.getHeight();
                    parent.canvasView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
            return;

            case 6: {
                DrawingView parent = (DrawingView)this.target;
                // Bitmaps cannot be created with a zero size, so the listener stays until the view
                // has a positive size. Each ARGB_8888 bitmap uses 4 bytes per pixel, so a
                // 1080x1920 view needs about 8.3 MB for each of the three.
                if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                    parent.savedBitmap = Bitmap.createBitmap(parent.getWidth(),
                            parent.getHeight(), Bitmap.Config.ARGB_8888);
                    parent.mainCanvas = new Canvas();
                    parent.mainCanvas.setBitmap(parent.savedBitmap);
                    parent.baseBitmap = Bitmap.createBitmap(parent.getWidth(),
                            parent.getHeight(), Bitmap.Config.ARGB_8888);
                    parent.tempCanvas = new Canvas();
                    parent.tempCanvas.setBitmap(parent.baseBitmap);
                    parent.previewBitmap = Bitmap.createBitmap(parent.getWidth(),
                            parent.getHeight(), Bitmap.Config.ARGB_8888);
                    parent.overlayCanvas = new Canvas();
                    parent.overlayCanvas.setBitmap(parent.previewBitmap);
                    parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
            return;

            case 7: {
                ColorPickerDialog parent = (ColorPickerDialog)this.target;
                // The flag makes the color set up happen once; it is cleared below before the
                // listener is removed.
                if (parent.layoutPending) {
                    int color = ColorPickerDialog.UNSET_COLOR;
                    if (parent.colorValue != null && !parent.colorValue.isEmpty() && parent.colorPicker != null) {
                        color = parent.selectedColor;
                        // When selectedColor equals 9999, the first entry of presetColors is
                        // parsed instead, but only if the list is non-empty and the adapter
                        // exists; otherwise color keeps the value 9999.
                        if (parent.selectedColor == 9999) {
                            if (parent.presetColors != null && parent.presetColors.size() > 0 && parent.presetAdapter != null) {
                                color = Color.parseColor((String) parent.presetColors.get(0));
                            }
                        } else if (parent.ignoreAlpha) {
                            // The alpha is forced to fully opaque, so 0x80FF0000 becomes
                            // 0xFFFF0000.
                            color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
                        }

                        if (parent.previewView != null) {
                            parent.previewView.setBackgroundColor(color);
                        }

                        boolean presetSelected = false;
                        if (parent.presetAdapter != null) {
                            // Select the matching preset color, if any
                            String hexColor = AppUtils.normalizeHexColor(Integer.toHexString(color));
                            PresetColorAdapter adapter = parent.presetAdapter;
                            String colorCode = AppUtils.normalizeHexColor(hexColor).toUpperCase();
                            // The hex string is normalized and upper-cased so that it can match
                            // the adapter's stored color strings exactly; indexOf returns -1 when
                            // nothing matches, and that value is written to selectedPosition.
                            int index = ((ArrayList) adapter.colors).indexOf(colorCode);
                            adapter.selectedPosition = index;
                            if (index >= 0) {
                                parent.hexValue = Integer.toHexString(color);
                                parent.selectedPresetIndex = index;
                                RecyclerView presetList = parent.presetRecyclerView;
                                if (presetList != null) {
                                    presetList.smoothScrollToPosition(index);
                                }
                                parent.presetAdapter.notifyDataSetChanged();
                                presetSelected = true;
                            }
                        }

                        // While applyColor runs, the picker has no listener, so any color change
                        // it causes on the picker is not delivered back to parent; the listener is
                        // attached again afterwards.
                        parent.colorPicker.setOnColorSelectedListener(null);
                        String hexString = Integer.toHexString(color);
                        parent.applyColor(color, true, presetSelected);
                        parent.colorPicker.setOnColorSelectedListener(parent);
                    }

                    parent.layoutPending = false;
                    parent.colorPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
            return;
        }
    }
}
