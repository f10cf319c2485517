/*
 * Acts only while the fragment's activity is valid and the fragment is added. In that case it
 * either retries the template request with a fresh token or gives up by hiding the progress bar.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Session token response of TextEffectListFragment.fetchJsonWithoutCache: the token is stored and
 * the template json for id is asked for again.
 */
public final class JsonTokenListener implements Response.Listener {
    public final TextEffectListFragment fragment;
    public final int id;

    public JsonTokenListener(TextEffectListFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onResponse(Object obj) {
        TextEffectListFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        // A gone activity or a detached fragment ends here, and the progress bar is left as it is.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A null reply, a missing inner response, or a null or empty token all fall through to
        // hiding the progress bar.
        if (response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                // Returns right after the retry, so the progress bar stays up while the repeated
                // request runs.
                fragment.fetchJson(id);
                return;
            }
        }
        fragment.hideProgressBar();
    }
}
