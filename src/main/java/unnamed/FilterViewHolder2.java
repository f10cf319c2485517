/*
 * Row holder whose public view fields are not set by the constructor, so whoever creates it must
 * assign them from itemView before they are read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder2 extends RecyclerView.ViewHolder {
    public CardView colorPickerCard;
    public CardView canvasColorPickerCard;
    public ImageView blendNoneButton;
    public ImageView canvasColorProLabel;
    public ImageView colorProLabel;

    public FilterViewHolder2(View itemView) {
        super(itemView);
    }
}
