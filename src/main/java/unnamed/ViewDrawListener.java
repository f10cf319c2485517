/*
 * Posts a new DispatchRunnable, built with the owner and this listener, to the shared handler on
 * every draw pass of the view tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {

    public final View view;
    public final WorkSpec$State owner;

    public ViewDrawListener(WorkSpec$State owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        // The work is posted rather than run inside onDraw, so it runs after the current draw
        // pass.
        DispatchRunnable runnable = new DispatchRunnable(14, this, this);
        CollectionUtils.getHandler().post(runnable);
    }
}
