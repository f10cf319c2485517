/*
 * Callback for an int position that is selected, or changed along with a boolean flag.
 */
package unnamed;

public interface SelectionCallback2 {
    void onItemChanged(int i, boolean z);

    void onItemSelected(int i);
}
