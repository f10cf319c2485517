/*
 * Drives endless paging for many adapter kinds. On each scroll it reads visible positions from the
 * layout manager and reports to the adapter's visibility callback whether a scroll threshold has
 * been passed. It then copies the total item count and last visible position onto the adapter and
 * fires the adapter's load-more callback once the end is near. The adapter's busy flag is set to
 * true whenever a load triggers, and this class never clears it, so each adapter gets one trigger
 * until that flag is reset. type picks the branch, and each branch fixes which threshold,
 * lookahead margin and concrete adapter and layout manager classes apply.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in onScrolled. Values 0 to 13 have explicit cases, and every other value,
     * negatives included, falls to the default GridPagingConfig branch.
     */
    public final int type;
    /**
     * Adapter whose paging fields this listener reads and writes; its concrete class is fixed by
     * type and cast again on every scroll.
     */
    public final RecyclerView.Adapter target;
    /**
     * Positions are read from this field, never from the recyclerView argument, so results only
     * describe the scrolled list when this is that list's manager.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public PagingScrollListener(RecyclerView.Adapter adapter,  RecyclerView.LayoutManager layoutManager, int type) {
        this.type = type;
        this.target = adapter;
        this.layoutManager = layoutManager;
    }
    
    /**
     * Runs on every scroll callback in either direction, and dx and dy are never read, so
     * scrolling back up re-runs the same checks. If type does not match the classes of target and
     * layoutManager, the casts throw ClassCastException on the first scroll.
     */
    @Override 
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // type selects which adapter and layout manager pair this listener drives
        switch (type) {
            // A staggered grid reports one first and one last position per span, so this branch
            // reduces each array to a single value before the threshold and lookahead tests.
            case 0:
                {
                    StaggeredGridLayoutManager pagingLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    BlogItemHolder pagingAdapter = (BlogItemHolder) target;
                    int[] lastVisibleDiy = pagingLayoutManager.findLastVisibleItemPositions(null);
                    int[] firstVisibleDiy = pagingLayoutManager.findFirstVisibleItemPositions(null);
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    // smallest first visible position over all spans
                    int firstVisibleItem = firstVisibleDiy.length > 0 ? firstVisibleDiy[0] : 0;
                    int length = firstVisibleDiy.length;
                    for (int i = 0; i < length; i++) {
                        if (firstVisibleDiy[i] < firstVisibleItem) {
                            firstVisibleItem = firstVisibleDiy[i];
                        }
                    }
                    // The visibility threshold is 40. For example, spans starting at 12, 10 and 11
                    // with 30 children attached give 10 + 30 = 40, so the listener receives true.
                    if (firstVisibleItem + visibleItemCount >= 40) {
                        ColorSelectionListener listener = pagingAdapter.visibilityListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.visibilityListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    // Both adapter fields are written before the lookahead test reads them, so the
                    // test always uses this scroll's numbers.
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    // largest last visible position over all spans
                    int index = 0;
                    // Starting from 0 means an empty array, or spans that all report negative
                    // positions, yields 0 rather than a negative index.
                    int lastVisibleItem = 0;
                    int length2 = lastVisibleDiy.length;
                    while (index < length2) {
                        int position = lastVisibleDiy[index];
                        if (position > lastVisibleItem) {
                            lastVisibleItem = position;
                        }
                        index++;
                    }
                    pagingAdapter.lastVisibleItem = lastVisibleItem;
                    // The lookahead is 10. With spans ending at 45, 47 and 46, the last position
                    // is 47, so a total of 57 or fewer items triggers a load and 58 does not.
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= 10 + pagingAdapter.lastVisibleItem) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        // The flag is set even when no load-more listener is registered, so this
                        // adapter stops triggering until its loading field is cleared.
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            
            // Linear list on SmartViewAdapter. Visibility flips when childCount plus the first
            // visible position reaches 10, and the adapter's isPremium field acts as the paging
            // busy flag.
            case 1:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    SmartViewAdapter pagingAdapter = (SmartViewAdapter) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    // For example, first visible position 3 with 7 children attached gives 10 and
                    // reports true, while first visible position 2 gives 9 and reports false.
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        ColorSelectionListener listener = pagingAdapter.viewTracker;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.viewTracker;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // The lookahead is 5. With the last visible position at 95, a total of 100
                    // triggers because 100 <= 100, but at 94 it does not because 100 <= 99 fails.
                    if (!pagingAdapter.isPremium && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.clickListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.selectedId, pagingAdapter.isLoadingMore);
                        }
                        pagingAdapter.isPremium = Boolean.valueOf(true);
                    }
                    return;
                }

            // Repeats case 1 line for line, with the same SmartViewAdapter fields, threshold 10
            // and lookahead 5, so the two branches stay alike only if both are edited together.
            case 2:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    SmartViewAdapter pagingAdapter = (SmartViewAdapter) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        ColorSelectionListener listener = pagingAdapter.viewTracker;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.viewTracker;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.isPremium && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.clickListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.selectedId, pagingAdapter.isLoadingMore);
                        }
                        pagingAdapter.isPremium = Boolean.valueOf(true);
                    }
                    return;
                }

            
            // Grid on GridAdapterThree. The selection callback gets true once childCount plus the
            // first visible position reaches 20, and loading goes through its
            // GridLoadMoreListener.
            case 3:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    GridAdapterThree pagingAdapter = (GridAdapterThree) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    // For example, 12 children attached starting at position 8 give 20 and report
                    // true, while starting at 7 gives 19 and reports false.
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 20) {
                        SelectionCallback selectionCallback = pagingAdapter.selectionCallback;
                        if (selectionCallback != null) {
                            selectionCallback.onStateChanged(true);
                        }
                    } else {
                        SelectionCallback selectionCallback2 = pagingAdapter.selectionCallback;
                        if (selectionCallback2 != null) {
                            selectionCallback2.onStateChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        GridLoadMoreListener gridLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (gridLoadMoreListener != null) {
                            gridLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            
            // Grid on GridPagingState. Its loadMoreCallback receives loadKey and loadPage once the
            // total is within 5 items of the last visible position, and the loading field then
            // blocks repeats.
            case 4:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    GridPagingState pagingAdapter = (GridPagingState) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        LoadingView loadingView = pagingAdapter.loadingView;
                    } else {
                        LoadingView loadingView2 = pagingAdapter.loadingView;
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        LoadMoreCallback loadMoreCallback = pagingAdapter.loadMoreCallback;
                        if (loadMoreCallback != null) {
                            loadMoreCallback.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // The same paging rule as case 4, but for a LinearLayoutManager paired with
            // LinearPagingState.
            case 5:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    LinearPagingState pagingAdapter = (LinearPagingState) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        LoadingView loadingView = pagingAdapter.loadingView;
                    } else {
                        LoadingView loadingView2 = pagingAdapter.loadingView;
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        LoadMoreCallback loadMoreCallback = pagingAdapter.loadMoreCallback;
                        if (loadMoreCallback != null) {
                            loadMoreCallback.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // PagingCounter only gets its counts recorded and its loading flag raised at the
            // 5-item lookahead; this branch invokes no callback.
            case 6:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    PagingCounter pagingAdapter = (PagingCounter) target;
                    if (pagingLayoutManager.getChildCount() + pagingLayoutManager.findFirstVisibleItemPosition() < 10) {
                    } else {
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // For example, last visible position 45 with 50 items sets loading, because 50
                    // <= 50.
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // Grid on BlogItemHolder. The test is written as below 40 reporting false, which
            // splits the same way as case 0's at-least-40 reporting true, but here the first
            // position comes straight from findFirstVisibleItemPosition with no per-span
            // reduction.
            case 7:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    BlogItemHolder pagingAdapter = (BlogItemHolder) target;
                    if (pagingLayoutManager.getChildCount() + pagingLayoutManager.findFirstVisibleItemPosition() < 40) {
                        ColorSelectionListener listener = pagingAdapter.visibilityListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.visibilityListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(true);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // The lookahead is 10 here, as in case 0, and wider than the 5 used by the
                    // linear SmartViewAdapter cases.
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= 10 + pagingAdapter.lastVisibleItem) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            
            // TagListAdapter uses showLine as its busy flag. It reports through onPageLoad, with
            // selectedId and showSearch, instead of onLoadMore, and its threshold 10 and lookahead
            // 5 match case 1.
            case 8:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    TagListAdapter pagingAdapter = (TagListAdapter) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        ColorSelectionListener colorSelectionListener = pagingAdapter.headerBinder;
                        if (colorSelectionListener != null) {
                            colorSelectionListener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener colorSelectionListener2 = pagingAdapter.headerBinder;
                        if (colorSelectionListener2 != null) {
                            colorSelectionListener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.showLine && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        OnPageLoadListener onPageLoadListener = pagingAdapter.footerBinder;
                        if (onPageLoadListener != null) {
                            onPageLoadListener.onPageLoad(pagingAdapter.selectedId, pagingAdapter.showSearch);
                        }
                        pagingAdapter.showLine = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // ImageListAdapter guards paging with falseFlag, and its viewBinder receives
            // defaultColumns and trueFlag. The threshold is 10 and the lookahead is 5.
            case 9:
                {
                    LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) layoutManager;
                    ImageListAdapter pagingAdapter = (ImageListAdapter) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        ColorSelectionListener listener = pagingAdapter.itemListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.itemListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.falseFlag && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.viewBinder;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.defaultColumns, pagingAdapter.trueFlag);
                        }
                        pagingAdapter.falseFlag = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // Staggered grid on StaggeredPagingState. It uses the same span reduction and
            // visibility threshold of 40 as case 0, but a lookahead of 20 items instead of 10.
            case 10:
                {
                    StaggeredGridLayoutManager pagingLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    StaggeredPagingState pagingAdapter = (StaggeredPagingState) target;
                    int[] lastVisibleDiy = pagingLayoutManager.findLastVisibleItemPositions(null);
                    int[] firstVisibleDiy = pagingLayoutManager.findFirstVisibleItemPositions(null);
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    // smallest first visible position over all spans
                    int firstVisibleItem = firstVisibleDiy.length > 0 ? firstVisibleDiy[0] : 0;
                    int length = firstVisibleDiy.length;
                    for (int i = 0; i < length; i++) {
                        if (firstVisibleDiy[i] < firstVisibleItem) {
                            firstVisibleItem = firstVisibleDiy[i];
                        }
                    }
                    if (firstVisibleItem + visibleItemCount >= 40) {
                        ColorSelectionListener listener = pagingAdapter.visibilityListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.visibilityListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    // largest last visible position over all spans
                    int index = 0;
                    int lastVisibleItem = 0;
                    int length2 = lastVisibleDiy.length;
                    while (index < length2) {
                        int position = lastVisibleDiy[index];
                        if (position > lastVisibleItem) {
                            lastVisibleItem = position;
                        }
                        index++;
                    }
                    pagingAdapter.lastVisibleItem = lastVisibleItem;
                    // For example, a largest last position of 80 triggers for any total up to 100.
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 20) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            
            // StickerListAdapter on a grid. Visibility splits at 40 as in case 7, the busy flag is
            // isLoading, the lookahead is 10, and the callback receives selectedId and hasMore.
            case 11:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    StickerListAdapter pagingAdapter = (StickerListAdapter) target;
                    if (pagingLayoutManager.getChildCount() + pagingLayoutManager.findFirstVisibleItemPosition() < 40) {
                        ColorSelectionListener listener = pagingAdapter.adapterListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.adapterListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(true);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // For example, last visible position 30 triggers once the total is 40 or
                    // fewer.
                    if (!pagingAdapter.isLoading && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 10) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.listener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.selectedId, pagingAdapter.hasMore);
                        }
                        pagingAdapter.isLoading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            
            // Flexbox layout on FlexPagingState. Its loading field is cast to Boolean before the
            // test, and at the 5-item lookahead only that flag is raised, with no callback.
            case 12:
                {
                    FlexboxLayoutManager pagingLayoutManager = (FlexboxLayoutManager) layoutManager;
                    FlexPagingState pagingAdapter = (FlexPagingState) target;
                    int visibleItemCount = pagingLayoutManager.getChildCount();
                    if (visibleItemCount + pagingLayoutManager.findFirstVisibleItemPosition() >= 10) {
                        pagingAdapter.getClass();
                    } else {
                        pagingAdapter.getClass();
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // For example, with 20 items, loading is set once the last visible position
                    // reaches 15.
                    if (!((Boolean) pagingAdapter.loading) && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 5) {
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // The same code as case 7 for BlogItemHolder on a grid, with threshold 40 and
            // lookahead 10.
            case 13:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    BlogItemHolder pagingAdapter = (BlogItemHolder) target;
                    if (pagingLayoutManager.getChildCount() + pagingLayoutManager.findFirstVisibleItemPosition() < 40) {
                        ColorSelectionListener listener = pagingAdapter.visibilityListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.visibilityListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(true);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    if (!pagingAdapter.loading && pagingAdapter.totalItemCount <= 10 + pagingAdapter.lastVisibleItem) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }

            // GridPagingConfig uses the widest numbers: visibility flips at 80, and a load fires
            // when the total is within 40 items of the last visible position.
            default:
                {
                    GridLayoutManager pagingLayoutManager = (GridLayoutManager) layoutManager;
                    GridPagingConfig pagingAdapter = (GridPagingConfig) target;
                    if (pagingLayoutManager.getChildCount() + pagingLayoutManager.findFirstVisibleItemPosition() >= 80) {
                        ColorSelectionListener listener = pagingAdapter.visibilityListener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    } else {
                        ColorSelectionListener listener2 = pagingAdapter.visibilityListener;
                        if (listener2 != null) {
                            listener2.onVisibilityChanged(false);
                        }
                    }
                    pagingAdapter.totalItemCount = pagingLayoutManager.getItemCount();
                    pagingAdapter.lastVisibleItem = pagingLayoutManager.findLastVisibleItemPosition();
                    // For example, last visible position 60 triggers for any total up to 100, so
                    // loading starts well before the end of the grid.
                    if (!pagingAdapter.loading.booleanValue() && pagingAdapter.totalItemCount <= pagingAdapter.lastVisibleItem + 40) {
                        OnLoadMoreListener onLoadMoreListener = pagingAdapter.loadMoreListener;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore(pagingAdapter.loadKey, pagingAdapter.loadPage);
                        }
                        pagingAdapter.loading = Boolean.valueOf(true);
                        return;
                    }
                    return;
                }
        }
    }
}
