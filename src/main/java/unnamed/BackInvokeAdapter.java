/*
 * Adapts one OnBackInvokedCallback to several back handlers, chosen by kind: 0 calls
 * PopupHost2.onBackPressed, 1 calls MaterialBackHandler.handleBackInvoked, 2 calls
 * ComparableBase.invoke, and any other kind runs target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokeAdapter implements OnBackInvokedCallback {

    public final int kind;

    public final Object target;

    public BackInvokeAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onBackInvoked() {
        // target must be the type that its kind casts to, or a ClassCastException is thrown here.
        switch (this.kind) {
            case 0:
                ((PopupHost2) this.target).onBackPressed();
                return;
            case 1:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 2:
                ComparableBase onBackInvoked = (ComparableBase) this.target;
                onBackInvoked.invoke();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
