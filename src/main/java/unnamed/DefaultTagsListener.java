package unnamed;

import com.android.volley.Response;

/**
 * Smart-view search without a session token: the token request for the popular tags came back. A token
 * is saved and the popular tags load again; without one the empty state shows.
 */
public final class DefaultTagsListener implements Response.Listener {
    public final SmartViewSearchFragment fragment;
    public final Integer page;
    public final Boolean isRefresh;

    public DefaultTagsListener(SmartViewSearchFragment fragment, Integer page, Boolean isRefresh) {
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
            fragment.clearTagLoading();
            fragment.showTagError();
            return;
        }
        FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());
        fragment.fetchSmartViewPage(page, isRefresh);
    }
}
