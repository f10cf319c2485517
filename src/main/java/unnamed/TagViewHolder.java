package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a tag list (card_tag_new).
 */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public CardTagNewBinding binding;

    public TagViewHolder(View itemView) {
        super(itemView);
    }
}
