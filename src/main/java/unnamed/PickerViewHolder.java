/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PickerViewHolder extends RecyclerView.ViewHolder {
    public PickerViewHolder(View view) {
        super(view);
    }
}
