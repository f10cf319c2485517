package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One saved design card of the my-designs list, with the adapter that bound it.
 */
public final class DesignCardViewHolder extends RecyclerView.ViewHolder {
    public final ColorPickerAdapter adapter;
    public final CardBinding binding;

    public DesignCardViewHolder(ColorPickerAdapter adapter, CardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
