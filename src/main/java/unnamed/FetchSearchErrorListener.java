/*
 * Chooses what a failed page request leads to, from the ApiError status read by
 * FontUtils.getStatusCode. Other Volley errors get the no-internet text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Volley error listener for one page of the smart view list: 400 asks for a new session token,
 * 401 keeps the token the server sent and loads the page again, anything else shows the error.
 */
public final class FetchSearchErrorListener implements Response.ErrorListener {
    public final SvgSmartViewFragment fragment;
    public final Integer page;
    public final Boolean isPullToRefresh;

    public FetchSearchErrorListener(SvgSmartViewFragment fragment, Integer page, Boolean isPullToRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SvgSmartViewFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            // A 400 goes through fetchPublicPage, which gets a fresh token before the page is
            // asked for again. The method returns here, so onDataLoaded is not called yet.
            if (errCode == 400) {
                fragment.fetchPublicPage(page, isPullToRefresh);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                // When getErrCause gives no usable token, the method returns with no message and
                // no onDataLoaded call.
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.fetchPage(page, isPullToRefresh);
                }
                return;
            }
            fragment.showSnackbar(apiError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet));
        }
        // Reached only after a message was shown, so the page is marked as loaded without data;
        // both retry paths above skip this call.
        SvgSmartViewFragment.onDataLoaded(fragment, page, false);
    }
}
