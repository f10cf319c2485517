/*
 * Passes both forms of the window-inset callback, with and without relative padding, to
 * SearchView's static methods h and g. Each call supplies the stored SearchView along with the
 * view and insets it receives, and returns their result.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, InsetsCallback {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        return SearchView.h(this.searchView, view, windowInsets);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets, ViewUtils.RelativePadding relativePadding) {
        return SearchView.g(this.searchView, view, windowInsets, relativePadding);
    }
}
