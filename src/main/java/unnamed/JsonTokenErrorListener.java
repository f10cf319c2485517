package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of TextEffectListFragment.fetchJsonWithoutCache's token request: it is only logged.
 */
public final class JsonTokenErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
