/*
 * RecyclerView holder whose cardView and imageView fields start null; the constructor only hands
 * the item view to the base class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView imageView;

    public CardViewHolder(View view) {
        super(view);
    }
}
