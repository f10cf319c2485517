/*
 * Tracks one move animation of an item holder for ItemAnimator. On cancel it resets the item's
 * translation on each axis that moved. On end it detaches itself, reports the move as finished,
 * drops the holder from the animator's moveAnimations and lets the animator check whether all
 * animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final ItemAnimator adapter;
    public final int deltaX;
    public final int deltaY;
    public final ViewPropertyAnimator oldViewAnim;
    public final androidx.recyclerview.widget.p holder;
    public final View itemView;

    public ItemAnimatorListener(ItemAnimator animator, androidx.recyclerview.widget.p holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.adapter = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.itemView = itemView;
        this.deltaY = deltaY;
        this.oldViewAnim = viewPropertyAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is removed first, so a later animation on the same ViewPropertyAnimator
        // does not call back into this one.
        oldViewAnim.setListener(null);
        adapter.dispatchMoveFinished(holder);
        adapter.moveAnimations.remove(holder);
        adapter.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        adapter.getClass();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only axes with a non-zero delta are reset. A horizontal-only move (deltaY 0) leaves
        // translationY untouched.
        int i = deltaX;
        View itemView = this.itemView;
        if (i != 0) {
            itemView.setTranslationX(0.0f);
        }
        if (deltaY != 0) {
            itemView.setTranslationY(0.0f);
        }
    }
}
