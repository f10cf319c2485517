package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A full-size preview row of the sample list (MultiTypeAdapter mode 1).
 */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final PreviewRowBinding binding;

    public PreviewHolder(MultiTypeAdapter adapter, PreviewRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
