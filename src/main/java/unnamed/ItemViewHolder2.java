package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
  public final UnitLabelBinding binding;
  public final ItemsAdapter adapter;

  public ItemViewHolder2(ItemsAdapter adapter, UnitLabelBinding binding) {
    // The binding's root must be a MaxHeightLinearLayout, or this cast throws.
    super((MaxHeightLinearLayout) binding.rootView);
    this.adapter = adapter;
    this.binding = binding;
  }
}
