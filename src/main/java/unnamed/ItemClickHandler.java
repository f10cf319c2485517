package unnamed;

import android.view.View;

/**
 * Smart-view search: a tapped popular tag is put in the search box and searched; the result
 * list's "load more" row asks for its page, and the scroll position shows or hides the to-top
 * button.
 */
public final class ItemClickHandler implements TagSelectionListener, ColorSelectionListener {
    public final SmartViewSearchFragment fragment;

    public ItemClickHandler(SmartViewSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTagSelected(String tagName) {
        if (fragment.searchEditText != null) {
            fragment.searchEditText.setText(tagName);
        }
        fragment.applySearchQuery(tagName);
        fragment.hideKeyboard();
    }

    @Override
    public final void onColorSelected(int page) {
        fragment.fetchSearchResults(Boolean.FALSE, page, fragment.currentQuery);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (fragment.scrollToTopButton != null) {
            fragment.scrollToTopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
