/*
 * Handles one page of tag results for a SearchTagFragment. It clears the loading UI, merges tags
 * not already shown into templateItems, tells templateAdapter which rows were inserted, and
 * records whether another page exists. pageNumber is the page this listener was created for. It
 * decides both the empty-page handling and the value stored on the adapter. An empty page, or a
 * page 1 whose tags are all duplicates, goes to SearchTagFragment.onTemplatesLoaded with the
 * next-page flag.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PageLoadListener implements Response.Listener {
    public final SearchTagFragment fragment;
    public final Integer pageNumber;

    public PageLoadListener(SearchTagFragment fragment, Integer pageNumber) {
        this.fragment = fragment;
        this.pageNumber = pageNumber;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        CatalogApiResponse catalogApiResponse = (CatalogApiResponse) obj;
        Objects.toString(catalogApiResponse.getData());
        SearchTagFragment searchTagFragment = this.fragment;
        // The loading UI is reset before any check, so it is cleared even when the response is
        // then ignored.
        searchTagFragment.stopTemplateRefresh();
        searchTagFragment.removeTemplateLoader();
        // 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE: the progress bar leaves the
        // layout, the empty view is hidden but keeps its space, and the list is shown.
        searchTagFragment.binding.includeError.progressBar.setVisibility(8);
        searchTagFragment.binding.tagEmptyView.setVisibility(4);
        searchTagFragment.binding.swipeRefreshLayout.setVisibility(0);

        // Nothing is merged unless the activity is usable, the fragment is added, and data,
        // isNextPage and code are all present.
        if (AppUtils.isContextValid(searchTagFragment.activity) && searchTagFragment.isAdded() && catalogApiResponse.getData() != null && catalogApiResponse.getData().getIsNextPage() != null) {
            if (catalogApiResponse.getCode() != null) {
                ArrayList tags = catalogApiResponse.getData().getTagList();
                ArrayList arrayList = searchTagFragment.templateItems;
                Integer num = this.pageNumber;
                if (tags == null || catalogApiResponse.getData().getTagList().size() <= 0) {
                    SearchTagFragment.onTemplatesLoaded(searchTagFragment, num, catalogApiResponse.getData().getIsNextPage());
                } else {
                    searchTagFragment.templateAdapter.showSearch = Boolean.FALSE;
                    int size = catalogApiResponse.getData().getTagList().size();
                    List tags2 = catalogApiResponse.getData().getTagList();
                    ArrayList arrayList2 = new ArrayList();
                    // With no existing items, the page is taken whole, without checking for
                    // duplicates inside it.
                    if (arrayList.size() == 0) {
                        arrayList2.clear();
                        arrayList2.addAll(tags2);
                    } else {
                        // Keep only tags whose id is not already in the list.
                        if (tags2 != null && tags2.size() != 0) {
                            Iterator it = tags2.iterator();
                            while (it.hasNext()) {
                                Tag tag = (Tag) it.next();
                                // Each new tag scans every existing tag and compares int ids.
                                // Existing tags with a null id never match. The cost grows with
                                // existing size times page size.
                                int id = tag.getId();
                                Iterator it2 = arrayList.iterator();
                                boolean z = false;
                                while (it2.hasNext()) {
                                    Tag tag2 = (Tag) it2.next();
                                    if (tag2 != null && tag2.getId() != null && tag2.getId().intValue() == id) {
                                        z = true;
                                    }
                                }
                                if (!z) {
                                    arrayList2.add(tag);
                                }
                            }
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(arrayList2);
                    // On page 1, a page with nothing new counts as empty. Later pages always
                    // append and notify, even with zero new tags.
                    if (num.intValue() == 1) {
                        if (arrayList3.size() > 0) {
                            arrayList3.size();
                            arrayList.addAll(arrayList3);
                            TagListAdapter tagListAdapter = searchTagFragment.templateAdapter;
                            // The inserted range starts at the old size: with 10 existing and 3
                            // new tags, the size becomes 13 and rows 10 to 12 are announced.
                            tagListAdapter.notifyItemRangeInserted(arrayList.size() - arrayList3.size(), arrayList3.size());
                        } else {
                            SearchTagFragment.onTemplatesLoaded(searchTagFragment, num, catalogApiResponse.getData().getIsNextPage());
                        }
                    } else {
                        arrayList.addAll(arrayList3);
                        TagListAdapter tagListAdapter2 = searchTagFragment.templateAdapter;
                        tagListAdapter2.notifyItemRangeInserted(arrayList.size() - arrayList3.size(), arrayList3.size());
                    }
                }
                if (searchTagFragment.templateAdapter != null) {
                    searchTagFragment.templateAdapter.tags.size();
                    arrayList.size();
                    // When more pages exist, pageNumber plus one is stored in selectedId and
                    // showLine is set; otherwise showLine is cleared.
                    if (catalogApiResponse.getData().getIsNextPage()) {
                        searchTagFragment.templateAdapter.selectedId = num.intValue() + 1;
                        searchTagFragment.templateAdapter.showLine = Boolean.TRUE;
                        return;
                    } else {
                        searchTagFragment.templateAdapter.showLine = Boolean.FALSE;
                        return;
                    }
                }
                return;
            }
        }
    }
}
