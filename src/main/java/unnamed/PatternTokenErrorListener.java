/*
 * Handles a failed session-token request for the pattern catalogs by showing a message and
 * switching the fragment to its error view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Pattern catalogs: the session-token request failed; the message and the error view are shown.
 */
public final class PatternTokenErrorListener implements Response.ErrorListener {
    public final PatternCatalogFragment fragment;

    public PatternTokenErrorListener(PatternCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PatternCatalogFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // An ApiError carries the server's own text; any other VolleyError, such as a timeout, is
        // shown as no internet.
        fragment.showMessage(volleyError instanceof ApiError ? volleyError.getMessage() : fragment.getString(R.string.err_no_internet));
        PatternCatalogFragment.showErrorState(fragment);
    }
}
