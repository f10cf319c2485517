package unnamed;

import android.animation.Animator;

import com.ui.zoomview.ZoomLayout;

/**
 * Animator listener that restores the editor's touch and zoom state when an animation ends.
 */
public final class ZoomAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    public final StickerEditorFragment target;

    public ZoomAnimatorListener(StickerEditorFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Start, cancel and repeat do nothing. A cancelled Animator still calls onAnimationEnd, so
        // the state below is restored on cancel too.
        int kind = this.kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int viewId = this.kind;
        StickerEditorFragment fragment = this.target;
        // Kind 0 re-enables editor touch and clears zoomLayout.L. Other kinds clear zoomLayout.c0,
        // and only when zoomLayout is non-null.
        if (viewId == 0) {
            fragment.editorView.setTouchEnable(true);
            fragment.zoomLayout.L = false;
        } else {
            ZoomLayout discardImageView = fragment.zoomLayout;
            if (discardImageView != null) {
                discardImageView.c0 = false;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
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
