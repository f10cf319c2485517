package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The options row of the text background colours. Fields are set by the adapter right after inflating; any may stay null if the layout lacks its id.
 */
public final class TextStaticViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectionImage;
    public CardView colorPickerCard;
    public CardView canvasColorPickerCard;
    public ImageView blendNoneButton;
    public ImageView canvasColorProLabel;
    public ImageView colorProLabel;

    public TextStaticViewHolder(View view) {
        super(view);
    }
}
