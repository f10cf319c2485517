/*
 * Holds the two views of one pattern-list row, the pattern picture and its pro badge, looked up by
 * id once so binding does not search again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * A pattern image of BlogItemHolder's pattern list (mode 1).
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView proLabel;

    public ImageViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.imgBgItem);
        proLabel = view.findViewById(R.id.proLabel);
    }
}
