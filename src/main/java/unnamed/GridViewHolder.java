package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image cell of a GridAdapter background grid.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public GridViewHolder(View view) {
        super(view);
    }
}
