/*
 * Handles the guest-login reply of the sticker screen. After checking that the fragment is still
 * attached to a valid activity, a non-empty session token is saved and fetchStickers is called
 * with TRUE. A null reply, a missing body or an empty token all end in the error state.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Guest login answer for the sticker catalog: the session token is kept and the catalogs are
 * requested with it.
 */
public final class CategorySuccessListener implements Response.Listener<CatalogResponse> {
    public final StickerMainFragment fragment;

    public CategorySuccessListener(StickerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatalogResponse response) {
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getResponse() != null) {
            String token = response.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                FontUtils.saveSessionToken(response, AppStateManager.getPendingList());
                fragment.fetchStickers(Boolean.TRUE);
                return;
            }
        }
        StickerMainFragment.updateErrorVisibility(fragment);
    }
}
