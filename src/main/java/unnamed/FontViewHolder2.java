package unnamed;

import android.view.View;

/**
 * Holds only the given item view and adds no fields or binding logic.
 */
public final class FontViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FontViewHolder2(View itemView) {
        super(itemView);
    }
}
