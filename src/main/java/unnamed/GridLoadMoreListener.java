package unnamed;

/**
 * Asked to load the next page of a paged grid: the page key and whether more pages exist.
 */
public interface GridLoadMoreListener {
    void onLoadMore(int page, Boolean isMoreAvailable);
}
