/*
 * Click handler for one pattern row. It stores the tapped item's key and index as the adapter's
 * selection, redraws the list, and then informs the adapter's listener, if one is set.
 */
package unnamed;

import android.view.View;

/**
 * Tap on a pattern: it becomes the selection and the adapter's listener is told.
 */
public final class PatternItemClickListener implements View.OnClickListener {
    public final PatternAdapter adapter;
    /**
     * The position given at construction, not read from the holder at click time.
     */
    public final int position;
    public final PatternViewHolder holder;

    public PatternItemClickListener(PatternAdapter adapter, int position, PatternViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PatternListResponse.PatternItem item = (PatternListResponse.PatternItem) adapter.items.get(position);
        adapter.selectedKey = item.getKey();
        adapter.selectedIndex = position;
        // Rebinding every row removes the highlight from the previously selected row.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onPatternSelected(item, position);
        }
    }
}
