/*
 * Restores StickerEditor state when an animation ends. The start, cancel and repeat callbacks only
 * read kind and change nothing.
 */
package unnamed;

import android.animation.Animator;

import com.ui.zoomview.ZoomLayout;

/**
 * Animator listener that restores the editor's touch and zoom state when an animation ends.
 */
public final class ZoomAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    /**
     * The editor whose stickerView and zoomLayout are updated when the animation ends.
     */
    public final StickerEditor target;

    /**
     * kind picks which branch onAnimationEnd takes.
     */
    public ZoomAnimatorListener(StickerEditor fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int viewId = this.kind;
        StickerEditor fragment = this.target;
        // Kind 0 re-enables editor touch and clears zoomLayout.zoomAnimating. Other kinds clear zoomLayout.panAnimating,
        // and only when zoomLayout is non-null.
        if (viewId == 0) {
            fragment.stickerView.setTouchEnable(true);
            fragment.zoomLayout.zoomAnimating = false;
        } else {
            ZoomLayout discardImageView = fragment.zoomLayout;
            if (discardImageView != null) {
                discardImageView.panAnimating = false;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cleanup is left to onAnimationEnd, which Android's Animator also calls after a cancel.
        int kind = this.kind;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }

    private void noOpStart(Animator animator) {

    }

    private void noOpCancel(Animator animator) {

    }

    private void noOpRepeat(Animator animator) {

    }

    private void noOpStartOther(Animator animator) {

    }

    private void noOpCancelOther(Animator animator) {

    }

    private void noOpRepeatOther(Animator animator) {

    }
}
