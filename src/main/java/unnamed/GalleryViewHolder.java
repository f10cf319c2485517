package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An image of a BlogItemHolder list whose taps go through MultiClickListener kind 25.
 */
public final class GalleryViewHolder extends RecyclerView.ViewHolder {

    public GalleryViewHolder(View view) {
        super(view);
    }
}
