package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging state of a list shown with a GridLayoutManager whose header rows span the grid: counts
 * recorded on scroll, the loading flag, the callback told whether the list is scrolled far, and
 * the listener asked for the next page.
 */
public abstract class GridAdapterThree extends RecyclerView.Adapter {

    public SelectionCallback selectionCallback;
    public GridLoadMoreListener loadMoreListener;
    public int loadKey;
    public Boolean loadPage;
    public Boolean loading = Boolean.FALSE;
    public int totalItemCount;
    public int lastVisibleItem;
}
