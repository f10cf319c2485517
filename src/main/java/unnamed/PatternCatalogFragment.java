/*
 * Shows pattern catalogs as tabs over a pager of PatternListFragment pages and hands the chosen
 * pattern back to its caller. onAttach takes the host activity, reads the sub-category id and
 * creates the pager adapter; onCreateView binds the views; onViewCreated wires clicks and calls
 * loadPatterns, which posts a token-authorised catalog request or, with no session token, falls
 * back to loadCatalogs. The static helpers rebuildTabs, showErrorState and showEmptyState take the
 * fragment as host and work on its shared fields, chiefly the catalogs list and the adapter's page
 * lists. onDestroyView drops view references, while onDestroy and onDetach clear the catalogs and
 * services.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.background.bkg_options.bg_pattern.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Of the ItemClickListener2 methods, only onItemClick(int, Object) acts; the other overloads and
 * onItemChecked have empty bodies.
 */
public class PatternCatalogFragment extends BaseFragment implements View.OnClickListener, ItemClickListener2 {
    public Activity activity;
    public View rootView;
    public LinearLayout anchorView;
    public MyViewPager viewPager;
    public AppStateManager userSession;
    public RelativeLayout emptyView, errorView;
    /**
     * Catalogs shown as tabs; rebuildTabs builds one page per entry, and whether it is empty
     * decides if onViewCreated shows the loading indicator and which overlay the state helpers
     * show.
     */
    public final ArrayList<CatalogItem> catalogs = new ArrayList<>();
    /**
     * Bundle.getInt returns 0 for a missing key, so when arguments exist without an orientation
     * entry this becomes 0, not 1; the value is forwarded to every page and to the search
     * fragment.
     */
    public int orientation = 1;
    public FrameLayout bannerAdContainer;
    public TextPagerAdapter pagerAdapter;
    public MultiTypeCallback catalogStore;
    /**
     * When true, pages built by rebuildTabs get the pattern listener and the
     * come_from_pattern_dialog flag.
     */
    public boolean comeFromPatternDialog = false;
    public TabLayout tabLayout;
    /**
     * Page selected by selectInitialTab when the stored catalog id is not among the loaded
     * catalogs.
     */
    public final int defaultTabPosition = 1;
    public int selectedTabIndex = 0;
    public int tabPositionEffects;
    public static final int INITIAL_INDEX = 0;
    public TextView titleView, progressIndicator;
    public ImageView moreAppButton, searchButton, cancelButton;
    /**
     * Kept so onDestroyView can stop the endlessly repeating pulse on the more-app button.
     */
    private YoYo.YoYoString pulseAnimation;
    public ProgressBar errorProgressBar;
    /**
     * Receives picked pattern paths; handed to each page in rebuildTabs when comeFromPatternDialog
     * is set, and always to the search fragment.
     */
    public AttachmentHelper patternListener;
    /**
     * Parsed from a string resource in onAttach and sent as the sub-category of the catalog page
     * request.
     */
    public int subCategoryId = 0;
    public StickerSearchFragment2 searchFragment;
    public Gson gson;
    /**
     * Rebuilt in rebuildTabs from the purchased catalog ids and used there to unlock paid
     * catalogs.
     */
    public final ArrayList<Integer> selectedCatalogIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set in onAttach, which the fragment lifecycle runs before onCreate, so it is
        // non-null here.
        userSession = new AppStateManager(activity.getApplicationContext());
        catalogStore = new MultiTypeCallback(activity);
        if (gson == null)
            gson = new Gson();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
            boolean isComeFromHomeCreate = bundle.getBoolean("is_come_from_home_create");
            comeFromPatternDialog = bundle.getBoolean("come_from_pattern_dialog");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppStateManager.getPendingList().isAdFree();

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        if (errorView != null)
            errorView.setOnClickListener(this);

        // The pulse repeats forever; any Throwable while starting it is logged so the click
        // listeners below still get set.
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(Animation.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (moreAppButton != null)
            moreAppButton.setOnClickListener(this);

        if (searchButton != null)
            searchButton.setOnClickListener(this);
        // A first load, with no catalogs yet, shows the progress indicator; when the view is
        // rebuilt and the catalogs survived, the refresh runs without it.
        loadPatterns(catalogs.size() > 0 ? false : true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copied from the base class field baseActivity; the services built in onCreate depend on
        // it.
        activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer
        // string, failing the attach.
        subCategoryId = Integer.parseInt(getString(R.string.pattern_sub_cat_id));
        // One adapter per attach; onDestroyView drops it and onCreateView creates another.
        pagerAdapter = new TextPagerAdapter(PatternCatalogFragment.this, getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Same check as in onPause: for an ad-free user the banner container and the more-app
            // button are hidden; errors are logged, not thrown.
            if (AppStateManager.getPendingList().isAdFree()) {
                if (bannerAdContainer != null)
                    bannerAdContainer.setVisibility(View.GONE);
                if (moreAppButton != null) {
                    moreAppButton.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (AppStateManager.getPendingList().isAdFree()) {
                if (bannerAdContainer != null)
                    bannerAdContainer.setVisibility(View.GONE);
                if (moreAppButton != null) {
                    moreAppButton.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.pattern_fragment_main_new, container, false);
        RelativeLayout toolBarLayout = rootView.findViewById(R.id.layToolBarPattern);
        viewPager = (MyViewPager) rootView.findViewById(R.id.viewpager);
        progressIndicator = (TextView) rootView.findViewById(R.id.txtProgressIndicator);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        moreAppButton = rootView.findViewById(R.id.btnMoreApp);
        searchButton = rootView.findViewById(R.id.btnSearch);
        titleView = rootView.findViewById(R.id.txtAppTitle);
        anchorView = rootView.findViewById(R.id.anchorView);
        errorView = (RelativeLayout) rootView.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.emptyView);

        errorProgressBar = (ProgressBar) rootView.findViewById(R.id.errorProgressBar);
        TextView errorTitleView = (TextView) rootView.findViewById(R.id.labelError);
        bannerAdContainer = (FrameLayout) rootView.findViewById(R.id.bannerAdView);

        // Keeps three pages on each side of the current one alive, so nearby catalog pages are not
        // recreated on every swipe.
        viewPager.setOffscreenPageLimit(3);
        // onDestroyView clears the adapter, so a view rebuilt within the same attach needs a new
        // one.
        if (pagerAdapter == null)
            pagerAdapter = new TextPagerAdapter(PatternCatalogFragment.this, getChildFragmentManager());
        if (titleView != null)
            titleView.setText(getString(R.string.pattern));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                // Cancel closes the whole host activity, not just this fragment.
                activity.finish();
                break;

            case R.id.errorView:
                // Retry from the error view shows the spinner and reloads with the loading
                // indicator.
                errorProgressBar.setVisibility(View.VISIBLE);
                loadPatterns(true);
                break;

            case R.id.btnMoreApp:
                if (ActivityUtils.isContextValid(activity)) {
                    AppStoreLauncher.openAppStore(activity);
                }
                break;
            case R.id.btnSearch:
                // Search jumps the pager to its first page.
                if (viewPager != null)
                    viewPager.setCurrentItem(INITIAL_INDEX);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a page request carrying subCategoryId and a cache flag, then posts it with a Bearer
     * header; success and failure go to PatternsSuccessListener and PatternsErrorListener, which
     * receive this fragment and isShowLoading.
     */
    public final void loadPatterns(Boolean isShowLoading) {
        String apiUrl = ApiConstants.patternsUrl;
        CatalogPageRequest stickerRequest = new CatalogPageRequest();
        stickerRequest.setSubCategoryId(subCategoryId);
        // The cache flag is 1 when API caching is on or when no app state is available, and 0
        // otherwise.
        if (AppStateManager.getPendingList() != null)
            stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        else {
            stickerRequest.setIsCacheEnable(1);
        }
        String sessionToken = AppStateManager.getPendingList().getSessionToken();

        // Without a session token fall back to the public catalog list
        if (sessionToken == null || sessionToken.length() == 0) {
            loadCatalogs();
            // Returning here means no progress indicator is shown and no authorised request is
            // built for this call.
            return;
        }

        if (gson == null)
            gson = new Gson();

        // The same JSON string is the request body and, further down, the request_json parameter
        // next to api_name.
        String requestData = gson.toJson(stickerRequest, CatalogPageRequest.class);

        // isShowLoading is a boxed Boolean, so a null argument throws NullPointerException when
        // unboxed here.
        if (isShowLoading && progressIndicator != null)
            progressIndicator.setVisibility(View.VISIBLE);

        HashMap<String, String> headers = new HashMap<>();
        // The header value is the literal prefix plus the token; a token abc gives Bearer abc.
        String bearerToken = "Bearer " + sessionToken;
        headers.put("Authorization", bearerToken);

        JsonRequest<CatalogResponse> catalogsRequest = new JsonRequest<CatalogResponse>(
                apiUrl,
                requestData,
                CatalogResponse.class,
                headers,
                new PatternsSuccessListener(this),
                new PatternsErrorListener(this, isShowLoading)
        );

        // The request is only queued while the activity is valid and the fragment is added.
        if (ActivityUtils.isContextValid(activity) && isAdded()) {
            catalogsRequest.addParam("api_name", apiUrl);
            catalogsRequest.addParam("request_json", requestData);
            catalogsRequest.setShouldCache(true);
            // 86400000 ms is 24 hours; with caching off, the entry under this request's cache key
            // is invalidated instead, with the flag false.
            if (AppStateManager.getPendingList().isApiCachingEnabled())
                catalogsRequest.setCacheTtl(86400000L);
            else {
                FontUtils.getCache(activity).invalidate(catalogsRequest.getCacheKey(), false);
            }

            int timeoutMs = ApiConstants.timeoutMs;
            // The per-attempt timeout comes from ApiConstants; the retry count and backoff
            // multiplier are Volley's defaults.
            catalogsRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeoutMs,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            FontUtils.enqueueRequest(activity, catalogsRequest);
        }
    }

    /**
     * Posts an empty JSON object with no headers to the catalog URL; results go to
     * PatternTokenListener and PatternTokenErrorListener, which receive this fragment.
     */
    public final void loadCatalogs() {
        String apiUrl = ApiConstants.catalogUrl;
        String requestData = "{}";
        JsonRequest<CatalogResponse2> request = new JsonRequest<CatalogResponse2>(
                apiUrl,
                requestData,
                CatalogResponse2.class,
                null,
                new PatternTokenListener(PatternCatalogFragment.this),
                new PatternTokenErrorListener(PatternCatalogFragment.this));

        if (ActivityUtils.isContextValid(activity) && isAdded()) {
            // Unlike loadPatterns, this response is never cached.
            request.setShouldCache(false);
            int timeoutMs = ApiConstants.timeoutMs;
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            FontUtils.enqueueRequest(activity, request);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the activity and services and empties catalogs; onDetach repeats the same steps,
        // so either path leaves the fragment without a host and with no catalogs.
        super.onDestroy();
        if (activity != null)
            activity = null;

        if (userSession != null)
            userSession = null;

        if (catalogStore != null)
            catalogStore = null;

        if (catalogs != null)
            catalogs.clear();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null)
            activity = null;

        if (userSession != null)
            userSession = null;

        if (catalogStore != null)
            catalogStore = null;

        if (catalogs != null)
            catalogs.clear();

    }

    @Override
    public void onDestroyView() {
        // Releases view references only; catalogs and services outlive the view, which is why
        // onViewCreated can skip the loading indicator after a rebuild.
        super.onDestroyView();

        if (searchButton != null)
            searchButton = null;

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null)
            pagerAdapter = null;

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        // Listeners are removed from the cancel button and the error view because onViewCreated
        // pointed them at this fragment.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if(emptyView != null){
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null)
            errorProgressBar = null;

        if (progressIndicator != null)
            progressIndicator = null;

        if (titleView != null)
            titleView = null;

        if (pulseAnimation != null) {
            // stop(true) ends the infinite pulse started in onViewCreated.
            pulseAnimation.stop(true);
            pulseAnimation = null;
        }

        if (moreAppButton != null)
            moreAppButton = null;

        if (bannerAdContainer != null)
            bannerAdContainer = null;
    }

    @Override
    public void onItemClick(int position, String item) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position, Object item) {
        // The cast throws ClassCastException for any item that is not a CatalogItem; only a null
        // item is skipped.
        CatalogItem tag = ((CatalogItem) item);
        if (tag != null) {
            // Unlike pages built by rebuildTabs, this fragment gets only catalog_id and
            // orientation, with neither is_free nor come_from_pattern_dialog.
            PatternListFragment backgroundListFragment = new PatternListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", tag.getCatalogId());
            bundle.putInt("orientation", orientation);
            backgroundListFragment.rootLayout = anchorView;
            backgroundListFragment.setArguments(bundle);

            //noinspection ConstantConditions
            if (ActivityUtils.isContextValid(getActivity())) {
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                // Added to the back stack under the class name so Back reverses the replace;
                // commitAllowingStateLoss avoids an exception if the activity state was already
                // saved.
                aVar.addToBackStack(PatternListFragment.class.getName());
                aVar.replace(R.id.layoutTextFragment, backgroundListFragment, PatternListFragment.class.getName());
                aVar.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {

    }

    /**
     * Clears the pager and rebuilds one page and one tab per loaded catalog.
     */
    public static void rebuildTabs(PatternCatalogFragment host) {
        // Step one clears the tabs, pager views and the adapter's three lists and detaches the
        // adapter; a failure here, as in step two, ends the rebuild, while a failure while
        // building pages is only logged.
        try {
            TextPagerAdapter adapter = host.pagerAdapter;
            // Tabs and pager are taken from the adapter's host, which onAttach and onCreateView
            // set to this fragment.
            PatternCatalogFragment adapterHost = (PatternCatalogFragment) adapter.host;
            adapterHost.tabLayout.removeAllTabs();
            adapterHost.viewPager.removeAllViews();
            adapter.pageFragments.clear();
            adapter.pageTitles.clear();
            adapter.pageIds.clear();
            adapterHost.viewPager.setAdapter(null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        host.selectedCatalogIds.clear();

        try {
            ArrayList<Integer> sectionCatalogs = new ArrayList<>();
            // Purchased ids are only read while catalogStore exists, between onCreate and
            // onDestroy or onDetach; otherwise the list stays empty.
            if (host.catalogStore != null)
                sectionCatalogs = new ArrayList<>(MultiTypeCallback.getPurchasedCatalogIds());
            host.selectedCatalogIds.addAll(sectionCatalogs);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            for (int i = 0; i < host.catalogs.size(); i++) {

                PatternListFragment fragment = new PatternListFragment();

                fragment.rootLayout = host.anchorView;

                // Pages only get the listener when opened from the pattern dialog;
                // returnSelectedPattern reads it back from the page for that case.
                if (host.comeFromPatternDialog)
                    fragment.callback = host.patternListener;

                int catalogId = host.catalogs.get(i).getCatalogId();
                String name = host.catalogs.get(i).getName();
                boolean isFree = host.catalogs.get(i).getIsFree() == 1 ? true : false;

                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogId);
                bundle.putInt("orientation", host.orientation);
                if (host.comeFromPatternDialog)
                    bundle.putBoolean("come_from_pattern_dialog", true);
                // A page is unlocked when its catalog is free, the user is ad-free, or its id was
                // purchased; for example id 12 with getIsFree() 0, no ad-free state and purchased
                // ids [12, 30] gives is_free true, while an empty id list gives false.
                if (isFree || AppStateManager.getPendingList().isAdFree())
                    bundle.putBoolean("is_free", true);
                else {
                    boolean isPurchased = host.selectedCatalogIds.size() > 0 ? host.selectedCatalogIds.contains(catalogId) : false;
                    bundle.putBoolean("is_free", isPurchased);
                }
                fragment.setArguments(bundle);

                host.pagerAdapter.pageFragments.add(fragment);
                // The three adapter lists stay index-aligned: page i, its padded title and its
                // catalog id all come from catalogs entry i.
                host.pagerAdapter.pageTitles.add("    " + name + "    ");
                host.pagerAdapter.pageIds.add(host.catalogs.get(i).getCatalogId());
            }


            // Setting the adapter only after the lists are filled gives the pager all pages at
            // once.
            host.viewPager.setAdapter(host.pagerAdapter);
            host.viewPager.addOnPageChangeListener(new PageChangeListener(host, 1));

            if (host.tabLayout != null) {
                // setupWithViewPager creates one tab per adapter page from the padded titles; the
                // loop below then gives each a custom view carrying the unpadded name.
                host.tabLayout.setupWithViewPager(host.viewPager);

                for (int i = 0; i < host.catalogs.size(); i++) {
                    LinearLayout tab = (LinearLayout) LayoutInflater.from(host.activity)
                            .inflate(R.layout.custom_tab_bg, null);
                    TextView title = (TextView) tab.findViewById(R.id.tvTabName);
                    CardView layCardView = (CardView) tab.findViewById(R.id.layCardView);
                    title.setText(host.catalogs.get(i).getName());

                    // getTabAt(i) returns null if there are fewer tabs than catalogs; the
                    // resulting exception is caught and logged by the outer try.
                    host.tabLayout.getTabAt(i).setCustomView(tab);

                    // Only the first tab gets the selected colours here; the others keep the
                    // layout's defaults.
                    if (i == 0) {
                        title.setTextColor(host.getResources().getColor(R.color.color_selected_tab_text));
                        layCardView.setCardBackgroundColor(host.getResources().getColor(R.color.color_selected_tab_bg));
                    }
                }

                host.tabLayout.addOnTabSelectedListener(new TabSelectionHandler(host));

                // Runs last, once tabs and pages exist, so the pager can move to the stored
                // catalog.
                host.selectInitialTab();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Needs errorView, emptyView and errorProgressBar, so it only works while the view exists;
     * with catalogs loaded both overlays are hidden, otherwise the error view shows, and either
     * way the spinner becomes INVISIBLE, keeping its layout space.
     */
    public static void showErrorState(PatternCatalogFragment host) {
        if (host.catalogs != null && host.catalogs.size() != 0) {
            host.errorView.setVisibility(View.GONE);
            host.emptyView.setVisibility(View.GONE);
            host.errorProgressBar.setVisibility(View.INVISIBLE);
        } else {
            host.errorView.setVisibility(View.VISIBLE);
            host.emptyView.setVisibility(View.GONE);
            host.errorProgressBar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the empty view only when no catalogs are loaded, and only then hides the spinner; like
     * showErrorState it needs the view fields.
     */
    public static void showEmptyState(PatternCatalogFragment host) {
        if (host.catalogs != null && host.catalogs.size() != 0) {
            host.emptyView.setVisibility(View.GONE);
            host.errorView.setVisibility(View.GONE);
        } else {
            host.errorProgressBar.setVisibility(View.INVISIBLE);
            host.emptyView.setVisibility(View.VISIBLE);
            host.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the page of the catalog stored in {@link AppState#styleIndex}, or the first one.
     */
    public final void selectInitialTab() {
        // The same guard as findCatalogIndex, so the pager only moves while the fragment is added
        // to a valid activity.
        if (ActivityUtils.isContextValid(activity) && isAdded()) {
            if (this.viewPager != null) {
                if (TextStyleDefaults.styleIndex == 0) {
                    this.viewPager.setCurrentItem(0);
                } else {
                    // A stored id found at index i opens page i + 1; for catalog ids [5, 8, 9] and
                    // styleIndex 8 the index is 1 and page 2 opens. An unknown id opens
                    // defaultTabPosition, page 1, and a styleIndex of 0 opens page 0.
                    int index = findCatalogIndex(TextStyleDefaults.styleIndex);
                    if (this.viewPager != null) {
                        if (index != -1) {
                            this.viewPager.setCurrentItem(index + 1);
                        } else {
                            this.viewPager.setCurrentItem(defaultTabPosition);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan returning the position of the first catalog with this id, or -1 when detached,
     * when the list is empty, or when no id matches.
     */
    private int findCatalogIndex(int catalogId) {
        if (!ActivityUtils.isContextValid(activity) || !isAdded())
            return -1;

        if (this.catalogs != null && this.catalogs.size() > 0) {
            for (int i = INITIAL_INDEX; i < this.catalogs.size(); i++) {
                if (this.catalogs.get(i).getCatalogId() == catalogId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Each call creates a new search fragment and replaces whatever is in fragSearchHost of the
     * child fragment manager, always flagging it as coming from the pattern dialog.
     */
    public final void showSearchFragment() {
        searchFragment = new StickerSearchFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        bundle.putBoolean("come_from_pattern_dialog", true);
        bundle.putInt("logo_sticker_type", 5);
        searchFragment.snackbarAnchor = anchorView;
        searchFragment.setArguments(bundle);
        searchFragment.patternPickCallback = patternListener;
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
        // The tag is StickerSearchFragment's simple name, not StickerSearchFragment2's, so tag
        // lookups must use that name.
        fragmentTransaction.replace(R.id.fragSearchHost, searchFragment, StickerSearchFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the message as a snackbar anchored to anchorView only while the view, activity and
     * attachment all hold; otherwise it is dropped silently.
     */
    public final void showMessage(String message) {
        if (rootView != null && rootView.getRootView() != null &&
                AppUtils.isActivityAlive(activity) && isAdded()) {
            AppUtils.showSnackbarAnchored(
                    activity,
                    rootView.getRootView(),
                    anchorView, message);
        }
    }

    /**
     * Passes the pattern chosen on the current page either to the pattern listener
     * or back to the calling activity as its result.
     */
    public final void returnSelectedPattern() {
        // viewPager is read without a null check, so this must run while the view exists.
        int viewPagerCurrentItem = viewPager.getCurrentItem();
        if (pagerAdapter != null) {
            // currentFragment is kept by the adapter; with none set, nothing happens.
            Fragment currentFragment = pagerAdapter.currentFragment;
            if (currentFragment != null) {

                if ((currentFragment instanceof PatternListFragment)) {
                    PatternListFragment patternsFragment = (PatternListFragment) currentFragment;
                    // From the dialog, the path goes to the page's callback even if null or blank;
                    // otherwise only a non-blank path is returned as RESULT_OK under
                    // pattern_img_path and the activity finishes.
                    if (patternsFragment.fromPatternDialog) {
                        AttachmentHelper attachmentHelper = patternsFragment.callback;
                        if (attachmentHelper != null) {
                            String patternImgPath = patternsFragment.currentFilter;
                            attachmentHelper.attachImage(patternImgPath);
                        }
                    } else {
                        if (ActivityUtils.isContextValid(patternsFragment.activity)) {
                            String patternImgPath = patternsFragment.currentFilter;
                            if (patternImgPath != null && !patternImgPath.trim().isEmpty()) {
                                Intent resultIntent = new Intent(patternsFragment.activity, BackgroundPatternActivityPortrait.class);
                                resultIntent.putExtra("pattern_img_path", patternsFragment.currentFilter);
                                patternsFragment.activity.setResult(Activity.RESULT_OK, resultIntent);
                                patternsFragment.activity.finish();
                            }
                        }
                    }
                }
                // Search pages follow the same two routes, using selectedImagePath and
                // patternPickCallback.
                if ((currentFragment instanceof StickerSearchFragment2)) {
                    StickerSearchFragment2 searchFragment = (StickerSearchFragment2) currentFragment;
                    if (searchFragment.isComeFromPatternDialog) {
                        AttachmentHelper attachmentHelper = searchFragment.patternPickCallback;
                        if (attachmentHelper != null) {
                            String patternImgPath = searchFragment.selectedImagePath;
                            attachmentHelper.attachImage(patternImgPath);
                        }
                    } else {
                        if (ActivityUtils.isContextValid(searchFragment.activity)) {
                            String patternImgPath = searchFragment.selectedImagePath;
                            if (patternImgPath != null && !patternImgPath.trim().isEmpty()) {
                                Intent resultIntent = new Intent(searchFragment.activity, BackgroundPatternActivityPortrait.class);
                                resultIntent.putExtra("pattern_img_path", searchFragment.selectedImagePath);
                                searchFragment.activity.setResult(Activity.RESULT_OK, resultIntent);
                                searchFragment.activity.finish();
                            }
                        }
                    }
                }
            }
        }
    }
}
