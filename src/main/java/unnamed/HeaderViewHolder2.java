package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageListAdapter presenter;
    public final ItemBinding binding;

    public HeaderViewHolder2(ImageListAdapter presenter, ItemBinding binding) {
        // binding.root must be a MaxHeightLinearLayout, or the cast throws before any field is
        // set.
        super((MaxHeightLinearLayout) binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
