/*
 * Handles a successful popular-tags page response for StickerSearchFragment. It first stops the
 * refresh, removes the loading footer and calls showTagErrorState. Then, if the fragment is still
 * attached and the response has data, a next-page flag and a code, it appends the tags whose ids
 * are not already in fragment.popularTags and notifies tagAdapter of the inserted range. An empty
 * tag list shows the empty state. When more pages exist, the next page number is stored in
 * tagAdapter.payload.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Objects;

public final class PopularTagResponseListener
        implements Response.Listener {

    public final StickerSearchFragment fragment;
    /**
     * The page number this response answers. It decides between first-page and append handling.
     */
    public final Integer page;

    public PopularTagResponseListener(StickerSearchFragment fragment, Integer pageNo) {
        this.fragment = fragment;
        this.page = pageNo;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogApiResponse resultModel = (CatalogApiResponse) response;
        Objects.toString(resultModel.getData());
        fragment.stopTagRefresh();
        fragment.removeTagLoadingFooter();
        fragment.showTagErrorState();
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()
                && resultModel.getData() != null
                && resultModel.getData().getIsNextPage() != null
                && resultModel.getCode() != null) {
            if (resultModel.getData().getTagList() != null) {
                resultModel.getData().getTagList().size();
            }
            ArrayList items = resultModel.getData().getTagList();
            ArrayList oldItems = fragment.popularTags;
            if (items != null && resultModel.getData().getTagList().size() > 0 && fragment.tagAdapter != null) {
                resultModel.getData().getTagList().size();
                ArrayList newItems = resultModel.getData().getTagList();
                ArrayList items1 = new ArrayList();
                // The first load takes every tag. Later loads keep only tags whose id matches no
                // existing tag, comparing each new tag with every old one. Example: old ids {1, 2}
                // and new ids {2, 3} add only 3.
                if (oldItems.size() == 0) {
                    items1.clear();
                    items1.addAll(newItems);
                } else if (newItems != null && newItems.size() != 0) {
                    for (Tag newItem : (ArrayList<Tag>) newItems) {
                        int newId = newItem.getId();
                        boolean isEqual = false;
                        for (Tag oldItem : (ArrayList<Tag>) oldItems) {
                            if (oldItem != null && oldItem.getId() != null && oldItem.getId().intValue() == newId) {
                                isEqual = true;
                            }
                        }

                        if (!isEqual) {
                            items1.add(newItem);
                        }
                    }
                }

                ArrayList items2 = new ArrayList(items1);
                // On page 1, if no new tags remain, onPopularTagsLoaded gets the next-page flag.
                // Later pages always append, even when the range is empty.
                if (page.intValue() == 1) {
                    if (items2.size() > 0) {
                        items2.size();
                        // The insertion start is the adapter list's size read before popularTags
                        // grows.
                        int start = ((ArrayList) fragment.tagAdapter.dataList).size();
                        oldItems.addAll(items2);
                        fragment.tagAdapter.notifyItemRangeInserted(start, items2.size());
                    } else {
                        StickerSearchFragment.onPopularTagsLoaded(fragment, page, resultModel.getData().getIsNextPage());
                    }
                } else {
                    int start = ((ArrayList) fragment.tagAdapter.dataList).size();
                    oldItems.addAll(items2);
                    fragment.tagAdapter.notifyItemRangeInserted(start, items2.size());
                }
            } else {
                fragment.showTagEmpty();
            }

            if (fragment.tagAdapter != null) {
                resultModel.getData().getIsNextPage();
                ((ArrayList) fragment.tagAdapter.dataList).size();
                oldItems.size();
                if (resultModel.getData().getIsNextPage()) {
                    // The next page to request is stored as payload, e.g. page 2 stores 3.
                    fragment.tagAdapter.payload = page.intValue() + 1;
                    fragment.tagAdapter.getClass();
                } else {
                    fragment.tagAdapter.getClass();
                }
            }
        }
    }
}
