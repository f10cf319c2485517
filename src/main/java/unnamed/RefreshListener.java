package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Template search: a swipe on the tag list loads it again from page 1; the result list's "load
 * more" row asks for its page again, and scrolling far enough shows the back-to-top button.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ColorSelectionListener {
    public final SearchTagFragment fragment;

    public RefreshListener(SearchTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reloadTemplates();
    }

    @Override
    public final void onColorSelected(int page) {
        fragment.loadSearchTags(Boolean.FALSE, page, fragment.query);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        fragment.binding.btnBottomTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
