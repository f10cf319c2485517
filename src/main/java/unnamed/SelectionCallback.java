/*
 * Callback pair that reports a chosen index and whether any selection exists.
 */
package unnamed;

public interface SelectionCallback {
    public void onIndexSelected(int idx);
    public void onStateChanged(boolean hasSelection);
}
