/*
 * Ends a failed session-token request of the staggered sticker search, after checking that the
 * fragment is still attached and its activity valid. A snackbar shows the API error's message, or
 * the no-internet text for any other error, and the load for the kept page is then closed with
 * true.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Staggered sticker search: the session-token request failed; type 0 was loading the popular
 * tags, type 1 the sticker search.
 */
public final class TagServerErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final int type;
    public final int page;

    public TagServerErrorListener(StickerSearchFragment fragment, int type, int page) {
        this.fragment = fragment;
        this.type = type;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StickerSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.showSnackbar(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet));
        // Any type other than 0 is treated as the sticker search.
        if (type == 0) {
            StickerSearchFragment.onPopularTagsLoaded(fragment, page, true);
        } else {
            StickerSearchFragment.onStickersLoaded(fragment, page, true);
        }
    }
}
