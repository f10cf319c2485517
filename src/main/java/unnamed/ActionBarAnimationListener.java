/*
 * Finishes an action-bar animation for the shared ActionBarHost, choosing the cleanup by the phase
 * fixed at construction. Phase 0 ends a hide: it resets the content offsets, hides the container
 * and ends any action mode. Every other phase only clears the running animation and asks the
 * container to lay out again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarAnimationListener extends AnimatorListenerBase {
    public final ActionBarHost host;
    public final int phase;

    public ActionBarAnimationListener(ActionBarHost host, int i) {
        super();
        this.phase = i;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        // Each branch clears host.activeAnimation, so the host no longer holds an animation that
        // has ended.
        switch (this.phase) {
            case 0:
                // The offsets are reset only when the content was animated with the bar and a
                // content view exists; both views then return to a translation of 0.
                if (this.host.animateContent) {
                    View contentView = this.host.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        this.host.container.setTranslationY(0.0f);
                    }
                }
                // The value 8 is View.GONE, so the hidden container also gives up its layout
                // space.
                this.host.container.setVisibility(8);
                this.host.container.setTransitioning(false);
                ActionBarHost actionBar = this.host;
                actionBar.activeAnimation = null;
                // The callback is told that the mode ended before mode and callback are both
                // cleared, so it runs at most once per animation end.
                ActionModeListener callback = actionBar.actionModeCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(actionBar.actionMode);
                    this.host.actionMode = null;
                    this.host.actionModeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = this.host.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap viewMap = ViewAttributeHelper.viewMap;
                    ViewCompat.c(actionBarOverlayLayout);
                    return;
                }
                return;
            // Any phase other than 0 leaves visibility alone; requestLayout makes the container
            // take its final size.
            default:
                host.activeAnimation = null;
                host.container.requestLayout();
                return;
        }
    }
}
