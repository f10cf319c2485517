/*
 * Holds the views of one sticker grid cell: a progress bar, the front image, the pro-label image
 * and the card. Each view is looked up once by id, and the holder also keeps the owning
 * GridPagingConfig.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class StickerItemViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ImageView frontCardImage;
    public final ImageView proLabelImage;
    public final CardView mainCardView;
    public final GridPagingConfig adapter;

    public StickerItemViewHolder(GridPagingConfig adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View rootView = this.itemView;
        // findViewById returns null for an id missing from the layout, and casting null succeeds,
        // so that field is left null.
        View progressView = rootView.findViewById(R.id.progressBar);

        this.progressBar = (ProgressBar) progressView;
        View frontCardView = this.itemView.findViewById(R.id.frontCard);

        // These casts throw ClassCastException if an id maps to a view of another type.
        this.frontCardImage = (ImageView) frontCardView;
        View proLabelView = this.itemView.findViewById(R.id.proLabel);

        this.proLabelImage = (ImageView) proLabelView;
        View cardView = this.itemView.findViewById(R.id.mainCardView);

        this.mainCardView = (CardView) cardView;
    }
}
