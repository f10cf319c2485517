/*
 * Volley success listener. When the catalog response carries a non-empty session token and the
 * owning fragment is still added to a valid activity, it saves the token and then calls loadPage
 * with the position and refresh flag given at construction. Any other response is silently
 * ignored.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener implements Response.Listener {
    public final SampleImageListFragment owner;
    public final int position;
    public final Boolean refresh;

    public SessionResponseListener(SampleImageListFragment owner, int position, Boolean refresh) {
        this.owner = owner;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(Object t) {
        CatalogResponse catalogResponse = (CatalogResponse) t;
        SampleImageListFragment owner = this.owner;
        if (AppUtils.isContextValid(owner.activity) && owner.isAdded() && catalogResponse != null && catalogResponse.getResponse() != null && catalogResponse.getResponse().getSessionToken() != null) {
            String sessionToken = catalogResponse.getResponse().getSessionToken();
            // An empty token is treated the same as a missing one.
            if (sessionToken != null && sessionToken.length() > 0) {
                FontUtils.saveSessionToken(catalogResponse, AppStateManager.getPendingList());
                owner.loadPage(position, refresh);
            }
        }
    }
}
