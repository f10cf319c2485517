package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Sticker search: a page of search results arrived. Its stickers go at the end of the list, the
 * adapter learns whether a next page exists, and page 1 with nothing found shows the empty state.
 */
public final class StickerPageSuccessListener implements Response.Listener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;

    public StickerPageSuccessListener(StickerSearchFragment2 fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopStickerRefresh();
        fragment.removeStickerLoadingItem();
        StickerResponse stickerResponse = (StickerResponse) response;
        ImageListResponse data = stickerResponse != null ? stickerResponse.getData() : null;
        ArrayList<ImageListResponse.ImageItem> items = data != null ? data.getResult() : null;
        if (items != null && items.size() > 0) {
            int start = fragment.stickerList.size();
            fragment.stickerList.addAll(items);
            fragment.searchedStickerList.addAll(items);
            if (fragment.stickerAdapter != null) {
                fragment.stickerAdapter.notifyItemRangeInserted(start, items.size());
            }
        }
        if (fragment.stickerAdapter != null) {
            fragment.stickerAdapter.hasMore = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        }
        fragment.showStickerEmpty();
    }
}
