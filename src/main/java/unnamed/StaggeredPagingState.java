package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The sticker grid of the sticker search, shown with a StaggeredGridLayoutManager, and its paging
 * state: counts recorded on scroll, the loading flag, the listener told whether the list is
 * scrolled far, the one asked for the next page (loadKey, with loadPage telling whether more
 * pages exist) and the one told of a sticker click.
 */
public class StaggeredPagingState extends RecyclerView.Adapter {

    public ColorSelectionListener visibilityListener;
    public OnLoadMoreListener loadMoreListener;
    public ItemClickListener2 listener;
    public int loadKey = 1;
    public Boolean loadPage = Boolean.TRUE;
    public Boolean loading = Boolean.FALSE;
    public int totalItemCount;
    public int lastVisibleItem;
    public final Activity activity;
    public final RecyclerView recyclerView;
    public ArrayList itemList;
    public AppStateManager imageLoader;

    public StaggeredPagingState(Activity activity, RecyclerView recyclerView, ArrayList itemList) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.itemList = itemList;
        this.imageLoader = new AppStateManager(activity);
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sticker, parent, false);
        return new StickerViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;
        ImageListResponse.ImageItem item = (ImageListResponse.ImageItem) itemList.get(position);
        // A null entry is the loading row at the end of the list.
        stickerHolder.progressBar.setVisibility(item == null ? View.VISIBLE : View.GONE);
        if (item == null) {
            stickerHolder.thumb.setImageDrawable(null);
            stickerHolder.proLabel.setVisibility(View.GONE);
            stickerHolder.itemView.setOnClickListener(null);
            return;
        }
        boolean free = (item.getIsFree() != null && item.getIsFree() == 1) || AppStateManager.getPendingList().isAdFree();
        stickerHolder.proLabel.setVisibility(free ? View.GONE : View.VISIBLE);
        imageLoader.loadImageFit(stickerHolder.thumb, item.getCompressedImg(), null);
        stickerHolder.itemView.setOnClickListener(new ClickDispatcher(this, 15, item, stickerHolder));
    }
}
