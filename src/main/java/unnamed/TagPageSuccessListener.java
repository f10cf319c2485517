package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Sticker search: a page of popular tags arrived. Its tags go at the end of the tag list, and
 * page 1 with no tags shows the tag empty state.
 */
public final class TagPageSuccessListener implements Response.Listener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;

    public TagPageSuccessListener(StickerSearchFragment2 fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopTagRefresh();
        fragment.removeTagLoadingItem();
        CatalogApiResponse catalogApiResponse = (CatalogApiResponse) response;
        CatalogApiResponse.TagData data = catalogApiResponse != null ? catalogApiResponse.getData() : null;
        ArrayList<Tag> tags = data != null ? data.getTagList() : null;
        if (tags != null && tags.size() > 0) {
            int start = fragment.tagList.size();
            fragment.tagList.addAll(tags);
            if (fragment.tagAdapter != null) {
                fragment.tagAdapter.notifyItemRangeInserted(start, tags.size());
            }
        }
        fragment.showTagEmpty();
    }
}
