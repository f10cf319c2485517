/*
 * Volley listener that takes a CatalogResponse2 and, while the owning CatalogFragment is still
 * attached to a valid activity, saves a non-empty session token from it together with the app's
 * pending list, then reloads the catalog.
 */
package unnamed;

import com.android.volley.Response;

public final class CatalogSessionTokenListener implements Response.Listener{
    public final CatalogFragment owner;
    public final int mode;
    public CatalogSessionTokenListener (CatalogFragment catalogFragment) {
        this.owner= catalogFragment;
        mode=1;

    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse2 catalogResponse2 = (CatalogResponse2) response;
        CatalogFragment catalogFragment=owner;
        // The response is ignored when the fragment is detached, the activity is gone, or the
        // response or its data is null.
        if(ActivityUtils.isContextValid(catalogFragment.baseActivity) && catalogFragment.isAdded() && catalogResponse2!=null && catalogResponse2.getData()!=null){

            String sessionToken=catalogResponse2.getData().getSessionToken();
            if(sessionToken!=null && sessionToken.length()>0){
                FontUtils.saveSessionToken(catalogResponse2,AppStateManager.getPendingList());
                // The constructor always sets mode to 1, so every saved token is followed by
                // reloadData(false).
                if(mode==1){
                    catalogFragment.reloadData(false);

                }
            }
        }

    }
}
