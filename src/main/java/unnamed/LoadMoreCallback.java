package unnamed;

/**
 * Asked to load the next page of a paged list.
 */
public interface LoadMoreCallback {
    void onLoadMore(int page, Boolean isMoreAvailable);
}
