package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the icons grid that keeps the position it was made for (MultiClickListener kind 11 hands
 * that position on, with no NO_POSITION check).
 */
public final class PositionHolder extends RecyclerView.ViewHolder {
    public final int position;

    public PositionHolder(View view, int position) {
        super(view);
        this.position = position;
    }
}
