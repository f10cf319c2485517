/*
 * Listener that must handle messages; its gradient and position callbacks do nothing by default.
 */
package unnamed;

public interface ValueListener2 {
    void onMessage(String str);

    default void onResult(GradientColor gradientColor) {}
    default void onPosition(int i) {}
}
