package unnamed;

import android.view.View;

/**
 * Click on an icon field of the field editor: hands the field's entry and position to the
 * adapter's callback, which opens the icon picker.
 */
public final class IconClickListener implements View.OnClickListener {
    public final InputItemAdapter adapter;
    public final TextStyleSpec field;
    public final ItemData entry;
    public final int position;

    public IconClickListener(InputItemAdapter adapter, TextStyleSpec field, ItemData entry, int position) {
        this.adapter = adapter;
        this.field = field;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.callback != null) {
            adapter.callback.onDataReady(entry, position);
        }
    }
}
