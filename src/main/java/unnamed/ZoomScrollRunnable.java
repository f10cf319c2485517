/*
 * Scrolls a ZoomLayout so one sticker item comes into view and records a matching vertical offset
 * on the editor. The item's mapped bound is scaled by the current zoom into content coordinates,
 * and its scaled height is extent times zoom divided by baseScale. The absolute origin of the draw
 * rect gives the current scroll offset. Every branch pans horizontally to put the item's left edge
 * 38 units past that offset; the vertical pan and offset depend on where the item sits relative to
 * visibleBounds.
 */
package unnamed;

import android.graphics.RectF;

import com.ui.zoomview.ZoomLayout;

public final class ZoomScrollRunnable implements Runnable {
    public final StickerItem bound;
    public final float baseScale;
    public final StickerEditor owner;
    public final float extent;

    public ZoomScrollRunnable(StickerEditor stickerEditor, StickerItem stickerItem, float f, float f2, float f3) {
        this.owner = stickerEditor;
        this.bound = stickerItem;
        this.baseScale = f2;
        this.extent = f3;
    }

    // Pans the zoom layout so the item's bound becomes visible and adjusts the editor's vertical offset.
    @Override
    public final void run() {
        StickerEditor stickerEditor = this.owner;
        float scale = this.bound.getMappedBound().left * stickerEditor.zoomLayout.getCurrentZoom();
        float scale2 = this.bound.getMappedBound().top * stickerEditor.zoomLayout.getCurrentZoom();
        float currentZoom = (this.extent * stickerEditor.zoomLayout.getCurrentZoom()) / this.baseScale;
        RectF drawRect = stickerEditor.zoomLayout.getDrawRect();
        float abs = Math.abs(drawRect.left);
        float abs2 = Math.abs(drawRect.top);
        RectF translateDeltaBounds = stickerEditor.zoomLayout.getTranslateDeltaBounds();
        RectF rectF = stickerEditor.zoomLayout.visibleBounds;
        // E.g. zoom 2, mapped top 100 and scaled height 80 give a top of 200 and a bottom of 280.
        // With a scroll offset of 500 the item lies above the view, so the pan is 200 - 500 - 38 =
        // -338 and the offset is cleared.
        if (scale2 + currentZoom < abs2) {
            stickerEditor.zoomLayout.panBy((scale - abs) - 38.0f, (scale2 - abs2) - 38.0f);
            stickerEditor.setVerticalOffset(0.0f);
        } else if (scale2 > abs2 + rectF.bottom) {
            stickerEditor.zoomLayout.panBy((scale - abs) - 38.0f, ((scale2 + currentZoom) + 38.0f) - (abs2 + rectF.bottom));
            stickerEditor.setVerticalOffset(rectF.bottom - ((currentZoom + 38.0f) + 38.0f));
        } else {
            // Here the item overlaps the view vertically. When the content left below its bottom
            // is shorter than the visible height minus its height, the offset is measured against
            // the draw rect read again after the pan; otherwise the offset resets to 0.
            if (drawRect.height() - (scale2 + currentZoom) < rectF.bottom - currentZoom) {
                stickerEditor.zoomLayout.panBy((scale - abs) - 38.0f, (scale2 - abs2) - 38.0f);
                stickerEditor.setVerticalOffset(((scale2 - 38.0f) - Math.abs(stickerEditor.zoomLayout.getDrawRect().top)) - 0.0f);
                return;
            }
            stickerEditor.zoomLayout.panBy((scale - abs) - 38.0f, (scale2 - abs2) - 38.0f);
            stickerEditor.setVerticalOffset(0.0f);
        }
    }
}
