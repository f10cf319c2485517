package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One gallery item row; a tap on it goes to its adapter's listener (ActionClickListener kind 2).
 */
public final class PickerItemHolder extends RecyclerView.ViewHolder {
    public PickerItemAdapter adapter;

    public PickerItemHolder(View view) {
        super(view);
    }
}
