package unnamed;

/**
 * Callback that receives a LoadError result and tests items with a predicate.
 */
public interface MatchCallback {
    void onResult(LoadError option);
    boolean matches(Object item);
}
