/*
 * Receives the session-token answer for the pattern catalogs. A non-empty token is stored in the
 * shared pending list, and the catalogs are then loaded with the loading indicator on. A missing
 * or empty token shows the error view instead.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Pattern catalogs: a new session token arrived; it is stored and the catalogs are loaded with it.
 */
public final class PatternTokenListener implements Response.Listener {
    public final PatternCatalogFragment fragment;

    public PatternTokenListener(PatternCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        PatternCatalogFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CatalogResponse2 sessionResponse = (CatalogResponse2) response;
        CatalogResponse2.Payload data = sessionResponse != null ? sessionResponse.getData() : null;
        String sessionToken = data != null ? data.getSessionToken() : null;
        // A null response, payload or token and an empty string all end here, so no load runs
        // without a token.
        if (sessionToken == null || sessionToken.length() == 0) {
            PatternCatalogFragment.showErrorState(fragment);
            return;
        }
        AppStateManager.getPendingList().setSessionToken(sessionToken);
        fragment.loadPatterns(Boolean.TRUE);
    }
}
