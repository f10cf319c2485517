/*
 * Declares three animation hooks: start, cancel and completion.
 */
package unnamed;

public interface AnimationCallbacks {
    void onStart();

    void onCancel();

    void onComplete();

}
