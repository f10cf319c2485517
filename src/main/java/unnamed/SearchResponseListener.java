package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Template search: a page of results for the searched text arrived. The templates go at the end
 * of the result list, the adapter asks next for the following page while the server says there is
 * one, and page 1 with no results shows the empty state.
 */
public final class SearchResponseListener implements Response.Listener {
    public final SearchTagFragment fragment;
    public final CatalogPageRequest request;
    public final Integer page;

    public SearchResponseListener(SearchTagFragment fragment, CatalogPageRequest request, Integer page) {
        this.fragment = fragment;
        this.request = request;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        SearchTagFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopTagRefresh();
        fragment.removeTagLoader();
        CatalogResponse2 catalogResponse = (CatalogResponse2) response;
        CatalogResponse2.Payload data = catalogResponse != null ? catalogResponse.getData() : null;
        if (data != null && data.getSessionToken() != null && !data.getSessionToken().isEmpty()) {
            AppStateManager.getPendingList().setSessionToken(data.getSessionToken());
        }
        ArrayList items = data != null ? data.getItems() : null;
        if (items != null && items.size() > 0) {
            int start = fragment.searchResults.size();
            fragment.searchResults.addAll(items);
            if (fragment.resultAdapter != null) {
                fragment.resultAdapter.notifyItemRangeInserted(start, items.size());
            }
        }
        if (fragment.resultAdapter != null) {
            fragment.resultAdapter.defaultColumns = page + 1;
            fragment.resultAdapter.trueFlag = data != null && Boolean.TRUE.equals(data.getHasNextPage());
            fragment.resultAdapter.falseFlag = Boolean.FALSE;
        }
        fragment.updateTagEmptyState();
    }
}
