package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one template of a template list (card_sample_img).
 */
public final class SampleViewHolder extends RecyclerView.ViewHolder {
    public final SmartViewAdapter parent;
    public final UnitLabelBinding binding;

    public SampleViewHolder(SmartViewAdapter parent, UnitLabelBinding binding) {
        super(binding.rootView);
        this.parent = parent;
        this.binding = binding;
    }
}
