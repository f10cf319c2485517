/*
 * Cleans up once one holder's change animation ends. The listener detaches itself from the view's
 * property animator and puts the view back to full opacity and zero translation. It then reports
 * the holder as finished, removes it from the item animator's pending changes and asks the
 * animator to check whether all its work is done. The int given last to the constructor picks the
 * holder: 0 means the change's old holder, any other value its new one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class TabAnimatorListener extends AnimatorListenerAdapter {

    public final int viewType;
    public final ItemAnimator itemAnimator;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;

    public TabAnimatorListener(ItemAnimator itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View itemView, int i) {
        this.viewType = i;
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }
    /**
     * Both branches differ only in which holder they report. The view is reset before
     * dispatchFinished, so it is already at rest when the holder is handed on.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewPropertyAnimator viewPropertyAnimator;
        ItemAnimator itemAnimator = this.itemAnimator;
        ChangeInfo changeInfo = this.changeInfo;
        View view = this.itemView;
        switch (viewType) {
            case 0:
                viewPropertyAnimator = viewAnimator;
                // A ViewPropertyAnimator keeps its listener for later animations on the same view,
                // so clearing it stops this listener from firing again for an unrelated animation.
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                androidx.recyclerview.widget.p oldHolder = changeInfo.oldHolder;

                itemAnimator.dispatchFinished(oldHolder);
                itemAnimator.pendingChanges.remove(changeInfo.oldHolder);
                itemAnimator.finishIfDone();
                return;
            default:
                viewPropertyAnimator = viewAnimator;
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                androidx.recyclerview.widget.p newHolder = changeInfo.newHolder;

                itemAnimator.dispatchFinished(newHolder);
                itemAnimator.pendingChanges.remove(changeInfo.newHolder);
                itemAnimator.finishIfDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to prepare when the change animation starts.
    }
}
