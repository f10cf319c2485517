/*
 * Adds a sticker to a StickerView and maps its saved position from a base canvas size onto the
 * view's current size. Mode 0 rotates about the sticker's centre, then scales and moves it, and
 * adds it to the view. Mode 1 rotates about the origin and copies type, visibility, lock, opacity,
 * flips and 3D angles from the saved data before adding. Mode 1 adds nothing when there is no
 * saved data. Any other mode passes every field to StickerView.addStickerFromData.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerUpdateTask implements Runnable {
    public final int mode;
    public final StickerItem sticker;
    public final StickerView stickerView;
    public final StickerData stickerInfo;
    public final int stickerId;
    public final float posX;
    public final float posY;
    public final float baseWidth;
    public final float baseHeight;
    public final double angle;

    public StickerUpdateTask(StickerView stickerView, StickerDrawable stickerDrawable, StickerData stickerData, int stickerId, float posX, float posY, float baseWidth, float baseHeight, double angle, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = stickerDrawable;
        this.stickerInfo = stickerData;
        this.stickerId = stickerId;
        this.posX = posX;
        this.posY = posY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.angle = angle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                StickerView stickerView = this.stickerView;
                float width = stickerView.getWidth();
                float height = stickerView.getHeight();
                // Scale is view size over base size: a base width of 1000 in a 500-wide view gives
                // scaleX 0.5, so posX 200 becomes translateX 100; a base of 0 gives infinite
                // scale.
                float scaleX = width / this.baseWidth;
                float scaleY = height / this.baseHeight;
                float translateX = this.posX * scaleX;
                float translateY = this.posY * scaleY;
                StickerItem stickerItem = this.sticker;
                // Each post call applies after the matrix's existing transform, so the rotation
                // about the centre comes first, then the scale, then a move in view pixels;
                // reordering would scale the move or shift the pivot.
                stickerItem.getMatrix().postRotate((float) this.angle, stickerItem.getCenterPoint().x, stickerItem.getCenterPoint().y);
                stickerItem.getMatrix().postScale(scaleX, scaleY);
                stickerItem.getMatrix().postTranslate(translateX, translateY);
                stickerView.currentSticker = stickerItem;
                StickerData stickerData = this.stickerInfo;
                // Visibility is set only when data exists and the item is a StickerDrawable; a
                // stored index of -1 keeps the item's own index.
                if (stickerData != null && (stickerItem instanceof StickerDrawable)) {
                    if (stickerData.getStickerIndex().intValue() != -1) {
                        stickerItem.setIndex(stickerData.getStickerIndex());
                    }
                    stickerView.setStickerVisibilityNew(stickerItem);
                }
                stickerItem.setId(this.stickerId);
                stickerItem.setStickerType(stickerItem.getStickerType());
                ArrayList stickers = stickerView.stickers;
                // An item still at index -1 takes its list position, so the third sticker added
                // gets 2.
                stickers.add(stickerItem);
                if (stickerItem.getIndex().intValue() == -1) {
                    stickerItem.setIndex(stickers.size() - 1);
                }
                StickerLifecycleListener stickerListener = stickerView.stickerListener;
                if (stickerListener != null) {
                    stickerListener.onStickerDrawn(stickerItem);
                }
                stickerView.invalidate();
                return;
            }
            case 1: {
                StickerView stickerView = this.stickerView;
                float width = stickerView.getWidth();
                float height = stickerView.getHeight();
                float scaleX = width / this.baseWidth;
                float scaleY = height / this.baseHeight;
                float translateX = this.posX * scaleX;
                float translateY = this.posY * scaleY;
                StickerItem stickerItem = this.sticker;
                // Unlike mode 0, this rotation has no pivot, so it turns about the matrix origin.
                stickerItem.getMatrix().postRotate((float) this.angle);
                stickerItem.getMatrix().postScale(scaleX, scaleY);
                stickerItem.getMatrix().postTranslate(translateX, translateY);
                StickerData stickerData = this.stickerInfo;
                // Without saved data the matrix is changed but the sticker is never added to the
                // view.
                if (stickerData != null) {
                    stickerItem.setId(this.stickerId);
                    stickerItem.setStickerType(stickerData.getStickerType());
                    stickerItem.setStickerVisible(stickerData.getStickerVisible());
                    stickerItem.setStickerLock(stickerData.getStickerLock());
                    stickerItem.setAlpha(stickerData.getOpacity());
                    stickerView.currentSticker = stickerItem;
                    ArrayList stickers = stickerView.stickers;
                    stickers.add(stickerItem);
                    if (stickerItem.getIndex().intValue() == -1) {
                        stickerItem.setIndex(stickers.size() - 1);
                    }
                    stickerItem.setStickerVisible(stickerData.getStickerVisible());
                    stickerItem.setStickerLock(stickerData.getStickerLock());
                    stickerItem.setStickerType(stickerData.getStickerType());
                    stickerData.getStickerType();
                    stickerItem.getStickerType();
                    stickerItem.setStickerFlipVertically(stickerData.getIsFlipVertical());
                    stickerItem.setStickerFlipHorizontally(stickerData.getIsFlipHorizontal());
                    // The X and Y angles set here are what draw3DRotation renders on
                    // currentSticker; that cast holds because the constructor only accepts a
                    // StickerDrawable.
                    stickerItem.setXrotate(stickerData.getXAngle().floatValue());
                    stickerItem.setYrotate(stickerData.getYAngle().floatValue());
                    ((StickerDrawable) stickerView.currentSticker).draw3DRotation();
                    stickerView.refreshStickerState();
                    StickerLifecycleListener stickerListener = stickerView.stickerListener;
                    if (stickerListener != null) {
                        stickerListener.onStickerDrawn(stickerItem);
                    }
                    // The stored index overrides the list-derived one only after the listener has
                    // been told, so the listener sees the list position.
                    if (stickerData.getStickerIndex().intValue() != -1) {
                        stickerItem.setIndex(stickerData.getStickerIndex());
                    }
                    stickerView.setStickerVisibilityNew(stickerItem);
                }
                return;
            }
            default:
                this.stickerView.addStickerFromData(this.sticker, this.stickerInfo, this.stickerId, this.posX, this.posY, this.baseWidth, this.baseHeight, this.angle);
                return;
        }
    }
}
