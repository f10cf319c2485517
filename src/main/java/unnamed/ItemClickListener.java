package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the text-field list (OptionAdapter2 mode 1): the tapped field becomes the selected one,
 * the list is redrawn and the adapter's owner is told which field was picked.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final OptionAdapter2 adapter;
    public final InputViewHolder holder;
    public final TextStyleSpec field;

    public ItemClickListener(OptionAdapter2 adapter, InputViewHolder holder, TextStyleSpec field) {
        this.adapter = adapter;
        this.holder = holder;
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        FontSelectionListener listener = (FontSelectionListener) adapter.owner;
        if (listener != null) {
            listener.onFontSelected(field);
        }
    }
}
