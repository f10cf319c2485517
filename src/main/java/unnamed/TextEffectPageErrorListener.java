/*
 * Handles a failed request for one page of the effect list by the ApiError status code: a 400
 * refetches without cache, a 401 stores the returned token and retries, and any other error shows
 * a message. Only that message path ends with an onItemsLoaded call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Volley error listener for one page of text effects: 400 asks for a new session token, 401 keeps
 * the token the server sent and loads the page again, anything else shows the error.
 */
public final class TextEffectPageErrorListener implements Response.ErrorListener {
    public final TextEffectListFragment fragment;
    public final int page;
    public final Boolean firstValue;

    public TextEffectPageErrorListener(TextEffectListFragment fragment, int page, Boolean firstValue) {
        this.fragment = fragment;
        this.page = page;
        this.firstValue = firstValue;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TextEffectListFragment fragment = this.fragment;
        // Nothing runs once the fragment is detached or its activity is gone, so no view or
        // snackbar is touched after teardown.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                fragment.fetchPageWithoutCache(page, firstValue);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                // A 401 with a null or empty cause ends here silently, with no retry, no message
                // and no onItemsLoaded call.
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.fetchPage(page, firstValue);
                }
                return;
            }
            fragment.showErrorSnackbar(apiError.getMessage());
        } else {
            fragment.showErrorSnackbar(fragment.getString(R.string.err_no_internet));
        }
        // Reached only after a snackbar is shown. The 400 and 401 branches return before it.
        TextEffectListFragment.onItemsLoaded(fragment, page, true);
    }
}
