package unnamed;

/**
 * Told when a picker screen starts and pauses. Both methods have an empty default.
 */
public interface ScreenLifecycleListener {
    default void onStart() {
    }

    default void onPause() {
    }
}
