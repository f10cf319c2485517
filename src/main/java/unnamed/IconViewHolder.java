package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an icon with its caption; the adapter that inflates the row assigns both views.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public TextView caption;
    public ImageView icon;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
