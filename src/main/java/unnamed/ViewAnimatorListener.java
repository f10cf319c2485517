/*
 * Runs the start and end steps of animations for a PopupHost, with kind choosing how target is
 * read. Kind 0 reaches the host through an AnimationHolder, 1 is the PopupHost itself, and any
 * other value reaches it through a TaggedHolder's secondary field. Kinds 0 and 1 make the host
 * view visible at start and restore full alpha at end. Other kinds act only at end: they hide the
 * host, dismiss the popup or refresh the parent, and reset the view. Every end path detaches the
 * listener from the host's animator and drops the animator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimatorListener extends BaseAnimatorListener {
    public final int kind;
    /**
     * Each callback casts this according to kind, so a target of the wrong type for its kind fails
     * with ClassCastException.
     */
    public final Object target;

    public ViewAnimatorListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.BaseAnimatorListener
    public void onAnimationStart() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((AnimationHolder) obj).host.hostView.setVisibility(0);
                return;
            case 1:
                PopupHost popupHost = (PopupHost) obj;
                popupHost.hostView.setVisibility(0);
                if (popupHost.hostView.getParent() instanceof View) {
                    View parent = (View) popupHost.hostView.getParent();
                    WeakHashMap weakHashMap = ViewAttributeHelper.tagMap;
                    // Kind 1 also refreshes the parent, but only when the parent is a View.
                    ViewRefresher.refresh(parent);
                }
                return;
            default:
                return;
        }
    }

    @Override // unnamed.BaseAnimatorListener
    public final void onAnimationEnd() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AnimationHolder animationHolder = (AnimationHolder) obj;
                animationHolder.host.hostView.setAlpha(1.0f);
                PopupHost popupHost = animationHolder.host;
                // The listener is removed through the animator before the field is cleared;
                // swapping the two lines would read a null field.
                popupHost.animator.setListener(null);
                popupHost.animator = null;
                return;
            case 1:
                PopupHost popupHost2 = (PopupHost) obj;
                popupHost2.hostView.setAlpha(1.0f);
                popupHost2.animator.setListener(null);
                popupHost2.animator = null;
                return;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                ((PopupHost) taggedHolder.secondary).hostView.setVisibility(8);
                PopupHost popupHost3 = (PopupHost) taggedHolder.secondary;
                PopupWindow popupWindow = popupHost3.popupWindow;
                if (popupWindow != null) {
                    // An open popup window is dismissed; without one, the parent view is refreshed
                    // instead.
                    popupWindow.dismiss();
                } else if (popupHost3.hostView.getParent() instanceof View) {
                    View parent = (View) popupHost3.hostView.getParent();
                    WeakHashMap weakHashMap = ViewAttributeHelper.tagMap;
                    ViewRefresher.refresh(parent);
                }
                // After the popup or parent is handled, the host view is reset, the animator
                // dropped, and the container refreshed last.
                popupHost3.hostView.reset();
                popupHost3.animator.setListener(null);
                popupHost3.animator = null;
                ViewGroup viewGroup = popupHost3.containerView;
                WeakHashMap weakHashMap2 = ViewAttributeHelper.tagMap;
                ViewRefresher.refresh(viewGroup);
                return;
        }
    }
}
