/*
 * Retries one page of the smart view list after a guest session reply. Once the token is stored,
 * the same page number and pull-to-refresh flag go back to fetchPage.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Session token response of SvgSmartViewFragment.fetchPublicPage: the token is stored and the page
 * is asked for again.
 */
public final class FetchPageSuccessListener implements Response.Listener {
    public final SvgSmartViewFragment fragment;
    public final int page;
    public final Boolean isPullToRefresh;

    public FetchPageSuccessListener(SvgSmartViewFragment fragment, int page, Boolean isPullToRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        SvgSmartViewFragment fragment = this.fragment;
        // A detached fragment, a missing body or an empty token ends here with no message and no
        // onDataLoaded call, so the list's loading state stays as it was.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded() && response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                fragment.fetchPage(page, isPullToRefresh);
            }
        }
    }
}
