package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a filter or blend list; the adapter assigns the views it found.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView nameView;
    public ImageView proTag;
    public ImageView thumb;
    public ImageView borderView;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
