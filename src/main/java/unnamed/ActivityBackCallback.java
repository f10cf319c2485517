/*
 * Adapts a no-argument invoke() into a call of b() on the held dispatcher and returns
 * UnitValue.INSTANCE as its result.
 */
package unnamed;

public final class ActivityBackCallback extends LambdaBase implements ComparableBase {
    final androidx.activity.b dispatcher;

    public ActivityBackCallback(androidx.activity.b dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        invokeBack();
        return UnitValue.INSTANCE;
    }

    public final void invokeBack() {
            this.dispatcher.b();
    }
}
