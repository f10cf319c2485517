package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.ui.view.sticker.StickerView;

import java.util.WeakHashMap;

/**
 * Renders a loaded SVG at the requested size and adds it to the parent's sticker view at the
 * stored position and rotation.
 */
public final class SvgStickerLoader extends ImageTarget2 {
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
    public final void onResourceReady(Object resource, Filter2 transition) {
        StickerData sticker = this.stickerData;
        Svg svg = (Svg) resource;
        float height = this.targetHeight;
        float width = this.targetWidth;
        StickerDrawable stickerDrawable = null;

        // Any failure in casting, rendering or recoloring is only logged, and no sticker is added.
        try {
            svg.setOffsetX(width - 1.0F);
            svg.setOffsetY(height - 1.0F);
            // The picture size is rounded, but the StickerDrawable below truncates, so a width of
            // 99.6 gives a 100-pixel picture inside a 99-pixel drawable.
            int svgWidth = Math.round(width);
            int svgHeight = Math.round(height);
            Picture picture = svg.renderer.renderPicture(svgWidth, svgHeight, null);
            sticker.getOpacity();
            Object drawableObject = picture;
            // Recoloring runs only for a non-null, non-empty color list; otherwise the plain
            // rendered picture is used.
            if (sticker.getSvgColors() != null && sticker.getSvgColors().size() > 0) {
                drawableObject = svg.recolor(sticker.getSvgColors(), sticker.getOpacity().intValue());
            }

            PictureDrawable pictureDrawable = new PictureDrawable((Picture) drawableObject);
            StickerDrawable stickerDrawableInstance = new StickerDrawable(pictureDrawable, (int) width, (int) height);
            stickerDrawable = stickerDrawableInstance;
            boolean isReEdit = sticker.getReEdited();
            float rotationAngle = this.rotation;
            StickerEditor editor = this.parent;

            // A failure while adding the sticker is logged here and does not reach the outer
            // catch.
            try {
                // Both branches set the same fields on the drawable; only the add call and the
                // flag passed to the posted action differ.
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
                    float canvasWidth = editor.canvasWidth;
                    float canvasHeight = editor.canvasHeight;
                    double angle = (double) rotationAngle;
                    // The canvas size is copied onto the view before adding, on both the immediate
                    // and the posted path.
                    stickerView.canvasWidth = canvasWidth;
                    stickerView.canvasHeight = canvasHeight;
                    WeakHashMap viewMap = ViewHelper.viewMap;

                    // Before layout the add is posted to the view's message queue instead of
                    // running now, and 1 marks the re-edit path.
                    if (stickerView.isLaidOut()) {
                        stickerView.addStickerReEdited(drawable, sticker, stickerId, xPos, yPos, canvasWidth, canvasHeight, angle, false);
                    } else {
                        stickerView.post(new StickerPostAction(stickerView, stickerDrawable, sticker, stickerId, xPos, yPos, canvasWidth, canvasHeight, angle, 1));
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
                    float canvasWidth = editor.canvasWidth;
                    float canvasHeight = editor.canvasHeight;
                    double angle = (double) rotationAngle;
                    stickerView.canvasWidth = canvasWidth;
                    stickerView.canvasHeight = canvasHeight;
                    WeakHashMap viewMap = ViewHelper.viewMap;

                    // Same deferral as the re-edit branch, with 0 marking a new sticker.
                    if (stickerView.isLaidOut()) {
                        stickerView.addSticker(drawable, sticker, id, posX, posY, canvasWidth, canvasHeight, angle, false);
                    } else {
                        stickerView.post(new StickerPostAction(stickerView, stickerDrawable, sticker, id, posX, posY, canvasWidth, canvasHeight, angle, 0));
                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
