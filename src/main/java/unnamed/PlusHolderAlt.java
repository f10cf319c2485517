package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The add-your-own card of a gradient list, with its pro label. The adapter sets the fields after inflating.
 */
public final class PlusHolderAlt extends RecyclerView.ViewHolder {
    public ImageView proLabelView;

    public PlusHolderAlt(View view) {
        super(view);
    }
}
