/*
 * Volley success listener that takes a session-token response for a StickerSearchFragment and then
 * resumes the request that needed the token. The constructor records which request to resume: mode
 * 0 repeats loading popular tags, and mode 1 repeats a sticker search with the same request code,
 * flag and label. A non-empty token is saved through FontUtils before the retry. A missing or
 * empty token stops the matching refresh spinner and shows the empty state instead. Nothing
 * happens once the fragment's activity is no longer valid.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.Objects;

public final class SessionLoginListener implements Response.Listener {
  public final StickerSearchFragment owner;
  public final int mode;
  public final int requestCode;
  public final Boolean flag;
  public final String label;

  public SessionLoginListener(StickerSearchFragment owner, int mode, int requestCode,
                                 Boolean flag, String label) {
    this.owner = owner;
    this.mode = mode;
    this.requestCode = requestCode;
    this.flag = flag;
    this.label = label;
  }

  @Override
  public final void onResponse(Object response) {
    // The cast assumes the request was typed for CatalogResponse; any other response type throws
    // ClassCastException here.
    CatalogResponse payload = (CatalogResponse) response;
    StickerSearchFragment fragment = owner;

    if (AppUtils.isContextValid(fragment.activity)) {
      Objects.toString(payload);
      int type = mode;

      if (payload != null && payload.getResponse() != null &&
          payload.getResponse().getSessionToken() != null) {
        String sessionToken = payload.getResponse().getSessionToken();
        if (sessionToken != null && sessionToken.length() > 0) {
          FontUtils.saveSessionToken(payload, AppStateManager.getPendingList());

          Boolean flag = this.flag;
          int requestCode = this.requestCode;

          // Mode values other than 0 and 1 fall through every switch and do nothing.
          switch (type) {
            case 0:
              fragment.loadPopularTags(requestCode, flag);
              break;
            case 1:
              fragment.searchStickers(flag, requestCode, label);
              break;
            default:
          }
        } else {
          // An empty token is treated like a missing one, so the user sees the empty state instead
          // of an endless spinner.
          switch (type) {
            case 0:
              SwipeRefreshLayout tagRefresh = fragment.tagRefreshLayout;
              if (tagRefresh != null) tagRefresh.setRefreshing(false);
              fragment.showTagEmpty();
              break;
            case 1:
              SwipeRefreshLayout stickerRefresh = fragment.stickerRefreshLayout;
              if (stickerRefresh != null) stickerRefresh.setRefreshing(false);
              fragment.showStickerEmpty();
              break;
            default:
          }
        }
      } else {
        Objects.toString(payload);

        switch (type) {
          case 0:
            SwipeRefreshLayout tagRefresh = fragment.tagRefreshLayout;
            if (tagRefresh != null) tagRefresh.setRefreshing(false);
            fragment.showTagEmpty();
            break;
          case 1:
            SwipeRefreshLayout stickerRefresh = fragment.stickerRefreshLayout;
            if (stickerRefresh != null) stickerRefresh.setRefreshing(false);
            fragment.showStickerEmpty();
            break;
          default:
        }
      }
    }
  }
}
