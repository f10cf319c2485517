package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * One page of the page thumbnail strip: the height-capped box, the card kept at the page's ratio,
 * the page image over its loading progress, the lock icon, the selection border and the page
 * number.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final PageThumbnailAdapter adapter;
    public final MaxHeightLinearLayout layoutSizer;
    public final MyCardView ratioSizer;
    public final ImageView imageView;
    public final ProgressBar placeholder;
    public final View lockIcon;
    public final LinearLayout border;
    public final TextView pageNumber;

    public PageViewHolder(PageThumbnailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.layoutSizer = view.findViewById(R.id.clickView);
        this.ratioSizer = view.findViewById(R.id.layoutFHostFront);
        this.imageView = view.findViewById(R.id.frontCard);
        this.placeholder = view.findViewById(R.id.progressBar);
        this.lockIcon = view.findViewById(R.id.proLabel);
        this.border = view.findViewById(R.id.layBorder);
        this.pageNumber = view.findViewById(R.id.txtPageNumber);
    }

    /** Loads a page image or background into the thumbnail; the progress shows until it is there. */
    public final void loadImage(String url) {
        placeholder.setVisibility(View.VISIBLE);
        ((AppStateManager) adapter.imageLoader).loadImageWithCache(imageView, url, new ImageCallback(this, 30), Priority.IMMEDIATE);
    }
}
