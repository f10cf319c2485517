/*
 * Resizes the canvas view to the zoom layout's current size times a scale, then refreshes the
 * editor and sends change code 27 with the design item.
 */
package unnamed;

import android.view.ViewGroup;

public final class ScaleViewRunnable implements Runnable {
    public final StickerEditor host;
    public final float scale;
    public final DesignItem data;

    public ScaleViewRunnable(StickerEditor host, float scale, DesignItem data) {
        this.host = host;
        this.scale = scale;
        this.data = data;
    }

    @Override
    public final void run() {
        StickerEditor sticker = host;
        ViewGroup.LayoutParams layoutParams = sticker.canvasView.getLayoutParams();

        float viewScale = scale;
        // Products are truncated toward zero: a 1080 by 720 zoom layout at scale 0.5 gives 540 by
        // 360. Before the zoom layout is laid out its size is 0, which gives a 0 by 0 canvas.
        int newHeight = (int) (sticker.zoomLayout.getWidth() * viewScale);
        layoutParams.width = newHeight;

        float heightScale = scale;
        int newHeightValue = (int) (sticker.zoomLayout.getHeight() * heightScale);
        sticker.canvasView.getLayoutParams().height = newHeightValue;
        sticker.canvasView.requestLayout();

        sticker.refreshCanvasState();
        int requestId = 27;
        sticker.notifyChange(requestId, data);
    }
}
