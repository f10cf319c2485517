/*
 * Volley success listener that copies a non-empty session token from a catalog response into the
 * shared pending-list state and then asks the featured fragment to reload its content.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Stores the session token from a successful response and refreshes
 * the fragment's content.
 */
public final class FeaturedTokenListener implements Response.Listener<CatalogResponse> {
    public final FeaturedFragment fragment;

    public FeaturedTokenListener(FeaturedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(CatalogResponse catalogResponse) {
        FeaturedFragment featuredFragment = fragment;
        // Responses that arrive after the activity is invalid or the fragment is detached are
        // dropped, and no token is stored.
        if (!AppUtils.isContextValid(featuredFragment.activity)) {
            return;
        }
        if (!featuredFragment.isAdded()) {
            return;
        }

        String sessionToken = catalogResponse.getResponse().getSessionToken();
        if (sessionToken != null && sessionToken.length() > 0) {
            AppStateManager.getPendingList().setSessionToken(catalogResponse.getResponse().getSessionToken());
            featuredFragment.refreshContent();
        }
    }
}
