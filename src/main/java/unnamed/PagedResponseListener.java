package unnamed;

import android.view.animation.AnimationUtils;

import com.android.volley.Response;
import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Handles one page of results. page is the page number this request asked for.
 */
public final class PagedResponseListener implements Response.Listener {

    public final TextEffectListFragment fragment;
    public final Integer page;

    public PagedResponseListener(TextEffectListFragment fragment, Integer num) {
        this.fragment = fragment;
        this.page = num;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse2 response = (CatalogResponse2) obj;
        TextEffectListFragment fragment = this.fragment;
        // Footer and loading rows are removed first, so they disappear even when the response is
        // rejected below.
        fragment.removeFooterItem();
        fragment.removeLoadingItem();
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            // 8 is View.GONE and 4 is View.INVISIBLE.
            fragment.errorView.setVisibility(8);
            fragment.errorProgressBar.setVisibility(4);
        }
        // Nothing changes, paging state included, unless the fragment is attached with a valid
        // activity and the response carries a next-page flag.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded() && response != null && response.getData() != null && response.getData().getHasNextPage() != null) {
            if (response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                fragment.adapter.loading = Boolean.FALSE;
                response.getData().getItems().size();
                ArrayList newItems = response.getData().getItems();
                ArrayList filteredItems = new ArrayList();
                ArrayList currentItems = fragment.items;
                // When the list is empty, the whole page is taken without the id check.
                if (currentItems.size() == 0) {
                    filteredItems.clear();
                    filteredItems.addAll(newItems);
                } else if (newItems != null && newItems.size() != 0) {
                    // skip templates whose id is already in the list
                    for (Object obj2 : newItems) {
                        DesignItem item = (DesignItem) obj2;
                        int id = item.getJsonId();
                        boolean isDuplicate = false;
                        // Each new template is compared against every current one. A current item
                        // with a null id never counts as a match.
                        for (Object obj3 : currentItems) {
                            DesignItem existingItem = (DesignItem) obj3;
                            if (existingItem != null && existingItem.getJsonId() != null && existingItem.getJsonId().intValue() == id) {
                                isDuplicate = true;
                            }
                        }
                        if (!isDuplicate) {
                            filteredItems.add(item);
                        }
                    }
                }
                ArrayList listToAdd = new ArrayList(filteredItems);
                // The entry animation runs only for page 1 while the list holds at most one item.
                if (this.page.intValue() == 1) {
                    if (currentItems.size() == 0 || currentItems.size() == 1) {
                        fragment.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom));
                        fragment.recyclerView.scheduleLayoutAnimation();
                    }
                    if (listToAdd.size() > 0) {
                        listToAdd.size();
                        currentItems.addAll(listToAdd);
                        fragment.adapter.notifyItemRangeInserted(fragment.adapter.itemList.size() - listToAdd.size(), listToAdd.size());
                    } else {
                        // Page 1 with nothing new goes to onItemsLoaded. Later pages simply add
                        // the filtered list, even when it is empty.
                        TextEffectListFragment.onItemsLoaded(fragment, this.page, response.getData().getHasNextPage());
                    }
                } else {
                    currentItems.addAll(listToAdd);
                    fragment.adapter.notifyItemRangeInserted(fragment.adapter.itemList.size() - listToAdd.size(), listToAdd.size());
                }
            } else {
                TextEffectListFragment.onItemsLoaded(fragment, this.page, response.getData().getHasNextPage());
            }
            response.getData().getHasNextPage();
            // loadKey moves to page + 1 only when more pages exist. loadPage is rewritten on
            // every accepted response.
            if (response.getData().getHasNextPage()) {
                fragment.adapter.loadKey = this.page.intValue() + 1;
                fragment.adapter.loadPage = Boolean.TRUE;
                return;
            }
            fragment.adapter.loadPage = Boolean.FALSE;
        }
    }
}
