/*
 * Receives an integer code and an arbitrary result object through onResult2.
 */
package unnamed;

public interface ResultCallback {
    void onResult2(int i, Object obj);
}
