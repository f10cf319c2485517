package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One listener serves two targets, chosen by kind. The target must be an AnimationDispatcher when
 * kind is 0 and a PremiumFragment otherwise, or the casts throw ClassCastException.
 */
public final class SwipeTouchListener implements ItemTouchListener{
    // 0 forwards events to an AnimationDispatcher, any other value to a PremiumFragment
    public final int kind;
    public final Object target;

    public SwipeTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        switch (this.kind){
            case 0:{
                // Only a request to stop intercepting drops the current selection; allowing
                // interception again changes nothing.
                if (disallowIntercept) {
                    AnimationDispatcher animationDispatcher = (AnimationDispatcher) this.target;
                    animationDispatcher.select(null, 0);
                }
                return;
            }
            default:{
                PremiumFragment.access$600();
                return;
            }
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {


        switch (this.kind){
            case 0: {
                boolean intercept;

                AnimationDispatcher animationDispatcher = (AnimationDispatcher) this.target;
                ((GestureDetector) animationDispatcher.gestureDetectorHolder.detector).onTouchEvent(motionEvent);
                // The gesture detector sees every event before any state changes. Masked actions
                // here are 0 down, 1 up, 2 move, 3 cancel and 6 pointer up.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == 0) {
                    animationDispatcher.activePointerId = motionEvent.getPointerId(0);
                    animationDispatcher.initialTouchX = motionEvent.getX();
                    animationDispatcher.initialTouchY = motionEvent.getY();
                    VelocityTracker velocityTracker = animationDispatcher.velocityTracker;
                    // The old tracker is recycled before a new one is obtained, so each gesture
                    // measures its own velocity.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    animationDispatcher.velocityTracker = VelocityTracker.obtain();
                    if (animationDispatcher.selected == null) {
                        ArrayList arrayList = animationDispatcher.animatedItems;
                        AnimatedItem found = null;
                        if (!arrayList.isEmpty()) {
                            View childView = animationDispatcher.findChildView(motionEvent);
                            // The search runs from the end, so the most recently added animation
                            // for the touched view wins.
                            int size = arrayList.size() - 1;
                            while (true) {
                                if (size < 0) {
                                    break;
                                }
                                AnimatedItem animatedItem = (AnimatedItem) arrayList.get(size);
                                if (animatedItem.viewHolder.itemView == childView) {
                                    found = animatedItem;
                                    break;
                                }
                                size--;
                            }
                        }
                        if (found != null) {
                            // Subtracting the item's current offset lets the drag continue from
                            // where the item sits. Example: translateX 40 with a touch at 200
                            // gives initialTouchX 160, so dx starts at 40.
                            animationDispatcher.initialTouchX -= found.translateX;
                            animationDispatcher.initialTouchY -= found.translateY;
                            androidx.recyclerview.widget.p holder = found.viewHolder;
                            animationDispatcher.endAnimation(holder, true);
                            // clearView runs only if the view was still waiting for cleanup, so at
                            // most once per view.
                            if (animationDispatcher.pendingCleanup.remove(holder.itemView)) {
                                animationDispatcher.callback.clearView(animationDispatcher.hostView, holder);
                            }
                            animationDispatcher.select(holder, found.actionState);
                            animationDispatcher.updateDxDy(animationDispatcher.selectedFlags, 0, motionEvent);
                        }
                    }
                } else if (actionMasked == 3 || actionMasked == 1) {
                    // -1 means no active pointer; later steps skip work while it holds.
                    animationDispatcher.activePointerId = -1;
                    animationDispatcher.select(null, 0);
                } else {
                    int i = animationDispatcher.activePointerId;
                    if (i != -1) {
                        int findPointerIndex = motionEvent.findPointerIndex(i);
                        // findPointerIndex gives -1 once the pointer has left the event.
                        if (findPointerIndex >= 0) {
                            animationDispatcher.checkSelectForSwipe(actionMasked, findPointerIndex, motionEvent);
                        }
                    }
                }
                VelocityTracker velocityTracker2 = animationDispatcher.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                }
                // Events are taken from the RecyclerView only while an item is selected; otherwise
                // it keeps scrolling normally.
                if (animationDispatcher.selected != null) {
                    intercept = true;
                } else {
                    intercept = false;
                }
                return intercept;
            }
            default:
                PremiumFragment.access$600();
                int action;
                try {
                    action = motionEvent.getAction();
                } catch (Throwable th) {
                    th.printStackTrace();
                    return false;
                }
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                try {
                    // On release the runnable is posted again after durationInMS; any other action
                    // removes it, so it stays paused while the list is touched.
                    if (action == 1) {
                        PremiumFragment.access$600();
                        if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                            premiumFragment.handler.postDelayed(premiumFragment.runnable, premiumFragment.durationInMS);
                        }
                    } else if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                        premiumFragment.handler.removeCallbacks(premiumFragment.runnable);
                    }
                    // Direction 1 checks scrolling to the right. When the list can go no further,
                    // the runnable is removed, even one just posted by the release above.
                    if (!view.canScrollHorizontally(1)) {
                        PremiumFragment.access$600();
                        if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                            PremiumFragment.access$600();
                            premiumFragment.handler.removeCallbacks(premiumFragment.runnable);
                            return false;
                        }
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // This branch never intercepts, so the RecyclerView handles the touch as usual.
                return false;
        }

    }

    @Override
    public final void onTouchEvent2(MotionEvent motionEvent) {
        switch (this.kind){
            case 0:{
            AnimationDispatcher animationDispatcher = (AnimationDispatcher) this.target;
            ((GestureDetector) animationDispatcher.gestureDetectorHolder.detector).onTouchEvent(motionEvent);
            VelocityTracker velocityTracker = animationDispatcher.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
            }

            // Without an active pointer, only the detector and the tracker receive the event.
            if (animationDispatcher.activePointerId == -1) {
                return;
            }
            int actionMasked = motionEvent.getActionMasked();
            int findPointerIndex = motionEvent.findPointerIndex(animationDispatcher.activePointerId);
            if (findPointerIndex >= 0) {
                animationDispatcher.checkSelectForSwipe(actionMasked, findPointerIndex, motionEvent);
            }
            androidx.recyclerview.widget.p holder = animationDispatcher.selected;
            if (holder == null) {
                return;
            }
            // Up (1) and cancel (3) both reach the reset at the end; cancel also clears the
            // tracker first.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (findPointerIndex >= 0) {
                        animationDispatcher.updateDxDy(animationDispatcher.selectedFlags, findPointerIndex, motionEvent);
                        animationDispatcher.moveIfNecessary(holder);
                        View view = animationDispatcher.hostView;
                        DispatchRunnable2 dispatchRunnable2 = animationDispatcher.scrollRunnable;
                        // Removing before running keeps at most one scroll callback queued on the
                        // view.
                        view.removeCallbacks(dispatchRunnable2);
                        dispatchRunnable2.run();
                        animationDispatcher.hostView.invalidate();

                        return;
                    }
                    return;
                } else if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        return;
                    }
                    int actionIndex = motionEvent.getActionIndex();
                    if (motionEvent.getPointerId(actionIndex) == animationDispatcher.activePointerId) {
                        // When the tracked pointer lifts, tracking moves to another pointer: index
                        // 1 if index 0 lifted, otherwise index 0.
                        animationDispatcher.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                        animationDispatcher.updateDxDy(animationDispatcher.selectedFlags, actionIndex, motionEvent);
                        return;
                    }
                    return;
                } else {
                    VelocityTracker velocityTracker2 = animationDispatcher.velocityTracker;
                    if (velocityTracker2 != null) {
                        velocityTracker2.clear();
                    }
                }
            }
            animationDispatcher.select(null, 0);
            animationDispatcher.activePointerId = -1;
                return;
            }
            default:
                PremiumFragment.access$600();
                return;
        }

    }
}
