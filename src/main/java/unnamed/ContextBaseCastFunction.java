/*
 * Provides a shared singleton function that returns a KeyedItem as a CoroutineContextBase when it
 * is one, and null otherwise; the generic entry point first casts its argument to KeyedItem.
 */
package unnamed;

public final class ContextBaseCastFunction extends LambdaBase implements Function1 {
    public static final ContextBaseCastFunction INSTANCE = new ContextBaseCastFunction();

    public ContextBaseCastFunction() {
        super(1);
    }

    public final CoroutineContextBase invoke(KeyedItem item) {
        return item instanceof CoroutineContextBase ? (CoroutineContextBase) item : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((KeyedItem) obj);
    }
}
