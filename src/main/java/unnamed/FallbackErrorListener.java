package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of AddTextBottomSheetFragment.fetchFallbackData's token request: it is only logged.
 */
public final class FallbackErrorListener implements Response.ErrorListener {

    public FallbackErrorListener() {
    }

    /** The same for BackgroundListFragment.loadFallbackPage's token request. */
    public FallbackErrorListener(Object owner) {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
