/*
 * Handles a successful session-token response for FontFragment. A non-empty token is stored in
 * AppConfig and in AppStateManager's pending list, and then the request that needed it is retried:
 * mode 1 retries with no arguments, mode 2 retries with option, and any other mode only stores the
 * token.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener implements Response.Listener {
    public final FontFragment fragment;
    public final int mode;
    public final int option;

    public SessionTokenListener(FontFragment fragment, int mode, int option) {
        this.fragment = fragment;
        this.mode = mode;
        this.option = option;
    }

    @Override
    public final void onResponse(Object obj) {
        FontFragment fontFragment = this.fragment;
        SessionResponse sessionResponse = (SessionResponse) obj;
        // If the fragment has left its activity, or the response, its body or its token is null,
        // the response is dropped with no failure callback.
        if (AppUtils.isContextValid(fontFragment.activity) && fontFragment.isAdded() && sessionResponse != null && sessionResponse.getResponse() != null && sessionResponse.getResponse().getSessionToken() != null) {
            String sessionToken = sessionResponse.getResponse().getSessionToken();
            if (sessionToken == null || sessionToken.length() <= 0) {
                FontFragment.onSessionTokenFailed(fontFragment);
            } else if (AppStateManager.getPendingList() != null) {
                AppConfig.getInstance().sessionToken = sessionToken;
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                int requestMode = this.mode;
                if (requestMode != 1) {
                    if (requestMode == 2) {
                        fontFragment.retryRequest(this.option);
                    }
                } else {
                    fontFragment.retryRequest();
                }
            }
        }
    }
}
