/*
 * Reports a failed token request to the user, then hands the failure to the tag or sticker
 * response handler for the same page, as if that page's own request had failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.infographicmaker.R;

/**
 * Sticker search: the session-token request failed; type 0 was loading tags, type 1 stickers.
 */
public final class TokenErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final int requestType;
    public final int page;

    public TokenErrorListener(StickerSearchFragment2 fragment, int requestType, int page) {
        this.fragment = fragment;
        this.requestType = requestType;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StickerSearchFragment2 fragment = this.fragment;
        // Nothing happens once the fragment is detached or its activity is invalid.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // An ApiError shows its own message; any other VolleyError, such as a timeout, shows the
        // no-internet string instead.
        fragment.showMessage(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet));
        // Any requestType other than 0 goes to the sticker handler.
        if (requestType == 0) {
            StickerSearchFragment2.onTagResponse(fragment, page, true);
        } else {
            StickerSearchFragment2.onStickerResponse(fragment, page, true);
        }
    }
}
