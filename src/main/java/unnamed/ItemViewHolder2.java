/*
 * Holder for a UnitLabelBinding whose item view is the binding's root, cast to
 * MaxHeightLinearLayout, so any other root type throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
  public final UnitLabelBinding binding;
  public final SmartViewAdapter parent;

  public ItemViewHolder2(SmartViewAdapter parent, UnitLabelBinding binding) {
    super((MaxHeightLinearLayout) binding.rootView);
    this.parent = parent;
    this.binding = binding;
  }
}
