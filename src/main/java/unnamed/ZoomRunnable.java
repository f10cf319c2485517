/*
 * Runs one of two zoom actions on the editor's ZoomLayout. Mode 0 enables clamping, pans to the
 * origin, and zooms to the minimum with an animation duration of 1. Any other mode, if a scale
 * animation is pending, animates host.currentScale to 1 with update and end listeners and then
 * clears the pending flag.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ui.zoomview.ZoomLayout;

public final class ZoomRunnable implements Runnable {
    public final int mode;
    public final StickerEditor host;

    public ZoomRunnable(StickerEditor host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        StickerEditor host = this.host;

        switch (this.mode) {
            case 0: {
                host.zoomLayout.setClamp(true);
                host.zoomLayout.panTo(0.0f, 0.0f);
                host.zoomLayout.setZoomAnimationDuration(1);
                ZoomLayout zoomLayout = host.zoomLayout;
                zoomLayout.zoomTo(zoomLayout.getMinZoom(), true);
                break;
            }
            default:
                // The flag is cleared right after start, so later runs do nothing until it is set
                // again.
                if (host.scaleAnimationPending) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(host.currentScale, 1.0f);
                    if (ofFloat != null) {
                        ofFloat.addUpdateListener(new ZoomUpdateListener(host, 1));
                        ofFloat.addListener(new ZoomAnimatorListener(host, 1));
                        ofFloat.start();
                        host.scaleAnimationPending = false;
                    }
                }
                break;
        }
    }
}
