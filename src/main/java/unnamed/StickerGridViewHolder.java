package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * One sticker of the sticker grid: its card, the image with its loading progress, and the lock
 * badge of a locked sticker.
 */
public final class StickerGridViewHolder extends RecyclerView.ViewHolder {
    public final StickerListAdapter adapter;
    public final CardView cardView;
    public final ImageView imageView;
    public final ProgressBar loadingView;
    public final ImageView lockBadge;

    public StickerGridViewHolder(StickerListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = view.findViewById(R.id.layStickerCard);
        this.imageView = view.findViewById(R.id.stickerThumb);
        this.loadingView = view.findViewById(R.id.progressBar);
        this.lockBadge = view.findViewById(R.id.proLabel);
    }
}
