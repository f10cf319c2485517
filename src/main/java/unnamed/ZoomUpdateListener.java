package unnamed;

import android.animation.ValueAnimator;

/**
 * Follows a scale animation of the page: each frame's value becomes the page's current scale and
 * zoom.
 */
public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StickerEditor host;
    public final int kind;

    public ZoomUpdateListener(StickerEditor host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        host.currentScale = (Float) animation.getAnimatedValue();
        if (host.zoomLayout != null) {
            host.zoomLayout.setScale(host.currentScale);
        }
    }
}
