/*
 * Handles a Volley error for the background fragment's catalog request by showing a snackbar
 * message and then updating the error view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Background catalogs: the session-token request failed; the message and the error view are shown.
 */
public final class BackgroundCategoryErrorListener implements Response.ErrorListener {
    public final BackgroundFragment fragment;

    public BackgroundCategoryErrorListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BackgroundFragment fragment = this.fragment;
        // Stops early when the fragment is detached or its activity is unusable, because getString
        // needs an attached fragment.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // An ApiError shows its own message; any other error shows the no-internet string.
        fragment.showSnackbar(volleyError instanceof ApiError ? volleyError.getMessage() : fragment.getString(R.string.err_no_internet));
        BackgroundFragment.updateErrorVisibility(fragment);
    }
}
