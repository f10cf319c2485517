/*
 * Ends a failed token request for one page of the smart view list. The user sees a readable
 * message for the Volley error, and onDataLoaded is told the page failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of SvgSmartViewFragment.fetchPublicPage's token request: the error is shown and the list
 * leaves its loading state.
 */
public final class FetchPageErrorListener implements Response.ErrorListener {
    public final SvgSmartViewFragment fragment;
    public final int page;

    public FetchPageErrorListener(SvgSmartViewFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SvgSmartViewFragment fragment = this.fragment;
        // Nothing is shown once the fragment has left its activity.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
        SvgSmartViewFragment.onDataLoaded(fragment, page, false);
    }
}
