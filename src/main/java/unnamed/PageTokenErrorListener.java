/*
 * Error listener for the session-token request: it shows the server's message or the offline
 * string, then ends the page's loading with the error flag. Nothing happens once the fragment is
 * detached.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Error of TextEffectListFragment.fetchPageWithoutCache's token request: the error shows and the
 * page ends loading.
 */
public final class PageTokenErrorListener implements Response.ErrorListener {
    public final TextEffectListFragment fragment;
    public final int page;

    public PageTokenErrorListener(TextEffectListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TextEffectListFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // Only ApiError carries a message meant for display; every other VolleyError is shown as
        // no connection.
        fragment.showErrorSnackbar(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet));
        TextEffectListFragment.onItemsLoaded(fragment, page, true);
    }
}
