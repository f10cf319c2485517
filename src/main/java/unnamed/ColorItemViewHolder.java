package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One swatch of the drawing background colours. Fields are set by the adapter right after inflating; any may stay null if the layout lacks its id.
 */
public final class ColorItemViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout colorLayout;
    public ImageView selectedIcon;
    public ImageView selectionImage;

    public ColorItemViewHolder(View view) {
        super(view);
    }
}
