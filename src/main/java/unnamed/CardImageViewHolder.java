/*
 * Holds a RecyclerView row view; the constructor only passes the view up, so imageView and
 * cardView stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;
    public CardView cardView;

    public CardImageViewHolder(View view) {
        super(view);

    }
}
