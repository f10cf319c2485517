/*
 * Holds the picture and pro-badge views of one background-image cell, looked up once so
 * BlogItemHolder can size, fill and badge them on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * A background image of BlogItemHolder's background list (mode 0).
 */
public final class BlogViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView proLabel;

    public BlogViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.imgBgItem);
        proLabel = view.findViewById(R.id.proLabel);
    }
}
