package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * The constructor sets none of these fields. Whoever creates the holder must assign them.
 */
public final class FilterViewHolder2 extends androidx.recyclerview.widget.p {
    public CardView cardView;
    public CardView selectedCardView;
    public ImageView thumbnailImage;
    public ImageView overlayImage;
    public ImageView checkImage;

    public FilterViewHolder2(View itemView) {
        super(itemView);
    }
}
