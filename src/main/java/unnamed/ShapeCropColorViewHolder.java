/*
 * Finds the swatch views once, when the holder is built, so binding a colour only touches these
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * One swatch of the shape-crop background colours: the colour card, its two borders and the check icon.
 */
public final class ShapeCropColorViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorCard;
    public final RelativeLayout selectedBorder;
    public final RelativeLayout unselectedBorder;
    public final ImageView checkIcon;

    public ShapeCropColorViewHolder(View view) {
        super(view);
        this.colorCard = view.findViewById(R.id.color_picker_view);
        this.selectedBorder = view.findViewById(R.id.laySelectBorder);
        // unselectedBorder comes from R.id.layColor. findViewById gives null for an id the
        // inflated layout lacks, and a view of another type fails the cast.
        this.unselectedBorder = view.findViewById(R.id.layColor);
        this.checkIcon = view.findViewById(R.id.imgSelectRight);
    }
}
