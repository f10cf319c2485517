/*
 * One listener object serves either of the two search fragments. Exactly one of its two fields is
 * set, by whichever constructor ran, and each callback branches on that to run the same steps on
 * the matching fragment.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sticker search: a swipe on the result list runs the search again, and a tapped popular tag is
 * put in the search box and searched.
 */
public final class StickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener, TagSelectionListener {
    public final StickerSearchFragment2 fragment;
    public final StickerSearchFragment searchFragment;

    public StickerRefreshListener(StickerSearchFragment2 fragment) {
        this.fragment = fragment;
        this.searchFragment = null;
    }

    public StickerRefreshListener(StickerSearchFragment fragment) {
        this.fragment = null;
        this.searchFragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // A null fragment means the other constructor ran, so searchFragment is not null here.
        if (fragment != null) {
            fragment.startSearch(fragment.searchQuery);
        } else {
            searchFragment.performSearch(searchFragment.defaultKeyword);
        }
    }

    @Override
    public final void onTagSelected(String tagName) {
        if (fragment != null) {
            // The tag is stored as the query before searching, so a later swipe refresh repeats
            // this tag and not the older query.
            fragment.searchQuery = tagName;
            if (fragment.searchedTag != null) {
                fragment.searchedTag.setText(tagName);
            }
            fragment.startSearch(tagName);
        } else {
            searchFragment.defaultKeyword = tagName;
            if (searchFragment.searchInput != null) {
                searchFragment.searchInput.setText(tagName);
            }
            searchFragment.performSearch(tagName);
        }
    }
}
