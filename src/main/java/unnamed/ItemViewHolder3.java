/*
 * RecyclerView view holder with container, thumbnail and title as public fields; the constructor
 * leaves them null until some caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {

    public RelativeLayout container;

    public ImageView thumbnail;

    public TextView title;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
