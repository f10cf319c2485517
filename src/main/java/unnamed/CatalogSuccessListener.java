package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Response of TextThemeFragment.fetchTextItems: the text catalogs replace catalogList, the pages
 * and tabs are rebuilt from them, and the empty view shows when there are none.
 */
public final class CatalogSuccessListener implements Response.Listener {
    public final TextThemeFragment fragment;

    public CatalogSuccessListener(TextThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        TextThemeFragment fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) obj;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null
                && !response.getResponse().getCatalogList().isEmpty()) {
            fragment.catalogList.clear();
            fragment.catalogList.addAll(response.getResponse().getCatalogList());
            TextThemeFragment.populateTabs(fragment);
        }
        TextThemeFragment.updateEmptyView(fragment);
    }
}
