/*
 * Adapts a reset of a back-press owner to a zero-argument action: invoke runs reset and returns
 * the shared void result. reset walks the owner's b list from its end and then stores null into
 * the owner's c field.
 */
package unnamed;

import java.util.ListIterator;

public final class BackPressedResetAction extends LambdaBase implements Action {
    final androidx.activity.b dispatcher;

    public BackPressedResetAction(androidx.activity.b onBackPressed) {
        super(0);
        this.dispatcher = onBackPressed;
    }

    @Override
    public Object invoke() {
        this.reset();
        return VoidResult.INSTANCE;
    }

    public final void reset() {
        androidx.activity.b owner = this.dispatcher;
        CallbackList callbacks = owner.b;
        // Starting the iterator at size() makes previous() visit the last element first.
        final ListIterator iterator = callbacks.listIterator(callbacks.size());

        // Find the last enabled callback, then clear the current one
        OnBackCallback onBackCallback;
        do {
            if (!iterator.hasPrevious()) {
                onBackCallback = (OnBackCallback) null;
                break;
            }

            onBackCallback = (OnBackCallback) iterator.previous();
        } while (!onBackCallback.enabled);

        onBackCallback = (OnBackCallback) null;
        owner.c = onBackCallback;
    }
}
