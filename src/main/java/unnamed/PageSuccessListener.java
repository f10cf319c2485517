/*
 * Handles a successful template page for SampleImageListFragment. After the fragment and binding
 * checks, it stops the loading UI and hides the error view. It then filters the received templates
 * against fragment.items by jsonId and inserts the new ones. Finally it records whether another
 * page exists, or falls back to other content when the first page brings nothing new.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Volley listener for one page of a catalog's templates; appends the templates not yet listed and
 * updates the paging state of the list.
 */
public final class PageSuccessListener implements Response.Listener<CatalogResponse2> {
    public final SampleImageListFragment fragment;
    public final Integer page;

    public PageSuccessListener(SampleImageListFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(CatalogResponse2 response) {
        SampleImageListFragment fragment = this.fragment;
        // A null binding means the view is already destroyed, so the view updates below would
        // fail.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || fragment.binding == null) {
            return;
        }
        fragment.stopLoading();
        fragment.removeProgressItem();
        ((RelativeLayout) fragment.binding.errorView).setVisibility(View.GONE);
        ((ErrorViewBinding) fragment.binding.includeError).progressView.setVisibility(View.INVISIBLE);
        // A null hasNextPage returns after the loading UI is cleared, leaving the adapter's paging
        // fields unchanged.
        if (response == null || response.getData() == null || response.getData().getHasNextPage() == null) {
            return;
        }
        boolean hasNextPage = response.getData().getHasNextPage();
        ArrayList<DesignItem> received = response.getData().getItems();
        ArrayList<DesignItem> newItems = new ArrayList<>();
        if (received != null) {
            // Linear scan per received item. Items whose jsonId is null never match, so they are
            // always added, and duplicates inside one response are not removed.
            for (DesignItem item : received) {
                boolean listed = false;
                for (DesignItem existing : fragment.items) {
                    if (existing != null && existing.getJsonId() != null && item.getJsonId() != null
                            && existing.getJsonId().intValue() == item.getJsonId().intValue()) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    newItems.add(item);
                }
            }
        }
        if (newItems.size() > 0) {
            // The insert start is the adapter's item count before addAll runs.
            int start = fragment.adapter.items.size();
            fragment.items.addAll(newItems);
            fragment.adapter.notifyItemRangeInserted(start, newItems.size());
        } else if (page == 1) {
            // Empty first page: the fallback is told the list is final when there is no next page.
            SampleImageListFragment.showFallbackContent(fragment, page, !hasNextPage);
        }
        if (fragment.adapter != null) {
            if (hasNextPage) {
                // selectedId holds the next page to ask for
                fragment.adapter.selectedId = page + 1;
                fragment.adapter.isLoadingMore = Boolean.TRUE;
            } else {
                fragment.adapter.isLoadingMore = Boolean.FALSE;
                // hasMore false marks the catalog as fully loaded.
                fragment.hasMore = false;
            }
        }
    }
}
