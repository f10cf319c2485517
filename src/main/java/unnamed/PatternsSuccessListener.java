package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Pattern catalogs: the catalog list arrived. It replaces the loaded catalogs, the tabs are
 * rebuilt and the stored catalog's tab is opened; an empty list shows the empty view.
 */
public final class PatternsSuccessListener implements Response.Listener {
    public final PatternCatalogFragment fragment;

    public PatternsSuccessListener(PatternCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        PatternCatalogFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        CatalogResponse catalogResponse = (CatalogResponse) response;
        ArrayList<CatalogItem> list = catalogResponse != null && catalogResponse.getResponse() != null
                ? catalogResponse.getResponse().getCatalogList() : null;
        if (list != null && list.size() > 0) {
            fragment.catalogs.clear();
            fragment.catalogs.addAll(list);
            PatternCatalogFragment.rebuildTabs(fragment);
            fragment.selectInitialTab();
        }
        PatternCatalogFragment.showEmptyState(fragment);
    }
}
