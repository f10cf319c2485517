package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Template json of SvgSmartViewFragment by id: the session token response of fetchPublicJson
 * (the token is stored and the json asked for again), and the error of fetchJsonDetail (400 asks
 * for a new token, 401 keeps the token the server sent and asks again, anything else shows the
 * error).
 */
public final class FetchPageListener implements Response.Listener, Response.ErrorListener {
    public final SvgSmartViewFragment fragment;
    public final int jsonId;

    public FetchPageListener(SvgSmartViewFragment fragment, int jsonId) {
        this.fragment = fragment;
        this.jsonId = jsonId;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        SvgSmartViewFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded() && response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                fragment.fetchJsonDetail(jsonId);
                return;
            }
        }
        fragment.hideProgressBar();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SvgSmartViewFragment fragment = this.fragment;
        fragment.hideProgressBar();
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int errCode = FontUtils.getStatusCode(apiError);
            if (errCode == 400) {
                fragment.fetchPublicJson(jsonId);
                return;
            }
            if (errCode == 401) {
                String token = apiError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppStateManager.getPendingList().setSessionToken(token);
                    fragment.fetchJsonDetail(jsonId);
                }
                return;
            }
        }
        fragment.showSnackbar(ErrorMessages.getErrorMessage(error));
    }
}
