/*
 * Binds the entries of items to RecyclerView rows: getItemViewType maps each entry to type 0, 1 or
 * 2, onCreateViewHolder inflates the matching layout, choosing the card layout from stickerType,
 * and onBindViewHolder fills sticker cards with a circular image load, a lock badge and a click
 * handler. The lock decision reads global state from AppStateManager's pending list. lastImgId is
 * overwritten on every card bind, so it holds the id of the most recently bound card rather than
 * of any one position. Recycled cards have their image cleared through imageLoader.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for a sticker list with three row kinds: sticker cards, a loading row for null entries,
 * and a refresh row. Every non-null entry must be a ImageListResponse.ImageItem, because it is cast without a
 * check.
 */
public final class StickerListAdapter extends RecyclerView.Adapter implements FilterableAdapter {

    public static final int TYPE_ITEM = 0;
    public float itemHeight;
    public float itemWidth;
    public int count;
    public int stickerType;
    public ImageLoader imageLoader;
    public Integer selectedId;
    public ArrayList items;
    public ItemClickListener2 dataSource;
    public OnLoadMoreListener listener;
    public Boolean isLoading;
    public Boolean hasMore;
    public ColorSelectionListener adapterListener;
    public int totalItemCount;
    public int lastVisibleItem;

    public int position;
    public String lastImgId;


    /**
     * Filter changes are ignored; the list stays as it is.
     */
    @Override
    public final void onFilterChanged(String filterObject) {
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry gives 1, a non-null entry whose imgId is -11 gives 2, and anything else,
        // including a null imgId, gives 0. For example, entries [id 5, id -11, null] map to 0, 2
        // and 1.
        return this.items.get(position) == null?1:(this.items.get(position) != null && ((ImageListResponse.ImageItem) this.items.get(position)).getImgId() != null && ((ImageListResponse.ImageItem) this.items.get(position)).getImgId().intValue() == -11?2:0);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Loading rows get no binding; refresh rows only get a click listener.
        if(holder instanceof StickerGridViewHolder) {
            final StickerGridViewHolder myHolder = (StickerGridViewHolder)holder;
            final ImageListResponse.ImageItem mItem = (ImageListResponse.ImageItem) items.get(position);
            // Sizes are truncated to int, so 120.9 becomes 120; when either is 0 or less the card
            // keeps the size from its layout.
            if (itemHeight > 0 && itemWidth > 0) {
                myHolder.cardView.getLayoutParams().width = (int) itemWidth;
                myHolder.cardView.getLayoutParams().height = (int) itemHeight;
                myHolder.cardView.requestLayout();
            }
            if (mItem != null) {
                // With a null or empty compressed URL no load starts and the loading view's
                // visibility is left as it was.
                if (mItem.getCompressedImg() != null && mItem.getCompressedImg().length() > 0) {
                    String imgUrl = mItem.getCompressedImg();
                    try {
                        if (imgUrl != null) {
                            // The loading view is shown before the load starts at
                            // Priority.IMMEDIATE; an exception thrown while starting the load
                            // hides it again.
                            myHolder.loadingView.setVisibility(View.VISIBLE);
                            ((ImageLoader) myHolder.adapter.imageLoader).loadImageCircle(myHolder.imageView, imgUrl, new ImageCallback(myHolder, 0), Priority.IMMEDIATE);
                        } else {
                            myHolder.loadingView.setVisibility(View.GONE);
                        }
                    } catch (Throwable e) {
                        myHolder.loadingView.setVisibility(View.GONE);
                    }
                }

                // String.valueOf turns a null id into "null", which is then looked up in the
                // free-id list.
                lastImgId = String.valueOf(mItem.getImgId());
                // Ad-free state or isFree == 1 unlocks the card without consulting the free-id
                // list.
                if (AppStateManager.getPendingList().isAdFree() || mItem.getIsFree() == 1) {
                    myHolder.lockBadge.setVisibility(View.GONE);
                } else {
                    boolean isAvailable = false;
                    String id = lastImgId;
                    // Otherwise the card is unlocked only if its id string is in the free-id
                    // array: id 42 matches "42", while a null or empty array leaves it locked.
                    String[] valArray = AppStateManager.getPendingList().getStickerFreeIds();
                    if (valArray != null && valArray.length > 0) {
                        List<String> list = new ArrayList<>();
                        Collections.addAll(list, valArray);
                        isAvailable = list.size() > 0 && list.contains(id);
                    }

                    if (isAvailable) {
                        myHolder.lockBadge.setVisibility(View.GONE);
                    } else {
                        myHolder.lockBadge.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The listener is set even when mItem is null, and carries both the entry and the
            // holder.
            myHolder.itemView.setOnClickListener(new ClickDispatcher(this, 16, mItem, myHolder));
        } else if(holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder)holder).itemView.setOnClickListener(new ActionClickListener(this, 6));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_ITEM) {
            // stickerType 1 to 3 use card_graphics_sticker; 4, 5 and any other value end up with
            // card_sticker.
            switch(this.stickerType) {
                case 1:
                case 2:
                case 3:
                    view = MiscUtils.inflateLayoutAttach(parent, R.layout.card_graphics_sticker, parent, false);
                    return new StickerGridViewHolder(this, view);
                case 4:
                case 5:
                    view = MiscUtils.inflateLayoutAttach(parent, R.layout.card_sticker, parent, false);
                    return new StickerGridViewHolder(this, view);
                default:
                    break;
            }
            view = MiscUtils.inflateLayoutAttach(parent, R.layout.card_sticker, parent, false);
            return new StickerGridViewHolder(this, view);
        } else if(viewType == 1) {
            View view2 = MiscUtils.inflateLayoutAttach(parent, R.layout.view_loading_item, parent, false);
            final LoadingViewHolder loadingView = new LoadingViewHolder(view2);
            final ProgressBar loadMoreBar = view2.findViewById(R.id.loadMore);
            return loadingView;
        } else if(viewType == 2) {
            View view1 = MiscUtils.inflateLayoutAttach(parent, R.layout.view_refresh_item, parent, false);
            final RefreshViewHolder refreshViewHolder = new RefreshViewHolder(view1);
            final ImageView loadMoreButton = view1.findViewById(R.id.btnLoadMore);
            return refreshViewHolder;
        } else {
            // getItemViewType only produces 0, 1 and 2, so any other type returns null.
            return null;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only sticker cards start image loads, so only their ImageView is cleared, after the
        // superclass handling.
        if(holder instanceof StickerGridViewHolder) {
            ImageView imageView = ((StickerGridViewHolder)holder).imageView;
            ((ImageLoader) this.imageLoader).clearImage(imageView);
        }

    }
}
