/*
 * One Volley success listener for two screens. Which constructor built it decides the branch: a
 * set backgroundList handles a StickerResponse page, otherwise the text theme branch handles a
 * CatalogResponse. The casts mean each instance must be attached to a request whose response has
 * the matching type.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response;

/**
 * Response of TextThemeFragment.fetchTextItems: the text catalogs replace catalogList, the pages
 * and tabs are rebuilt from them, and the empty view shows when there are none.
 */
public final class CatalogSuccessListener implements Response.Listener {
    public final TextThemeFragment fragment;
    public final BackgroundListFragment backgroundList;
    public final int page;

    public CatalogSuccessListener(TextThemeFragment fragment) {
        this.fragment = fragment;
        this.backgroundList = null;
        this.page = 0;
    }

    /**
     * One page of a background catalog's images (a StickerResponse): the images not yet listed
     * are appended, and the adapter learns the next page to ask for, if there is one.
     */
    public CatalogSuccessListener(BackgroundListFragment backgroundList, int page) {
        this.fragment = null;
        this.backgroundList = backgroundList;
        this.page = page;
    }

    @Override
    public final void onResponse(Object obj) {
        if (backgroundList != null) {
            onBackgroundPage((StickerResponse) obj);
            return;
        }
        TextThemeFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        // The progress indicator is hidden before the attachment check, so it disappears even when
        // the result is then dropped.
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A null, missing or empty catalog list keeps the catalogs already shown; the empty view
        // is updated either way.
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null
                && !response.getResponse().getCatalogList().isEmpty()) {
            fragment.catalogList.clear();
            fragment.catalogList.addAll(response.getResponse().getCatalogList());
            TextThemeFragment.populateTabs(fragment);
        }
        TextThemeFragment.updateEmptyView(fragment);
    }

    private void onBackgroundPage(StickerResponse response) {
        BackgroundListFragment fragment = backgroundList;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // The loading rows are cleared before the response is checked, so even an empty response
        // removes them.
        fragment.removeProgressItem();
        fragment.removeLoadingItem();
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        if (response == null || response.getData() == null) {
            return;
        }
        // A missing flag counts as no next page.
        boolean hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        ArrayList<ImageListResponse.ImageItem> newItems = unlisted(fragment.imageList, response.getData().getResult());
        if (newItems.size() > 0) {
            int start = fragment.imageList.size();
            fragment.imageList.addAll(newItems);
            fragment.adapter.notifyItemRangeInserted(start, newItems.size());
        } else if (page == 1) {
            BackgroundListFragment.finishLoad(fragment, page, false);
        }
        if (fragment.adapter != null) {
            fragment.adapter.loading = Boolean.FALSE;
            // For example, after page 2 loads, the next request asks for page 3, and loadPage says
            // whether to ask at all.
            fragment.adapter.loadKey = page + 1;
            fragment.adapter.loadPage = hasNextPage;
        }
    }

    /** The result's items whose image id is not among the listed items yet (a null result gives none). */
    static ArrayList<ImageListResponse.ImageItem> unlisted(List<?> listed, List<ImageListResponse.ImageItem> result) {
        ArrayList<ImageListResponse.ImageItem> newItems = new ArrayList<>();
        if (result != null) {
            for (ImageListResponse.ImageItem item : result) {
                boolean found = false;
                for (Object existing : listed) {
                    // Assumes every listed entry is an ImageItem; null entries are skipped.
                    Integer id = existing == null ? null : ((ImageListResponse.ImageItem) existing).getImgId();
                    // intValue makes two different Integer objects with the same value match. An
                    // item with a null id never matches, so it is always added.
                    if (id != null && item.getImgId() != null && id.intValue() == item.getImgId().intValue()) {
                        found = true;
                        break;
                    }
                }
                // Only ids already listed are checked, not earlier ids in the same result. With
                // listed ids {1,2} and a result of {2,3,3}, both 3s are added.
                if (!found) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }
}
