package unnamed;

import com.android.volley.Response;

/**
 * Smart-view search without a session token: the token request for the search results came back. A token
 * is saved and the search results load again; without one the empty state shows.
 */
public final class DefaultSearchListener implements Response.Listener {
    public final SmartViewSearchFragment fragment;
    public final Integer page;
    public final Boolean isRefresh;

    public DefaultSearchListener(SmartViewSearchFragment fragment, Integer page, Boolean isRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onResponse(Object response) {
        SmartViewSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CatalogResponse2 sessionResponse = (CatalogResponse2) response;
        if (sessionResponse == null || sessionResponse.getData() == null || sessionResponse.getData().getSessionToken() == null
                || sessionResponse.getData().getSessionToken().isEmpty()) {
            fragment.clearSearchLoading();
            fragment.showSearchError();
            return;
        }
        FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());
        fragment.fetchSearchResults(isRefresh, page, fragment.currentQuery);
    }
}
