package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Template search: a page of the tag list arrived. Its tags go at the end of the list, the adapter
 * asks next for the following page while the server says there is one, and page 1 with no tags
 * shows the empty state. (SearchTagFragment names this CatalogResponseListener, a name the
 * pattern catalog's listener already has.)
 */
public final class TagPageResponseListener implements Response.Listener {
    public final SearchTagFragment fragment;
    public final Integer page;

    public TagPageResponseListener(SearchTagFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        SearchTagFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopTemplateRefresh();
        fragment.removeTemplateLoader();
        CatalogApiResponse catalogApiResponse = (CatalogApiResponse) response;
        CatalogApiResponse.TagData data = catalogApiResponse != null ? catalogApiResponse.getData() : null;
        ArrayList<Tag> tags = data != null ? data.getTagList() : null;
        if (tags != null && tags.size() > 0) {
            int start = fragment.templateItems.size();
            fragment.templateItems.addAll(tags);
            if (fragment.templateAdapter != null) {
                fragment.templateAdapter.notifyItemRangeInserted(start, tags.size());
            }
        }
        if (fragment.templateAdapter != null) {
            fragment.templateAdapter.selectedId = page + 1;
            fragment.templateAdapter.showSearch = data != null && Boolean.TRUE.equals(data.getIsNextPage());
            fragment.templateAdapter.showLine = Boolean.FALSE;
        }
        fragment.updateTemplateEmptyState();
    }
}
