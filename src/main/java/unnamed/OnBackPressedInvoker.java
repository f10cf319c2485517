/*
 * Adapts a no-argument invocation into one call on the held object, returning Unit.INSTANCE.
 */
package unnamed;

public final class OnBackPressedInvoker extends LambdaBase implements ComparableBase {

    final androidx.activity.b dispatcher;

    public OnBackPressedInvoker(androidx.activity.b onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke() {
        callOnBackPressed();
        return Unit.INSTANCE;
    }

    public final void callOnBackPressed() {
        this.dispatcher.b();
    }
}
