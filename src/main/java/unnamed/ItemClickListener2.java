package unnamed;

import android.view.View;

/**
 * Click callbacks of the app's list adapters: a view at a position, an item at a position, a text
 * (id, name) and a checked state.
 */
public interface ItemClickListener2 {
    void onItemClick(View view, int position);

    void onItemClick(int position, String text);

    void onItemClick(int position, Object item);

    void onItemChecked(int position, Boolean checked);
}
