package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the link-type list: the type's icon and name (MultiTypeAdapter3 type 2 sets the views).
 */
public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout container;

    public LinkViewHolder(View itemView) {
        super(itemView);
    }
}
