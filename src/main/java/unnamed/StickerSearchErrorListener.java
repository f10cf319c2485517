/*
 * Error handler for a page of the staggered sticker search, keeping the page number, refresh flag
 * and keyword so the same page can be asked for again. A detached fragment or an unusable activity
 * ends it at once. Any outcome that neither fetches a token nor repeats the search ends in
 * onStickersLoaded with the failure flag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Staggered sticker search: the result page failed. 401 with a new token in the error retries
 * the page, 400 fetches a new session token, anything else shows the message and the retry row.
 */
public final class StickerSearchErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final Integer page;
    public final Boolean refresh;
    public final String keyword;

    public StickerSearchErrorListener(StickerSearchFragment fragment, Integer page, Boolean refresh, String keyword) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
        this.keyword = keyword;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        StickerSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = FontUtils.getStatusCode(apiError);
            if (statusCode == 400) {
                // The 1 and the page context go to loadTagsFromServer as they are, and this
                // listener does nothing more on that path.
                fragment.loadTagsFromServer(1, page, refresh, keyword);
                return;
            }
            if (statusCode == 401) {
                String errCause = apiError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    // The token is stored before searchStickers runs, so the repeated request goes
                    // out with the new shared token.
                    AppStateManager.getPendingList().setSessionToken(errCause);
                    fragment.searchStickers(refresh, page, keyword);
                    return;
                }
            }
            fragment.showSnackbar(volleyError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet));
        }
        StickerSearchFragment.onStickersLoaded(fragment, page, true);
    }
}
