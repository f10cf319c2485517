/*
 * Turns the template catalogs into tabs and pager pages. refreshContent prefers the categories
 * already held in AppStateManager. Otherwise loadCatalogs calls the sub-category endpoint with the
 * stored bearer token, or first asks for a session whose listener calls refreshContent again.
 * Results arrive in onResponse and failures in FeaturedErrorListener, which may renew the token
 * and call reloadData. onRequestFailed shows a tappable error view only while no catalogs are
 * shown, and selectPage holds a catalog id until showCatalogs has built the pages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * First tab of the home screen: a tab list of the template catalogs over a pager that holds one
 * SampleImageListFragment per catalog. The catalogs come from the synced category list, or from
 * the server when that list is still empty.
 */
public class FeaturedFragment extends BaseFragment
        implements ItemClickListener2, View.OnClickListener, Response.Listener<CatalogResponse> {
    /**
     * Set from baseActivity on attach and cleared on detach; the reply paths check it with
     * isContextValid before they touch views.
     */
    public Activity activity;
    /**
     * Null before onCreateView and after onDestroyView; the methods that replies can reach check
     * it first.
     */
    public FeaturedBinding binding;
    public MultiTypeAdapter3 adapter;
    public TextPagerAdapter pagerAdapter;
    /**
     * Refilled in place by showCatalogs and never replaced, because the tab adapter holds this
     * same list.
     */
    public final ArrayList<CatalogItem> catalogs = new ArrayList<>();
    public Gson gson;
    /**
     * Parsed from the sticker_sub_cat_id string on attach and sent as the sub-category of the
     * catalog request. A value that is not a plain integer makes parseInt throw here.
     */
    public int subCategoryId = 0;
    // catalog whose page is to be shown once the pages exist (-1: none)
    public int selectedCatalogId = -1;

    /**
     * Static so that listeners can call it with the fragment. The message appears only when the
     * host is a NEWBusinessCardMainActivity, and an exception from the snackbar is printed instead
     * of thrown.
     */
    public static void showErrorMessage(FeaturedFragment fragment, String message) {
        try {
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()
                    && fragment.activity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) fragment.activity).showSnackbar(message);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gson == null) {
            gson = new Gson();
        }
        // Created empty so that selectPage can search its pageIds before any catalog arrives;
        // showCatalogs replaces it with a filled one.
        pagerAdapter = new TextPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured, container, false);
        binding = FeaturedBinding.bind(view);
        return binding.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) binding.recyclerView).setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MultiTypeAdapter3(1);
        // The tab adapter reads catalogs by reference, so refilling that list and calling
        // notifyDataSetChanged is enough to update the tabs.
        adapter.items = catalogs;
        adapter.host = activity;
        adapter.source = this;
        adapter.selectedPosition = 0;
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new PageChangeListener(this, 4));
        ((RelativeLayout) binding.errorView).setOnClickListener(this);
        // Runs for each new view, so coming back to the tab rebuilds the pages from the stored
        // categories or asks the server again.
        refreshContent();
    }

    // Builds the pages from the synced category list, or asks the server for the catalogs.
    public final void refreshContent() {
        // A copy is taken, and an empty stored list sends the request to the server instead.
        ArrayList<CatalogItem> list = new ArrayList<>(AppStateManager.getPendingList().getCategoryList());
        if (list.size() > 0) {
            showCatalogs(list);
        } else {
            loadCatalogs();
        }
    }

    /**
     * Reached from the error view tap and after a 401 token renewal. It shows the progress bar,
     * then asks the server even if stored categories exist.
     */
    public final void reloadData() {
        if (binding != null) {
            ((ProgressBar) binding.errorProgressBar).setVisibility(View.VISIBLE);
        }
        loadCatalogs();
    }

    public final void loadCatalogs() {
        String token = AppStateManager.getPendingList().getSessionToken();
        // With no token, a session is requested first. Its listener calls refreshContent, which
        // comes back here once the token is stored and the category list is still empty.
        if (token == null || token.length() == 0) {
            requestSession();
            return;
        }
        CatalogPageRequest data = new CatalogPageRequest();
        data.setSubCategoryId(subCategoryId);
        String json = gson.toJson(data, CatalogPageRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        // For example, a stored token abc is sent as the header value Bearer abc.
        headers.put("Authorization", "Bearer ".concat(token));
        JsonRequest<CatalogResponse> request = new JsonRequest<>(ApiConstants.SUB_CATEGORY_URL, json,
                CatalogResponse.class, headers, this, new FeaturedErrorListener(this));
        // The request is built either way but queued only while the fragment is attached, so a
        // call after detach does nothing.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            // The first try waits ApiConstants.TIMEOUT. It allows one retry, whose timeout Volley
            // grows by itself times the multiplier 1, so the retry waits twice as long.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    // Asks for a new guest session token; FeaturedTokenListener stores it and refreshes.
    public final void requestSession() {
        // The session endpoint gets an empty JSON object and no headers, and its errors go through
        // FeaturedErrorListener like the catalog request.
        JsonRequest<CatalogResponse> request = new JsonRequest<>(ApiConstants.SESSION_TOKEN_URL, "{}",
                CatalogResponse.class, null, new FeaturedTokenListener(this), new FeaturedErrorListener(this));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    /**
     * Hides the spinner. The error view appears only when no catalog is on screen, so a failed
     * refresh keeps the pages already shown.
     */
    public final void onRequestFailed() {
        if (binding != null) {
            ((ProgressBar) binding.errorProgressBar).setVisibility(View.INVISIBLE);
            if (catalogs.isEmpty()) {
                ((RelativeLayout) binding.errorView).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onResponse(CatalogResponse response) {
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        // A null reply, a null body or an empty catalog list all count as a failure.
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null
                && response.getResponse().getCatalogList().size() > 0) {
            showCatalogs(response.getResponse().getCatalogList());
        } else {
            onRequestFailed();
        }
    }

    // One tab and one SampleImageListFragment page per catalog.
    public final void showCatalogs(ArrayList<CatalogItem> list) {
        // Views may be gone when a late reply arrives. The catalogs are then not stored either, so
        // the next view loads them again.
        if (binding == null) {
            return;
        }
        catalogs.clear();
        catalogs.addAll(list);
        ViewPager viewPager = (ViewPager) binding.viewPager;
        // The old adapter is unset and a new one is built for each list, instead of the old one's
        // page lists being edited in place.
        viewPager.setAdapter(null);
        pagerAdapter = new TextPagerAdapter(this, getChildFragmentManager());
        for (CatalogItem catalog : catalogs) {
            // A null featured flag is passed as 0.
            int isFeatured = catalog.getIsFeatured() != null ? catalog.getIsFeatured() : 0;
            pagerAdapter.pageFragments.add(SampleImageListFragment.newInstance(ApiConstants.ORIENTATION,
                    catalog.getCatalogId(), isFeatured, catalog.getName()));
            pagerAdapter.pageTitles.add(catalog.getName());
            // pageIds lines up by index with pageFragments and pageTitles, which lets selectPage
            // turn a catalog id into a pager position.
            pagerAdapter.pageIds.add(catalog.getCatalogId());
        }
        viewPager.setAdapter(pagerAdapter);
        // The tab highlight goes back to the first tab.
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        ((RelativeLayout) binding.errorView).setVisibility(View.GONE);
        ((ProgressBar) binding.errorProgressBar).setVisibility(View.INVISIBLE);
        // A catalog chosen before the pages existed is shown now; selectPage clears the id once it
        // finds it.
        if (selectedCatalogId != -1) {
            selectPage(selectedCatalogId);
        }
    }

    // Shows the page of the given catalog; before the pages exist the id is kept for later.
    public final void selectPage(int catalogId) {
        // Stored first, so an id not yet in the pages stays pending. For example, with pages for
        // ids 5, 9 and 12, selectPage(9) moves to index 1 and resets the id to -1. selectPage(20)
        // keeps 20 until a later showCatalogs lists it.
        selectedCatalogId = catalogId;
        if (binding != null && pagerAdapter != null) {
            int index = pagerAdapter.pageIds.indexOf(catalogId);
            if (index != -1) {
                ((ViewPager) binding.viewPager).setCurrentItem(index);
                selectedCatalogId = -1;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.errorView) {
            reloadData();
        }
    }

    // A tab click shows that catalog's page.
    @Override
    public final void onItemClick(int position, Object item) {
        // The tab position equals the page index, because tabs and pages are built from the same
        // catalogs list in the same order.
        if (binding != null && position >= 0 && position < catalogs.size()) {
            ((ViewPager) binding.viewPager).setCurrentItem(position);
        }
    }

    @Override
    public final void onItemClick(int position, String text) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter's source is cleared so it no longer refers to this fragment. catalogs and
        // pagerAdapter are kept for the next view.
        if (adapter != null) {
            adapter.source = null;
            adapter = null;
        }
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // From here the activity checks fail, so late replies are dropped.
        activity = null;
    }
}
