/*
 * Handles a failed catalog-list request. An ApiError with status 400 starts over by fetching a new
 * session token. A 401 takes a replacement token from the error cause and retries with the same
 * loading flag. Every other failure hides the progress indicator, shows a message if the load was
 * visible, and switches to the error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Pattern catalogs: the catalog list failed. 401 with a new token in the error loads it again,
 * 400 fetches a new session token, anything else shows the message and the error view.
 */
public final class PatternsErrorListener implements Response.ErrorListener {
    public final PatternCatalogFragment fragment;
    /**
     * This is the flag the failed load ran with: it decides whether a message is shown and is
     * passed on unchanged to a retry.
     */
    public final Boolean isShowLoading;

    public PatternsErrorListener(PatternCatalogFragment fragment, Boolean isShowLoading) {
        this.fragment = fragment;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PatternCatalogFragment fragment = this.fragment;
        // A response that arrives after the fragment is detached is dropped, so no view is
        // touched.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.loadCatalogs();
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadPatterns(isShowLoading);
                }
                // A 401 with no token in the cause stops here, so the error view is not shown.
                return;
            }
            if (isShowLoading) {
                fragment.showMessage(volleyError.getMessage());
            }
        } else if (isShowLoading) {
            fragment.showMessage(fragment.getString(R.string.err_no_internet));
        }
        PatternCatalogFragment.showErrorState(fragment);
    }
}
