package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the "load more" row shown when paging stopped (second list variant).
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public ButtonViewHolder(View itemView) {
        super(itemView);
    }
}
