/*
 * RecyclerView view holder that looks up the color card and the selection image in the item view
 * once, so binding code can reach them without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {
    public final CardView colorPickerView;
    public final ImageView selectionIndicator;

    public ColorViewHolder2(View view) {
        super(view);
        this.colorPickerView = (CardView) view.findViewById(R.id.color_picker_view);
        RelativeLayout colorLayout = (RelativeLayout) view.findViewById(R.id.layColor);
        this.selectionIndicator = (ImageView) view.findViewById(R.id.imgSelection);
    }
}
