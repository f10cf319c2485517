/*
 * The token failure is reported, and then other content is shown for the page that was being
 * loaded.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Volley error listener of the session-token request of a template list page.
 */
public final class SampleListTokenErrorListener implements Response.ErrorListener {
    public final SampleImageListFragment fragment;
    public final int page;

    public SampleListTokenErrorListener(SampleImageListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SampleImageListFragment fragment = this.fragment;
        // Does nothing once the fragment is detached or its activity is gone.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // ApiError failures show the server's own message; any other failure shows the generic
        // no-internet text.
        String message = error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet);
        SampleImageListFragment.pushSelectedImage(fragment, message);
        // The page kept from construction tells the fallback which page to fill.
        SampleImageListFragment.showFallbackContent(fragment, page, true);
    }
}
