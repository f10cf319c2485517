package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The options row of a colour list with a None card. Fields are set by the adapter right after inflating; any may stay null if the layout lacks its id.
 */
public final class DefaultStaticViewHolder extends RecyclerView.ViewHolder {
    public CardView colorPickerCard;
    public CardView canvasColorPickerCard;
    public ImageView canvasColorProLabel;
    public ImageView colorProLabel;
    public ImageView blendNoneButton;
    public RelativeLayout noneCard;

    public DefaultStaticViewHolder(View view) {
        super(view);
    }
}
