/*
 * Holds one sticker item's views, each looked up by id once when the holder is built, so binding
 * reads fields instead of searching the view tree. The owning StaggeredPagingState is kept
 * alongside them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumb;
    public final CardView tagCard;
    public final ImageView proLabel;
    public final ProgressBar progressBar;
    public final StaggeredPagingState owner;

    public StickerViewHolder(StaggeredPagingState owner, View convertView) {
        super(convertView);
        this.owner = owner;

        // A missing id leaves that field null, so the layout passed in must contain all four
        // views.
        progressBar = convertView.findViewById(R.id.progressBar);
        thumb = convertView.findViewById(R.id.stickerThumb);
        proLabel = convertView.findViewById(R.id.proLabel);
        tagCard = convertView.findViewById(R.id.tagItem);
    }

}
