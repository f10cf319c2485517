/*
 * Turns the token reply into either a new fetch of the text items or the error view, but only
 * while the fragment is still attached.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Session token response of TextThemeFragment.fetchCatalogs: the token is stored and the text
 * catalogs are asked for again.
 */
public final class ThemeTokenListener implements Response.Listener {
    public final TextThemeFragment fragment;

    public ThemeTokenListener(TextThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        TextThemeFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        // A reply that arrives after the fragment left its activity is dropped without storing the
        // token or touching views.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A null response, a null body, or a null or empty token each fall through to
        // updateErrorView below.
        if (response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                fragment.fetchTextItems(Boolean.TRUE);
                return;
            }
        }
        TextThemeFragment.updateErrorView(fragment);
    }
}
