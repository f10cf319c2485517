package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the "load more" row shown when paging stopped.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
