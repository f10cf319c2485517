/*
 * Callbacks for an operation starting, being cancelled and completing.
 */
package unnamed;

public interface ProgressListener2 {

    void onStart();

    void onCancel();

    void onComplete();
}
