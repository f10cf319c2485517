package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Paged grid of templates (the text effect list): square cards of the sample image with a pro
 * badge, a null entry as the loading row and an entry with json id -11 as the "load again" row
 * (view types 1 and 2, which span the whole row). PagingScrollListener keeps the scroll counts,
 * asks loadMoreListener for page loadKey (loadPage: whether there is one), and tells
 * visibilityListener when the list is scrolled far down.
 */
public final class GridPagingConfig extends RecyclerView.Adapter {
    public ArrayList itemList = new ArrayList();
    public Boolean loading = Boolean.FALSE;
    public Boolean loadPage = Boolean.FALSE;
    public int loadKey = 1;
    public int totalItemCount;
    public int lastVisibleItem;
    public float cardWidth;
    public float cardHeight;
    public AppStateManager appStateManager;
    public ItemClickListener2 listener;
    public ColorSelectionListener visibilityListener;
    public OnLoadMoreListener loadMoreListener;

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemList.get(position);
        if (item == null) {
            return 1;
        }
        Integer jsonId = ((DesignItem) item).getJsonId();
        return jsonId != null && jsonId == -11 ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingViewHolder(MiscUtils.inflateLayoutAttach(parent, R.layout.view_loading_item, parent, false));
        }
        if (viewType == 2) {
            return new RefreshViewHolder(MiscUtils.inflateLayoutAttach(parent, R.layout.view_refresh_item, parent, false));
        }
        return new StickerItemViewHolder(this, MiscUtils.inflateLayoutAttach(parent, R.layout.card_text_effect_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefreshViewHolder) {
            holder.itemView.setOnClickListener(new ActionClickListener(this, 14));
            return;
        }
        if (!(holder instanceof StickerItemViewHolder)) {
            return;
        }
        StickerItemViewHolder itemHolder = (StickerItemViewHolder) holder;
        DesignItem item = (DesignItem) itemList.get(position);
        // The layout's own size stays unless both sides were computed.
        if (cardWidth > 0 && cardHeight > 0) {
            itemHolder.mainCardView.getLayoutParams().width = (int) cardWidth;
            itemHolder.mainCardView.getLayoutParams().height = (int) cardHeight;
            itemHolder.mainCardView.requestLayout();
        }
        String image = item.getSampleImg();
        if (image != null && !image.isEmpty() && appStateManager != null) {
            itemHolder.progressBar.setVisibility(View.VISIBLE);
            appStateManager.loadImageWithCache(itemHolder.frontCardImage, image, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    itemHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    itemHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }, Priority.IMMEDIATE);
        } else {
            itemHolder.progressBar.setVisibility(View.GONE);
        }
        // Ad-free users and free templates (isFree 1) show no pro badge.
        boolean free = AppStateManager.getPendingList().isAdFree() || (item.getIsFree() != null && item.getIsFree() == 1);
        itemHolder.proLabelImage.setVisibility(free ? View.GONE : View.VISIBLE);
        itemHolder.itemView.setOnClickListener(new ClickDispatcher(this, 18, itemHolder, item));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof StickerItemViewHolder && appStateManager != null) {
            appStateManager.clearImage(((StickerItemViewHolder) holder).frontCardImage);
        }
    }
}
