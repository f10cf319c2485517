/*
 * Handles a failed request for the featured screen, and does nothing once the fragment's activity
 * is invalid or the fragment is not added. An ApiError is routed by status. 400 starts a new
 * session. 401 stores the error cause as the session token and reloads. Any other status shows the
 * error message and marks the request failed. Any other error shows the no-internet categories
 * text and marks the request failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

public final class FeaturedErrorListener implements Response.ErrorListener {
    public final FeaturedFragment fragment;
    public FeaturedErrorListener(FeaturedFragment f) {
        this.fragment = f;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            if (error instanceof ApiError) {
                ApiError apiError = (ApiError) error;
                int errCode = FontUtils.getStatusCode(apiError);
                if (errCode == 400) {
                    fragment.requestSession();
                } else if (errCode == 401) {
                    String token = apiError.getErrCause();
                    // On 401 with an empty or missing cause, the token is left unchanged and there
                    // is no reload and no message.
                    if (token != null && !token.isEmpty()) {
                        AppStateManager.getPendingList().setSessionToken(token);
                        fragment.reloadData();
                    }
                } else {
                    apiError.getMessage();
                    FeaturedFragment.showErrorMessage(fragment, error.getMessage());
                    fragment.onRequestFailed();
                }
            } else {
                ErrorMessages.getErrorMessage(error);
                FeaturedFragment.showErrorMessage(fragment, fragment.getString(R.string.err_no_internet_categories));
                fragment.onRequestFailed();

            }
        }
    }
}
