/*
 * Continues the staggered sticker search once a session-token request answers, but only while the
 * fragment is attached and its activity valid. A non-empty token is stored in the shared
 * pending-list state, and the request that needed it runs again with the kept page and refresh
 * flag; an empty or missing token ends that load instead.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Staggered sticker search: a new session token arrived. It is stored and the pending request
 * resumes, type 0 the popular tags, type 1 the sticker search.
 */
public final class TagServerResponseListener implements Response.Listener {
    public final StickerSearchFragment fragment;
    public final int type;
    public final int page;
    public final Boolean refresh;
    public final String tag;

    public TagServerResponseListener(StickerSearchFragment fragment, int type, int page, Boolean refresh, String tag) {
        this.fragment = fragment;
        this.type = type;
        this.page = page;
        this.refresh = refresh;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object response) {
        StickerSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CatalogResponse2 sessionResponse = (CatalogResponse2) response;
        CatalogResponse2.Payload data = sessionResponse != null ? sessionResponse.getData() : null;
        String sessionToken = data != null ? data.getSessionToken() : null;
        // A null response, payload or token, or an empty token, stops the matching refresh and
        // shows the empty state, and nothing is retried.
        if (sessionToken == null || sessionToken.length() == 0) {
            if (type == 0) {
                fragment.stopTagRefresh();
                fragment.showTagEmpty();
            } else {
                fragment.stopStickerRefresh();
                fragment.showStickerEmpty();
            }
            return;
        }
        AppStateManager.getPendingList().setSessionToken(sessionToken);
        if (type == 0) {
            fragment.loadPopularTags(page, refresh);
        } else {
            fragment.searchStickers(refresh, page, tag);
        }
    }
}
