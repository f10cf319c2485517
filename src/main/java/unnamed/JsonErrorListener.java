/*
 * Routes a Volley failure for one item id back into its fragment. Only an ApiError carries the
 * status code and cause used to pick a retry path; a plain VolleyError always ends with the
 * no-internet message. The error is dropped when the fragment is detached or its activity is no
 * longer valid.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Error of AddTextBottomSheetFragment's template request: 400 asks for a session token first, 401
 * stores the token the server sent and asks again; any other failure hides the spinner and shows
 * the message.
 */
public final class JsonErrorListener implements Response.ErrorListener {
    public final AddTextBottomSheetFragment fragment;
    public final int itemId;

    public JsonErrorListener(AddTextBottomSheetFragment fragment, int itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddTextBottomSheetFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.fetchFallbackData(itemId);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                // A 401 whose cause is null or empty does not retry and falls through to the error
                // message below.
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    AddTextBottomSheetFragment.fetchTextData(fragment, itemId);
                    return;
                }
            }
        }
        // Reached for any other status and for non-ApiError failures such as timeouts.
        fragment.hideDefaultProgressBar();
        fragment.showError(fragment.getString(R.string.err_no_internet));
    }
}
