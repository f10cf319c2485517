package unnamed;

/**
 * Coroutine context element that can be cancelled with a cause and exposes its parent.
 */
public interface Job extends CoroutineContextElement {
    boolean cancel(Throwable th);

    BaseListener getParent();
}
