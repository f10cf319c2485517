package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swatch of a colour list: the colour, its selection border and check icon; the adapter sets them.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView gradientView;
    public CardView selectBorder;
    public ImageView selectIcon;
    // In a colour dialog: the index of the colour shown, the colour, and the view showing it.
    public int index;
    public int color;
    public View view;

    public ColorViewHolder(View view) {
        super(view);
    }
}
