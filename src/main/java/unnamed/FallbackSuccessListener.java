/*
 * Retries one background list page after a guest session reply. Once the token is stored, the page
 * number and override flag given at construction go back to loadPage unchanged.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Response of BackgroundListFragment.loadFallbackPage's guest session request: a non-empty token
 * is stored and the page is asked for again.
 */
public final class FallbackSuccessListener implements Response.Listener {
    public final BackgroundListFragment fragment;
    public final int page;
    public final Boolean override;

    public FallbackSuccessListener(BackgroundListFragment fragment, int page, Boolean override) {
        this.fragment = fragment;
        this.page = page;
        this.override = override;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse2 response = (CatalogResponse2) obj;
        // A detached fragment, a null reply or null data ends here with nothing shown. An empty
        // token below also leaves the list as it is, with no retry.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || response == null
                || response.getData() == null) {
            return;
        }
        String token = response.getData().getSessionToken();
        if (token != null && !token.isEmpty()) {
            AppStateManager.getPendingList().setSessionToken(token);
            fragment.loadPage(page, override);
        }
    }
}
