/*
 * Handles a successful response to one page request made by SvgSmartViewFragment. It first hides
 * the loading footer and error views. When the activity is still valid and the response carries
 * data with a hasNextPage value, it appends the received DesignItems to the fragment's items list
 * and tells the adapter which range was inserted. Items whose jsonId is already in the list are
 * dropped, and each kept item's sample image is preloaded. Last it stores paging state on the
 * adapter: the next page number while more pages remain, or cleared loading flags and hasMorePages
 * once the last page arrives.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ItemsResponseListener implements Response.Listener {
    public final SvgSmartViewFragment owner;
    /**
     * The page number this listener was created for; page 1 is handled differently when nothing
     * new arrives.
     */
    public final Integer page;

    public ItemsResponseListener(SvgSmartViewFragment svgSmartViewFragment, Integer page) {
        this.owner = svgSmartViewFragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse2 itemsResponse = (CatalogResponse2) response;
        SvgSmartViewFragment svgSmartViewFragment = this.owner;
        svgSmartViewFragment.clearLoadingState();
        svgSmartViewFragment.removeLoadingFooter();
        View errorView = svgSmartViewFragment.errorView;
        if (errorView != null && svgSmartViewFragment.errorProgressBar != null) {
            errorView.setVisibility(4);
            svgSmartViewFragment.errorProgressBar.setVisibility(4);
        }
        // If any of these checks fails, the method ends after hiding the indicators and leaves the
        // list and the adapter's paging flags untouched.
        if (AppUtils.isContextValid(svgSmartViewFragment.activity) && itemsResponse != null && itemsResponse.getData() != null && itemsResponse.getData().getHasNextPage() != null) {
            ArrayList arrayList = itemsResponse.getData().getItems();
            ArrayList items = svgSmartViewFragment.items;
            Integer page = this.page;
            // A missing or empty item list goes straight to onDataLoaded with the page number and
            // hasNextPage.
            if (arrayList != null && itemsResponse.getData().getItems().size() > 0) {
                svgSmartViewFragment.imageAdapter.isPremium = Boolean.FALSE;
                itemsResponse.getData().getItems().size();
                ArrayList received = itemsResponse.getData().getItems();
                ArrayList newItems = new ArrayList<>();
                // When the fragment has no items yet, the whole page is taken as is, with no
                // duplicate check and no image preloading on this path.
                if (items.size() == 0) {
                    newItems.clear();
                    newItems.addAll(received);
                } else if (received != null && received.size() != 0) {
                    // Each received item is compared with every existing one, so the cost grows
                    // with both list sizes. Example: existing jsonIds 3 and 5 and received 5 and 7
                    // leave only 7 in newItems, and only 7's sample image is requested.
                    for (DesignItem designItem : (ArrayList<DesignItem>) received) {
                        int jsonId = designItem.getJsonId();
                        int n = 0;
                        for (DesignItem existing : (ArrayList<DesignItem>) items) {
                            if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == jsonId) {
                                n = 1;
                            }
                        }
                        if (n == 0) {
                            newItems.add(designItem);
                            String sampleImg = designItem.getSampleImg();
                            // appPrefs is created on first use from the fragment's activity and
                            // reused for later images.
                            if (svgSmartViewFragment.appPrefs == null) {
                                Activity activity = svgSmartViewFragment.activity;
                                svgSmartViewFragment.appPrefs = new AppStateManager(activity);
                            }
                            svgSmartViewFragment.appPrefs.loadImage(sampleImg, new ImageLoadListener(7), new ErrorCallback(1), Priority.IMMEDIATE);
                        }
                    }
                }
                ArrayList toInsert = new ArrayList<>(newItems);
                // On page 1 an empty result after filtering is reported through onDataLoaded; on
                // later pages the insert branch runs even with zero new items.
                if (page.intValue() == 1) {
                    if (toInsert.size() > 0) {
                        toInsert.size();
                        items.addAll(toInsert);
                        SmartViewAdapter adapter = svgSmartViewFragment.imageAdapter;
                        // The start index is the adapter list's size after the append minus the
                        // count. That equals the old size when adapter.items is the list just
                        // extended: 10 items plus 4 new gives a range starting at 10 with length
                        // 4.
                        adapter.notifyItemRangeInserted(adapter.items.size() - toInsert.size(), toInsert.size());
                    } else {
                        SvgSmartViewFragment.onDataLoaded(svgSmartViewFragment, page, itemsResponse.getData().getHasNextPage());
                    }
                } else {
                    items.addAll(toInsert);
                    SmartViewAdapter adapter = svgSmartViewFragment.imageAdapter;
                    adapter.notifyItemRangeInserted(adapter.items.size() - toInsert.size(), toInsert.size());
                }
            } else {
                SvgSmartViewFragment.onDataLoaded(svgSmartViewFragment, page, itemsResponse.getData().getHasNextPage());
            }
            if (svgSmartViewFragment.imageAdapter != null) {
                // hasNextPage was checked for null above, so unboxing it here cannot throw.
                if (itemsResponse.getData().getHasNextPage()) {
                    // selectedId holds the next page to request: a response for page 2 with more
                    // pages sets it to 3.
                    svgSmartViewFragment.imageAdapter.selectedId = page.intValue() + 1;
                    svgSmartViewFragment.imageAdapter.isLoadingMore = Boolean.TRUE;
                } else {
                    svgSmartViewFragment.imageAdapter.isLoadingMore = Boolean.FALSE;
                    svgSmartViewFragment.clearLoadingState();
                    svgSmartViewFragment.removeLoadingFooter();
                    if (!svgSmartViewFragment.hasMorePages) {
                        ArrayList extraItems = new ArrayList<>();
                        ImageListResponse imageListResponse = svgSmartViewFragment.gson.fromJson(svgSmartViewFragment.bgImageRes, ImageListResponse.class);
                        if (imageListResponse != null && imageListResponse.getResult() != null) {
                            imageListResponse.getResult().size();
                        }
                        if (extraItems.size() > 0) {
                            items.addAll(extraItems);
                            SmartViewAdapter adapter = svgSmartViewFragment.imageAdapter;
                            adapter.notifyItemInserted(adapter.items.size());
                            svgSmartViewFragment.hasMorePages = true;
                        }
                    }
                    svgSmartViewFragment.hasMorePages = true;
                }
            }
        }
    }
}
