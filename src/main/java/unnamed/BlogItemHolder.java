package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The paged image grids of the background picker: mode 0 the background images of a catalog
 * (BackgroundListFragment, staggered), mode 1 the patterns of a catalog (PatternListFragment,
 * grid). In bgList a null entry is the loading row and an image with id -11 the "load more" row;
 * every other entry is an ImageListResponse.ImageItem. Taps on an image go to bg (through
 * MultiClickListener kinds 1 and 19), a tap on "load more" asks visibilityListener for page item.
 * The paging fields are kept up to date by PagingScrollListener (kinds 0 and 7).
 */
public final class BlogItemHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_LOAD_MORE = 2;

    public final int mode;
    public ArrayList bgList = new ArrayList();
    public ItemClickListener2 bg;
    public ColorSelectionListener visibilityListener;
    public int item;
    public AppStateManager imageLoader;
    public boolean isFree;
    public String imagePath = "";
    // mode 0: the cell size
    public float itemWidth;
    public float itemHeight;
    // mode 1: the cell size, and what its fragment keeps here
    public float itemSize;
    public float baseSize;
    public int columnCount;
    public String headerText = "";
    public boolean showFooter;
    public PatternListFragment fragment;
    // paging, read and written by PagingScrollListener (which also tells visibilityListener whether
    // the list is scrolled far, for the to-top button)
    public OnLoadMoreListener loadMoreListener;
    public int totalItemCount;
    public int lastVisibleItem;
    public Boolean loading = Boolean.FALSE;
    public int loadKey = 1;
    public Boolean loadPage = Boolean.FALSE;

    public BlogItemHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return bgList == null ? 0 : bgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object entry = bgList.get(position);
        if (entry == null) {
            return TYPE_PROGRESS;
        }
        Integer id = ((ImageListResponse.ImageItem) entry).getImgId();
        return id != null && id == -11 ? TYPE_LOAD_MORE : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROGRESS) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.card_bg_progress, parent, false)) {
            };
        }
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.card_bg_load_more, parent, false)) {
            };
        }
        View view = inflater.inflate(R.layout.card_bg_image, parent, false);
        return mode == 0 ? new BlogViewHolder(view) : new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_PROGRESS) {
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            holder.itemView.setOnClickListener(new ActionClickListener(this, mode == 0 ? 1 : 9));
            return;
        }
        ImageListResponse.ImageItem image = (ImageListResponse.ImageItem) bgList.get(position);
        android.widget.ImageView imageView;
        android.widget.ImageView proLabel;
        if (mode == 0) {
            imageView = ((BlogViewHolder) holder).image;
            proLabel = ((BlogViewHolder) holder).proLabel;
            if (itemWidth > 0 && itemHeight > 0) {
                imageView.getLayoutParams().width = (int) itemWidth;
                imageView.getLayoutParams().height = (int) itemHeight;
            }
            holder.itemView.setOnClickListener(new MultiClickListener(1, this, holder));
        } else {
            imageView = ((ImageViewHolder) holder).image;
            proLabel = ((ImageViewHolder) holder).proLabel;
            if (itemSize > 0) {
                imageView.getLayoutParams().width = (int) itemSize;
                imageView.getLayoutParams().height = (int) itemSize;
            }
            holder.itemView.setOnClickListener(new MultiClickListener(19, this, holder));
        }
        boolean free = isFree || (image.getIsFree() != null && image.getIsFree() == 1)
                || AppStateManager.getPendingList().isAdFree();
        proLabel.setVisibility(free ? View.GONE : View.VISIBLE);
        if (imageLoader != null) {
            imageLoader.loadImageFit(imageView, image.getCompressedImg(), null);
        }
    }
}
