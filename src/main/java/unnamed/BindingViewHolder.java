/*
 * RecyclerView holder around a view; its binding field stays null until a caller assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
  public ItemBinding binding;

  public BindingViewHolder(View view) {
    super(view);
  }
}
