/*
 * RecyclerView holder whose item view is the binding's root, cast to MaxHeightLinearLayout, so any
 * other root type throws; it keeps the adapter and binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageListAdapter presenter;
    public final UnitLabelBinding binding;

    public HeaderViewHolder2(ImageListAdapter presenter, UnitLabelBinding binding) {
        super((MaxHeightLinearLayout) binding.rootView);
        this.presenter = presenter;
        this.binding = binding;
    }
}
