/*
 * Single-method callback that receives an ItemData together with its int position.
 */
package unnamed;

public interface InputEventListener {
    void onDataReady(ItemData item, int position);
}
