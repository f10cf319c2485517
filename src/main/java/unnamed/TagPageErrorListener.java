/*
 * Handles a failed popular-tag page of the sticker search, stopping first if the fragment's
 * activity is invalid or the fragment is detached. A 400, or a 401 that carries a token, starts a
 * new request and returns; every other failure shows a message and then calls onTagResponse with
 * true.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Sticker search: the tag page failed. 401 with a new token in the error retries the page,
 * 400 fetches a new session token, anything else shows the message and the retry row.
 */
public final class TagPageErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;
    public final Boolean isRefresh;

    public TagPageErrorListener(StickerSearchFragment2 fragment, Integer page, Boolean isRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            // 400 is checked first; the token request gets type 0, the same page and refresh flag,
            // and an empty tag.
            if (statusCode == 400) {
                fragment.requestSessionToken(0, page, isRefresh, "");
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                // A 401 with a non-empty errCause stores it as the session token and reloads the
                // same page, skipping onTagResponse; with no errCause it falls through like any
                // other API error.
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadTagPage(page, isRefresh);
                    return;
                }
            }
            fragment.showMessage(volleyError.getMessage());
        } else {
            fragment.showMessage(fragment.getString(R.string.err_no_internet));
        }
        StickerSearchFragment2.onTagResponse(fragment, page, true);
    }
}
