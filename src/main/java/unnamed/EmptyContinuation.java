/*
 * A shared no-op Continuation2: getContext always returns the empty coroutine context object, and
 * resumeWith ignores whatever result it receives.
 */
package unnamed;

public final class EmptyContinuation implements Continuation2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContextObject EMPTY_CONTEXT = EmptyCoroutineContextObject.INSTANCE;

    public EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
