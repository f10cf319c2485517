package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sticker search: a swipe on the popular tags reloads them from page 1, the retry row of the tag
 * list loads the given page again, and the scroll position shows or hides the to-top button.
 */
public final class TagRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ColorSelectionListener {
    public final StickerSearchFragment2 fragment;
    public final StickerSearchFragment searchFragment;

    public TagRefreshListener(StickerSearchFragment2 fragment) {
        this.fragment = fragment;
        this.searchFragment = null;
    }

    public TagRefreshListener(StickerSearchFragment fragment) {
        this.fragment = null;
        this.searchFragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment != null) {
            fragment.resetTags();
        } else {
            searchFragment.loadInitialTags();
        }
    }

    @Override
    public final void onColorSelected(int page) {
        if (fragment != null) {
            fragment.loadTagPage(page, Boolean.FALSE);
        } else {
            searchFragment.loadPopularTags(page, Boolean.FALSE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        View button = fragment != null ? fragment.btnBottomTop : searchFragment.scrollTopButton;
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
