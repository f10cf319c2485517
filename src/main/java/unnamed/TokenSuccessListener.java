/*
 * Finishes the token step of a sticker-search page load. Once the fragment is confirmed as still
 * attached, a usable token is saved to shared state and the tag or sticker page request is sent
 * again with its saved page, refresh flag and query. Without a token, the matching list stops
 * refreshing and shows its empty state.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Sticker search: a new session token arrived. It is stored and the pending request resumes,
 * type 0 the tag page, type 1 the sticker page.
 */
public final class TokenSuccessListener implements Response.Listener {
    public final StickerSearchFragment2 fragment;
    public final int requestType;
    public final int page;
    public final Boolean isRefresh;
    public final String searchText;

    public TokenSuccessListener(StickerSearchFragment2 fragment, int requestType, int page, Boolean isRefresh, String searchText) {
        this.fragment = fragment;
        this.requestType = requestType;
        this.page = page;
        this.isRefresh = isRefresh;
        this.searchText = searchText;
    }

    @Override
    public final void onResponse(Object response) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CatalogResponse sessionResponse = (CatalogResponse) response;
        // A null response or a null body both yield a null token, which is handled like an empty
        // one below.
        String sessionToken = sessionResponse != null && sessionResponse.getResponse() != null
                ? sessionResponse.getResponse().getSessionToken() : null;
        if (sessionToken == null || sessionToken.length() == 0) {
            // Any requestType other than 0 is treated as a sticker request, both here and in the
            // retry.
            if (requestType == 0) {
                fragment.stopTagRefresh();
                fragment.showTagEmpty();
            } else {
                fragment.stopStickerRefresh();
                fragment.showStickerEmpty();
            }
            return;
        }
        // saveSessionToken receives the whole response, not the extracted string.
        FontUtils.saveSessionToken(sessionResponse, AppStateManager.getPendingList());
        if (requestType == 0) {
            // searchText is forwarded only to the sticker page load; the tag load has no query.
            fragment.loadTagPage(page, isRefresh);
        } else {
            fragment.loadStickerPage(isRefresh, page, searchText);
        }
    }
}
