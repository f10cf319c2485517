package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The last row of the font list, with the button that gets more fonts. The adapter sets the field right after inflating.
 */
public final class MoreFontViewHolder extends RecyclerView.ViewHolder {
    public View btnGetMore;

    public MoreFontViewHolder(View view) {
        super(view);
    }
}
