/*
 * Watches touches on a RecyclerView and pauses or resumes a delayed task owned by the target
 * fragment, without ever taking the events. On a release, the fragment's runnable is posted on its
 * handler after durationInMS. On any other action, pending runs are removed. If the list cannot
 * scroll further right, the runnable is removed in every case.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Touch listener for a PremiumFragment list; the target must be a PremiumFragment, or the casts
 * throw ClassCastException.
 */
public final class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
    public final int kind;
    public final Object target;

    public SwipeTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        // Every switch in this class has only a default branch, so all kind values behave the
        // same.
        switch (this.kind){
            default:{
                return;
            }
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {


        switch (this.kind){
            default:
                int action;
                try {
                    action = motionEvent.getAction();
                } catch (Throwable th) {
                    th.printStackTrace();
                    return false;
                }
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                try {
                    // Action 1 is MotionEvent.ACTION_UP. A release schedules one delayed run,
                    // while down and move events remove any pending run.
                    if (action == 1) {
                        if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                            premiumFragment.handler.postDelayed(premiumFragment.runnable, premiumFragment.durationInMS);
                        }
                    } else if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                        premiumFragment.handler.removeCallbacks(premiumFragment.runnable);
                    }
                    // At the list's right end, even a run posted just above is removed, so an up
                    // event there leaves nothing scheduled.
                    if (!view.canScrollHorizontally(1)) {
                        if (!(premiumFragment.handler == null || premiumFragment.runnable == null)) {
                            premiumFragment.handler.removeCallbacks(premiumFragment.runnable);
                            return false;
                        }
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Returning false lets the RecyclerView handle each touch as usual.
                return false;
        }

    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        switch (this.kind){
            default:
                return;
        }

    }
}
