package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a tag list (card_tag_new, or a tag name row of a background list).
 */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public CardTagNewBinding binding;
    public TextView tagName;

    public TagViewHolder(View itemView) {
        super(itemView);
    }
}
