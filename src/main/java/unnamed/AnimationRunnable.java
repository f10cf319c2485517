/*
 * Runs one queued batch of RecyclerView item animations, chosen by kind: 0 for moves, 1 for
 * changes, and any other value for additions. For each entry it starts a ViewPropertyAnimator with
 * the ItemAnimator's duration for that kind. It records the holder in the matching running list
 * (moveAnimations, changeAnimations or addAnimations) and attaches a listener that gets the
 * animator, holder and view. After every entry has started, the batch list is emptied and passed
 * to remove on the ItemAnimator's pending list for that kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationRunnable implements Runnable {
    /**
     * Holds MoveInfo entries for kind 0, ChangeInfo entries for kind 1 and ViewHolder entries
     * otherwise; the casts in run depend on this match.
     */
    public final ArrayList pendingItems;
    public final ItemAnimator animator;
    public final int kind;

    public AnimationRunnable(ItemAnimator animator, ArrayList changes, int kind) {
        this.kind = kind;
        this.animator = animator;
        this.pendingItems = changes;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArrayList moves = this.pendingItems;
                Iterator iterator = moves.iterator();
                ItemAnimator itemAnimator = this.animator;
                while (iterator.hasNext()) {
                    MoveInfo minfo = (MoveInfo) iterator.next();
                    RecyclerView.ViewHolder pViewHolder = minfo.holder;
                    View view = pViewHolder.itemView;
                    // Deltas are target minus start: for fromX 10 and toX 40, deltaX is 30. That
                    // value goes to the listener, while the view itself is animated back to
                    // translation 0.
                    int deltaX = minfo.toX - minfo.fromX;
                    int deltaY = minfo.toY - minfo.fromY;
                    // An axis with no delta gets no translation target, so an unmoved axis is left
                    // as it is.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    // The holder is recorded before start() is called, so it is already in
                    // moveAnimations when the listener runs.
                    itemAnimator.moveAnimations.add(pViewHolder);
                    animate.setDuration(itemAnimator.moveDuration)
                            .setListener(new MoveAnimatorListener(itemAnimator, pViewHolder, deltaX, view, deltaY, animate)).start();
                }
                moves.clear();
                itemAnimator.movesList.remove(moves);
                break;
            }
            case 1: {
                ArrayList changes = this.pendingItems;
                Iterator iterator = changes.iterator();
                ItemAnimator changeAnimator = this.animator;
                while (iterator.hasNext()) {
                    ChangeInfo mchange = (ChangeInfo) iterator.next();
                    RecyclerView.ViewHolder pViewHolder = mchange.oldHolder;
                    // Either holder of a change may be null; each side is animated only when its
                    // view exists.
                    View view = pViewHolder == null ? null : pViewHolder.itemView;
                    RecyclerView.ViewHolder vh = mchange.newHolder;
                    View newView = vh != null ? vh.itemView : null;
                    ArrayList arrayList = changeAnimator.changeAnimations;
                    long duration = changeAnimator.changeDuration;
                    if (view != null) {
                        ViewPropertyAnimator animate = view.animate().setDuration(duration);
                        arrayList.add(mchange.oldHolder);
                        // The old view slides by the full change offset while fading to alpha 0;
                        // for fromX 0 and toX 50 it ends at translationX 50. Its listener gets 0
                        // to mark this as the old side.
                        animate.translationX(mchange.toX - mchange.fromX);
                        animate.translationY(mchange.toY - mchange.fromY);
                        animate.alpha(0.0F).setListener(new TabAnimatorListener(changeAnimator, mchange, animate, view, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator animate = newView.animate();
                        arrayList.add(mchange.newHolder);
                        // The new view returns to translation 0 and fades in to alpha 1; its
                        // listener gets 1 to mark the new side.
                        animate.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new TabAnimatorListener(changeAnimator, mchange, animate, newView, 1)).start();
                    }
                }
                changes.clear();
                changeAnimator.changesList.remove(changes);
                break;
            }
            default: {
                ArrayList additions = this.pendingItems;
                Iterator iterator2 = additions.iterator();
                ItemAnimator itemAnimator2 = this.animator;
                while (iterator2.hasNext()) {
                    RecyclerView.ViewHolder pViewHolder2 = (RecyclerView.ViewHolder) iterator2.next();
                    View view = pViewHolder2.itemView;
                    // Additions only animate alpha to 1, so the view fades in from whatever alpha
                    // it has when run starts.
                    ViewPropertyAnimator animate2 = view.animate();
                    itemAnimator2.addAnimations.add(pViewHolder2);
                    animate2.alpha(1.0F).setDuration(itemAnimator2.addDuration)
                            .setListener(new AddAnimatorListener(itemAnimator2, pViewHolder2, view, animate2)).start();
                }
                additions.clear();
                itemAnimator2.additionsList.remove(additions);
                break;
            }
        }
    }
}
