/*
 * Shows effect catalogs as tabs in a pager. onViewCreated wires a CategoryPagerAdapter to the
 * pager and the tab strip, then calls retryLoad. retryLoad posts a Volley request for the pattern
 * sub-category; CatalogResponseListener and ErrorResponseListener are given this fragment to
 * handle the reply. The static helpers read the shared items list and the error and empty views,
 * and refreshAdapter turns items into pages. Views may be null before onCreateView, which is why
 * most helpers check them first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The sticker effect screen: the effect catalogs as tabs, one ScrollFlagHolder page of effect
 * images per catalog. A picked image goes back as "sticker_effect_img_path".
 */
public class ItemFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds CatalogItem objects; refreshAdapter casts each one, so anything else here throws
     * ClassCastException there.
     */
    public final ArrayList items = new ArrayList<>();
    public View loadingView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public CategoryPagerAdapter pagerAdapter;
    public int selectedTabIndex = 0;
    public final int tabPosition = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_effect_fragment_main, container, false);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        loadingView = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        // The error view doubles as a retry button (see onClick).
        errorView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 7));
        // The first load shows the loading view.
        retryLoad(Boolean.TRUE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            // Finishes the host activity only when the fragment still has one; otherwise the tap
            // does nothing.
            if (activity != null) {
                activity.finish();
            }
        } else if (view.getId() == R.id.errorView) {
            // The error view is hidden before retrying, so a second tap cannot start another
            // request until the error view shows again.
            errorView.setVisibility(View.GONE);
            retryLoad(Boolean.TRUE);
        }
    }

    /**
     * Requests the effect catalogs with the session token (Bearer); the answer goes to
     * CatalogResponseListener, errors to ErrorResponseListener.
     */
    public final void retryLoad(Boolean showLoading) {
        // Returns without a request when the context is gone or the fragment is detached, so no
        // reply can land on a dead screen.
        if (!AppUtils.isContextValid(context) || !isAdded()) {
            return;
        }
        CatalogPageRequest request = new CatalogPageRequest();
        // The sub-category id comes from a string resource, so a non-numeric value throws
        // NumberFormatException here.
        request.setSubCategoryId(Integer.parseInt(getString(R.string.pattern_sub_cat_id)));
        request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        String body = new Gson().toJson(request, CatalogPageRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppStateManager.getPendingList().getSessionToken());
        if (showLoading && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        JsonRequest call = new JsonRequest(ApiConstants.patternsUrl, body, CatalogResponse.class, headers,
                new CatalogResponseListener(this), new ErrorResponseListener(this, showLoading));
        call.setShouldCache(false);
        // Volley's own cache is off. The retry policy allows one retry with backoff multiplier
        // 1.0, which in Volley doubles the timeout for that retry.
        call.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0F));
        FontUtils.enqueueRequest(context, call);
    }

    /**
     * Empties the catalogs and rebuilds the pages, leaving the pager with no tabs.
     */
    public final void clearItems() {
        items.clear();
        refreshAdapter(this);
    }

    /** Hides the error and empty views. */
    public static void showContent(ItemFragment fragment) {
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    /** With no catalogs the error view (tap to retry) shows. */
    public static void showError(ItemFragment fragment) {
        if (fragment.errorView != null && fragment.emptyView != null) {
            // The error view shows only when no catalogs are held, so a failed reload keeps the
            // existing tabs visible.
            fragment.errorView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    /** With no catalogs the empty view shows. */
    public static void updateEmptyState(ItemFragment fragment) {
        if (fragment.errorView != null && fragment.emptyView != null) {
            fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the pages from items: one ScrollFlagHolder per catalog, unlocked when the catalog is
     * free, the user is ad-free or the catalog was bought.
     */
    public static void refreshAdapter(ItemFragment fragment) {
        CategoryPagerAdapter adapter = fragment.pagerAdapter;
        // Returns silently before onViewCreated has built the adapter and found the pager.
        if (adapter == null || fragment.viewPager == null) {
            return;
        }
        ArrayList<Integer> purchased = MultiTypeCallback.getPurchasedCatalogIds();
        adapter.fragments.clear();
        adapter.titles.clear();
        // Detaching and reattaching the adapter makes the pager drop its old pages and build new
        // ones from the refilled lists.
        fragment.viewPager.setAdapter(null);
        for (Object o : fragment.items) {
            CatalogItem catalog = (CatalogItem) o;
            ScrollFlagHolder page = new ScrollFlagHolder();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalog.getCatalogId());
            // For example, catalog 12 with isFree 0, a user who is not ad-free and purchased ids
            // [12] gives true; an isFree of null counts as not free.
            bundle.putBoolean("is_free", (catalog.getIsFree() != null && catalog.getIsFree() == 1)
                    || AppStateManager.getPendingList().isAdFree()
                    || (purchased != null && purchased.contains(catalog.getCatalogId())));
            page.setArguments(bundle);
            adapter.addFragment(page, catalog.getName());
        }
        fragment.viewPager.setAdapter(adapter);
    }
}
