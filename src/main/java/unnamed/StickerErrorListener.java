/*
 * Handles a failed Volley request for StickerMainFragment by hiding its progress indicator and
 * then either retrying through the fragment or showing its error view. A 401 with a non-empty
 * cause stores that cause as the session token before refetching stickers.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed catalog request of the sticker catalog: 400 (no token) logs in as guest again, 401
 * takes the new token from the cause and asks again, anything else shows the error view.
 */
public final class StickerErrorListener implements Response.ErrorListener {
    public final StickerMainFragment fragment;
    /**
     * Passed unchanged to fetchStickers on the 401 retry.
     */
    public final Boolean showLoader;

    public StickerErrorListener(StickerMainFragment fragment, Boolean showLoader) {
        this.fragment = fragment;
        this.showLoader = showLoader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden before the attachment check, so the loader goes away even when the fragment is
        // gone.
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        // The later branches act on the fragment, so they run only while its host activity is
        // valid and it is added.
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            switch (FontUtils.getStatusCode(apiError)) {
                case 400:
                    fragment.fetchCategories();
                    return;
                case 401: {
                    String cause = apiError.getErrCause();
                    // A 401 with a null or empty cause does not retry and falls through to the
                    // error view.
                    if (cause != null && !cause.isEmpty()) {
                        AppStateManager.getPendingList().setSessionToken(cause);
                        fragment.fetchStickers(showLoader);
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            error.printStackTrace();
        }
        // Reached on a 401 without a cause, on any other status code, and on errors that are not
        // ApiError.
        StickerMainFragment.updateErrorVisibility(fragment);
    }
}
