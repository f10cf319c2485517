package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A full-size preview row of the sample list (MultiTypeAdapter mode 1).
 */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final PreviewBinding2 binding;

    public PreviewHolder(MultiTypeAdapter adapter, PreviewBinding2 binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
