/*
 * Adapts a back-event handler to a one-argument function. The generic invoke casts its argument to
 * BackEvent, runs the typed overload and returns UnitValue.INSTANCE. The typed overload rejects a
 * null event, then scans the dispatcher's callback deque from its tail toward its head until it
 * meets an enabled callback or runs out.
 */
package unnamed;

import java.util.ListIterator;

public final class DispatcherInvoker extends LambdaBase implements UnaryFunction {
    final androidx.activity.b dispatcher;

    public DispatcherInvoker(androidx.activity.b dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BackEvent) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(BackEvent backEvent) {
        Preconditions.checkParameterNotNull(backEvent, "backEvent");
        androidx.activity.b dispatcher = this.dispatcher;
        CallbackDeque callbackDeque = dispatcher.b;
        // Starting the iterator at size() places it after the last element, so previous() visits
        // callbacks newest first.
        ListIterator listIterator = callbackDeque.listIterator(callbackDeque.size());
        // Walk back to the most recently added enabled callback.
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            BackCallback callback = (BackCallback) listIterator.previous();
            if (callback.enabled) {
                break;
            }
        }
    }
}
