package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Staggered sticker search: a page of results arrived. Its stickers go at the end of the list,
 * the adapter learns whether it was the last page, and page 1 with nothing found shows the empty
 * state.
 */
public final class StickerSuccessListener implements Response.Listener {
    public final StickerSearchFragment fragment;
    public final Integer page;

    public StickerSuccessListener(StickerSearchFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        StickerSearchFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopStickerRefresh();
        fragment.removeStickerLoadingFooter();
        StickerResponse stickerResponse = (StickerResponse) response;
        ImageListResponse data = stickerResponse != null ? stickerResponse.getData() : null;
        ArrayList<ImageListResponse.ImageItem> items = data != null ? data.getResult() : null;
        if (items != null && items.size() > 0) {
            int start = fragment.stickerItems.size();
            fragment.stickerItems.addAll(items);
            fragment.stickerCache.addAll(items);
            if (fragment.stickerAdapter != null) {
                fragment.stickerAdapter.notifyItemRangeInserted(start, items.size());
            }
        }
        if (fragment.stickerAdapter != null) {
            fragment.stickerAdapter.loadPage = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        }
        fragment.showStickerEmpty();
    }
}
