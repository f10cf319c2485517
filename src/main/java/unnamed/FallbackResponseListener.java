/*
 * Handles the guest token reply for one text template id. A usable token is saved in the shared
 * app state, and fetchTextData runs again for the same itemId; any other outcome only hides the
 * progress bar.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Session token response of AddTextBottomSheetFragment.fetchFallbackData: the token is stored and
 * the template request for itemId runs again.
 */
public final class FallbackResponseListener implements Response.Listener {
    public final AddTextBottomSheetFragment fragment;
    public final int itemId;

    public FallbackResponseListener(AddTextBottomSheetFragment fragment, int itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final void onResponse(Object obj) {
        AddTextBottomSheetFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        // A reply that arrives after the fragment has left its activity is dropped without
        // touching any view.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getResponse() != null) {
            String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && !sessionToken.isEmpty()) {
                AppStateManager.getPendingList().setSessionToken(sessionToken);
                AddTextBottomSheetFragment.fetchTextData(fragment, itemId);
                return;
            }
        }
        fragment.hideDefaultProgressBar();
    }
}
