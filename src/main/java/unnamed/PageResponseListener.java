/*
 * Handles a successful page response for PatternListFragment. It first removes the loader rows,
 * then appends only the images not already in fragment.items, and finally records in the adapter
 * the next page key and whether more pages exist. On an empty first page it hands over to
 * refreshPage, which can show the error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of a pattern catalog's images (a StickerResponse) for PatternListFragment: the
 * images not yet listed are appended, and the adapter learns the next page to ask for, if there
 * is one.
 */
public final class PageResponseListener implements Response.Listener {
    public final PatternListFragment fragment;
    public final Integer page;

    public PageResponseListener(PatternListFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        // Unchecked cast: the listener is raw, and requestPage builds the request with
        // StickerResponse.class.
        StickerResponse response = (StickerResponse) obj;
        PatternListFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // Loader rows go first so that the insert start computed below is the real end of the
        // data.
        fragment.removeTrailingLoader();
        fragment.removeLoadingFooter();
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        if (response == null || response.getData() == null) {
            return;
        }
        // A null flag counts as no next page, because Boolean.TRUE.equals(null) is false.
        boolean hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        ArrayList<ImageListResponse.ImageItem> newItems = CatalogSuccessListener.unlisted(fragment.items, response.getData().getResult());
        if (newItems.size() > 0) {
            // The start index is read before addAll. For example, 40 items plus 12 new ones notify
            // a range of 12 from index 40.
            int start = fragment.items.size();
            fragment.items.addAll(newItems);
            fragment.adapter.notifyItemRangeInserted(start, newItems.size());
        } else if (page == 1) {
            // Page 1 with nothing new: refreshPage with loadMore false updates the empty state
            // without queuing a load-more row.
            PatternListFragment.refreshPage(fragment, page, false);
        }
        if (fragment.adapter != null) {
            fragment.adapter.loading = Boolean.FALSE;
            // For example, after page 3 the adapter asks for page 4 next, and loadPage says
            // whether it should.
            fragment.adapter.loadKey = page + 1;
            fragment.adapter.loadPage = hasNextPage;
        }
    }
}
