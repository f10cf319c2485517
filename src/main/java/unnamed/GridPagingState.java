package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging state of a list shown with a GridLayoutManager: counts recorded on scroll, the loading
 * flag and the callback asked for the next page.
 */
public abstract class GridPagingState extends RecyclerView.Adapter {

    public LoadMoreCallback loadMoreCallback;
    public LoadingView loadingView;
    public int loadKey;
    public Boolean loadPage;
    public Boolean loading = Boolean.FALSE;
    public int totalItemCount;
    public int lastVisibleItem;
    public Activity activity;
    public ItemClickListener2 selectionCallback;
    public FontConfig config;
}
