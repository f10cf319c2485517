/*
 * Handles a failed background request for the fragment: it hides the progress indicator, then by
 * the status of an ApiError either retries a fetch or reports the failure and refreshes the error
 * view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Background catalogs: the catalog list failed. 401 with a new token in the error loads it again,
 * 400 fetches a new session token, anything else shows the message and the error view.
 */
public final class BackgroundErrorListener implements Response.ErrorListener {
    public final BackgroundFragment fragment;
    public final Boolean isShowLoading;

    public BackgroundErrorListener(BackgroundFragment fragment, Boolean isShowLoading) {
        this.fragment = fragment;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BackgroundFragment fragment = this.fragment;
        // Does nothing once the activity is invalid or the fragment detached, since getString
        // needs an attached fragment.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            // 400 restarts the category fetch and returns before the error view update.
            if (statusCode == 400) {
                fragment.fetchBackgroundCategories();
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                // A 401 without a token in errCause retries nothing; both 401 paths return early.
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.fetchBackgrounds(isShowLoading);
                }
                return;
            }
            // isShowLoading gates only the snackbar; the error view still updates.
            if (isShowLoading) {
                fragment.showSnackbar(volleyError.getMessage());
            }
        } else if (isShowLoading) {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet));
        }
        BackgroundFragment.updateErrorVisibility(fragment);
    }
}
