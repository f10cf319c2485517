package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The add-your-own card of a gradient list, with its pro label. The adapter sets the fields after inflating.
 */
public final class PlusHolder extends RecyclerView.ViewHolder {
    public ImageView proLabelView;

    public PlusHolder(View view) {
        super(view);
    }
}
