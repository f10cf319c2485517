/*
 * Undoes the registration of one callback with an OnBackPressedDispatcher. cancel removes the
 * callback from the dispatcher's b field and this canceller from the callback's b field, then runs
 * and clears the callback's c action if one is set.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class BackCallbackCanceller implements Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback callback;

    public BackCallbackCanceller(OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        this.dispatcher.b.remove(this.callback);
        // Field c is cleared only when Preconditions.isSame matches it against this callback, so a
        // different callback stored there stays put.
        if (Preconditions.isSame(this.dispatcher.c, this.callback)) {
            this.dispatcher.c = null;
        }

        this.callback.b.remove(this);
        BackAction enabledChangedAction = this.callback.c;
        if (enabledChangedAction != null) {
            enabledChangedAction.invoke();
        }

        // Because c is nulled after the call, a second cancel finds nothing to invoke.
        this.callback.c = null;
    }
}
