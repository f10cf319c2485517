/*
 * Success listener for the session-token request. A non-empty token is stored globally and the
 * same page is requested again with the original flag. A missing or empty token ends loading the
 * same way an error does.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Session token response of TextEffectListFragment.fetchPageWithoutCache: the token is stored and
 * the page is loaded again.
 */
public final class PageTokenListener implements Response.Listener {
    public final TextEffectListFragment fragment;
    public final int page;
    /**
     * Passed unchanged to fetchPage when the page is requested again.
     */
    public final Boolean firstValue;

    public PageTokenListener(TextEffectListFragment fragment, int page, Boolean firstValue) {
        this.fragment = fragment;
        this.page = page;
        this.firstValue = firstValue;
    }

    @Override
    public final void onResponse(Object obj) {
        TextEffectListFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A null response, null body or empty token all fall through to the error-style end below.
        if (response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                // The return skips onItemsLoaded, because the repeated fetch will finish the
                // loading itself.
                fragment.fetchPage(page, firstValue);
                return;
            }
        }
        TextEffectListFragment.onItemsLoaded(fragment, page, true);
    }
}
