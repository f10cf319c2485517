/*
 * Holds the views of one colour-picker list row for a RecyclerView adapter: the card found by
 * color_picker_view and the selection icon imgSelection, both looked up once when the holder is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class ColorViewHolder3 extends RecyclerView.ViewHolder {
    public final CardView colorPickerCard;
    public final ImageView selectionIcon;

    public ColorViewHolder3(View colorView) {
        super(colorView);
        this.colorPickerCard = colorView.findViewById(R.id.color_picker_view);
        RelativeLayout colorLayout = colorView.findViewById(R.id.layColor);
        this.selectionIcon = colorView.findViewById(R.id.imgSelection);
    }
}
