package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page preview of the design preview strip, with the adapter that bound it.
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final GradientAdapter2 adapter;
    public final PreviewBinding binding;

    public PreviewViewHolder(GradientAdapter2 adapter, PreviewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
