package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery item list: its holders tell the listener which item was picked.
 */
public abstract class PickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MediaItemPickerListener listener;
}
