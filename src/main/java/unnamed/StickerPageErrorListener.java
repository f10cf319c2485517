/*
 * Handles a failed sticker-search page request and holds the page, refresh flag and search text
 * needed to issue it again. Nothing happens once the fragment's activity is unusable or the
 * fragment is detached. Otherwise the status code picks the recovery, and every path that does not
 * request again ends by reporting the page as failed through onStickerResponse.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Sticker search: the sticker page failed. 401 with a new token in the error retries the page,
 * 400 fetches a new session token, anything else shows the message and the retry row.
 */
public final class StickerPageErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;
    public final Boolean isRefresh;
    public final String searchText;

    public StickerPageErrorListener(StickerSearchFragment2 fragment, Integer page, Boolean isRefresh, String searchText) {
        this.fragment = fragment;
        this.page = page;
        this.isRefresh = isRefresh;
        this.searchText = searchText;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // Only an ApiError carries a status code and a cause; any other Volley error is reported
        // as no internet.
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                fragment.requestSessionToken(1, page, isRefresh, searchText);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                // A 401 whose cause is null or empty falls through to the server message, like any
                // other status.
                if (errCause != null && !errCause.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.loadStickerPage(isRefresh, page, searchText);
                    return;
                }
            }
            fragment.showMessage(volleyError.getMessage());
        } else {
            fragment.showMessage(fragment.getString(R.string.err_no_internet));
        }
        StickerSearchFragment2.onStickerResponse(fragment, page, true);
    }
}
