/*
 * Runnable that holds everything needed to place a drawable on a sticker view and, when run, hands
 * it all unchanged to placeInfographic. Every value is fixed at construction, so the placement
 * uses the position, size and angle captured when the task was made, not any later ones.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Places an infographic copy once its sticker view has been laid out, so the view size is known
 * when the position is mapped.
 */
public final class StickerPlaceTask implements Runnable {
    public final StickerView stickerView;
    public final StickerDrawable sticker;
    public final StickerData2 stickerInfo;
    public final int stickerId;
    /**
     * posX, posY, baseWidth, baseHeight and angle reach placeInfographic in that order.
     */
    public final float posX;
    public final float posY;
    public final float baseWidth;
    public final float baseHeight;
    public final float angle;
    public final int mode;

    public StickerPlaceTask(StickerView stickerView, StickerDrawable sticker, StickerData2 stickerInfo, int stickerId, float posX, float posY, float baseWidth, float baseHeight, float angle, int mode) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerInfo = stickerInfo;
        this.stickerId = stickerId;
        this.posX = posX;
        this.posY = posY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.angle = angle;
        this.mode = mode;
    }

    @Override
    public void run() {
        stickerView.placeInfographic(sticker, stickerInfo, stickerId, posX, posY, baseWidth, baseHeight, angle);
    }
}
