package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page preview of the design preview strip, with the adapter that bound it.
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final GradientAdapter2 adapter;
    public final PreviewBinding binding;

    /**
     * A page preview of the editor's page strip (MultiTypeAdapter3 type 3): it binds through its
     * own adapter, so no GradientAdapter2 is kept.
     */
    public PreviewViewHolder(MultiTypeAdapter3 owner, PreviewBinding binding) {
        super(binding.root);
        this.adapter = null;
        this.binding = binding;
    }

    public PreviewViewHolder(GradientAdapter2 adapter, PreviewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
