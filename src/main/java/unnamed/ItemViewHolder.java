package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor does not set state, so it starts out null.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public AppStateManager state;
    // a colour preset row: its selection border and swatch
    public View border;
    public View swatch;

    public ItemViewHolder(final View itemView) {
        super(itemView);
    }
}
