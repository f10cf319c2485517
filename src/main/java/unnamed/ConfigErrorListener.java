/*
 * Handles a failed catalog request for one catalog id. Depending on the error, it either retries
 * through the fragment or ends the load with a snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Error of TextEffectListFragment.fetchJson: 400 asks for a new session token, 401 keeps the token
 * the server sent and asks again, anything else hides the dialog and shows the error.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final TextEffectListFragment fragment;
    public final int catalogId;

    public ConfigErrorListener(TextEffectListFragment fragment, int catalogId) {
        this.fragment = fragment;
        this.catalogId = catalogId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TextEffectListFragment fragment = this.fragment;
        // The error is dropped when the activity is gone or the fragment is detached, since the
        // paths below touch the fragment's views and resources.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            // The HTTP status is read through FontUtils.
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                fragment.fetchJsonWithoutCache(catalogId);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                // A 401 with a null or empty token falls through to the generic error path below.
                if (token != null && !token.isEmpty()) {
                    // The token is stored first, and then the same catalog is requested again.
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.fetchJson(catalogId);
                    return;
                }
            }
            fragment.hideProgressBar();
            fragment.showErrorSnackbar(apiError.getMessage());
        } else {
            // Any error that is not an ApiError is reported with the no-internet text, not with
            // its own message.
            fragment.hideProgressBar();
            fragment.showErrorSnackbar(fragment.getString(R.string.err_no_internet));
        }
    }
}
