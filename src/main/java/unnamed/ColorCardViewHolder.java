package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One swatch of the colour list. Fields are set by the adapter right after inflating; any may stay null if the layout lacks its id.
 */
public final class ColorCardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView selectionImage;

    public ColorCardViewHolder(View view) {
        super(view);
    }
}
