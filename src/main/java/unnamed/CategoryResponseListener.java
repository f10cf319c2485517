/*
 * Handles the session-token reply for the background catalogs. It does nothing once the fragment's
 * activity is invalid or the fragment is detached, and shows the error state when no usable token
 * came back. Otherwise it saves the token and starts the background fetch.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Background catalogs: a new session token arrived; it is stored and the backgrounds are loaded
 * with it.
 */
public final class CategoryResponseListener implements Response.Listener {
    public final BackgroundFragment fragment;

    public CategoryResponseListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        BackgroundFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // The listener is untyped, so the reply arrives as Object and is cast here.
        CatalogResponse sessionResponse = (CatalogResponse) response;
        String sessionToken = sessionResponse != null && sessionResponse.getResponse() != null
                ? sessionResponse.getResponse().getSessionToken() : null;
        if (sessionToken == null || sessionToken.length() == 0) {
            BackgroundFragment.updateErrorVisibility(fragment);
            return;
        }
        FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());
        fragment.fetchBackgrounds(Boolean.TRUE);
    }
}
