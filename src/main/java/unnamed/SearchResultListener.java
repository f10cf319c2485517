/*
 * Handles one page of search results. It first clears the loading indicators and the error view,
 * then drops the response unless the fragment is still attached and the payload carries a
 * hasNextPage flag. A non-empty session token is saved to the pending list. Items whose json ids
 * are already shown are removed, and the rest are appended to the fragment's searchItems. Finally
 * the adapter's trueFlag and defaultColumns are set, so the next request asks for page + 1.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Smart-view search: a page of results for the searched text arrived. Templates already in the
 * list (same json id) are skipped, the rest go at the end, and the adapter asks next for the
 * following page while the server says there is one. Page 1 with nothing new shows the empty
 * state.
 */
public final class SearchResultListener implements Response.Listener {
    public final SmartViewSearchFragment fragment;
    public final int kind;
    public final CatalogPageRequest request;
    public final Integer page;

    public SearchResultListener(SmartViewSearchFragment fragment, int kind, CatalogPageRequest request, Integer page) {
        this.fragment = fragment;
        this.kind = kind;
        this.request = request;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        SmartViewSearchFragment fragment = this.fragment;
        fragment.clearSearchLoading();
        fragment.removeSearchLoadingItem();
        fragment.hideErrorView();
        CatalogResponse2 catalogResponse = (CatalogResponse2) response;
        // The three clearing calls above run before this guard, so they happen even when the
        // response is dropped.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || catalogResponse == null
                || catalogResponse.getData() == null || catalogResponse.getData().getHasNextPage() == null) {
            return;
        }
        CatalogResponse2.Payload data = catalogResponse.getData();
        if (data.getSessionToken() != null && !data.getSessionToken().isEmpty()) {
            AppStateManager.getPendingList().setSessionToken(data.getSessionToken());
        }
        ArrayList items = data.getItems();
        ArrayList<DesignItem> list = fragment.searchItems;
        if (items != null && items.size() > 0 && fragment.searchAdapter != null) {
            ArrayList<DesignItem> fresh = new ArrayList<>();
            for (Object o : items) {
                DesignItem item = (DesignItem) o;
                boolean alreadyExist = false;
                // The scan has no break, so each new item is compared with every stored item. An
                // item whose json id is null never matches and is always kept.
                for (DesignItem old : list) {
                    if (old != null && old.getJsonId() != null && old.getJsonId().equals(item.getJsonId())) {
                        alreadyExist = true;
                    }
                }
                if (!alreadyExist) {
                    fresh.add(item);
                }
            }
            if (page == 1 && fresh.size() == 0) {
                fragment.handleSearchResult(page, data.getHasNextPage());
            } else {
                // Example: with two items stored and a page bringing one new id, start is 2 and
                // the count is 1. An empty fresh list on a later page reports a zero-length
                // insert.
                int start = list.size();
                list.addAll(fresh);
                fragment.searchAdapter.notifyItemRangeInserted(start, fresh.size());
            }
        } else {
            fragment.showSearchError();
        }
        if (fragment.searchAdapter != null) {
            fragment.searchAdapter.trueFlag = data.getHasNextPage();
            if (data.getHasNextPage()) {
                fragment.searchAdapter.defaultColumns = page + 1;
            }
        }
    }
}
