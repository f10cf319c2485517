/*
 * Lists text-theme catalogs as tabs over a pager and lets the user apply a text from the current
 * page. Once the view exists it requests the catalogs of one sub-category with the stored session
 * token, or calls a separate endpoint when there is no token. populateTabs turns catalogList into
 * one TextEffectListFragment page and one custom tab per catalog, marks each page free or locked
 * and picks the starting page; updateErrorView and updateEmptyView switch the placeholders from
 * the same list. Arguments decide where the fragment lives: inside the add-text sheet, inside the
 * theme dialog, or as a screen whose result goes back to its caller.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class TextThemeFragment extends BaseFragment
        implements View.OnClickListener, ItemClickListener2 {

    public static final int DEFAULT_TAB_INDEX = 0;

    public MyViewPager viewPager;
    public TabLayout tabLayout;
    public Gson gson;

    /**
     * Built in onAttach with this fragment and the child fragment manager. onDestroyView drops it
     * and onCreateView builds a new one when it is null, so a view recreated from the back stack
     * gets a fresh adapter.
     */
    public TextPagerAdapter pagerAdapter;
    public ImageView moreAppButton;
    /**
     * Endless pulse on the more-apps button (repeat(-1)), started in onViewCreated; it keeps
     * running until onDestroyView stops it.
     */
    private YoYo.YoYoString moreAppPulse;


    public FrameLayout bannerAdContainer;

    /**
     * Raw list of CatalogItem that drives the tabs, the placeholder views and selectCatalogTab. It
     * outlives the view but is cleared in onDestroy and onDetach. Whether it is empty when the
     * view is created decides if the loading indicator is shown.
     */
    public final ArrayList catalogList = new ArrayList<>();

    public ProgressBar errorProgressBar;

    public LinearLayout galleryAndSearchLayout;

    public AppStateManager appConfig;
    public MultiTypeCallback catalogRepository;

    public TextView progressIndicator;

    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public TextView titleText;
    public ImageView cancelButton;

    public Activity activity;

    /**
     * Starts at 1, but onCreate overwrites it whenever arguments exist. Bundle.getInt returns 0
     * for a missing key, so arguments without "orientation" give 0, not 1.
     */
    public int orientation = 1;
    /**
     * Parsed in onAttach from a string resource; a non-numeric resource makes Integer.parseInt
     * throw there.
     */
    public int subCategoryIdValue = 0;
    public LinearLayout anchorView;
    public View rootView;
    /**
     * Both come from the arguments and hide the toolbar. If both are true, populateTabs passes
     * pages only the add-text flag, because that branch is tested first.
     */
    public boolean comeFromAddText = false;
    public boolean comeFromThemeDialog = false;
    public final int tabStateFirst = 1;
    public final int tabStateSecond = 2;
    public int pendingTabIndex = 0;

    /**
     * Catalog id from the "catalog_id" argument; in add-text mode populateTabs opens the pager on
     * the page with this id.
     */
    public int selectedCatalogId;
    /**
     * Handed to every page in add-text mode and theme-dialog mode respectively. Nothing in this
     * class assigns them, so they stay null unless set from outside before populateTabs runs.
     */
    public TaggedPair addTextHandler;
    public DispatchHelper themeHandler;
    public EditorListener2 listener;

    /**
     * Refilled with the purchased catalog ids at each populateTabs and used to unlock paid
     * catalogs.
     */
    public final ArrayList addedCatalogIds = new ArrayList<>();

    public TextThemeFragment() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
        this.subCategoryIdValue = Integer.parseInt(getString(R.string.text_effect_sub_cat_id));
        this.pagerAdapter = new TextPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            this.activity.finish();
        } else if (id == R.id.btnMoreApp) {
            if (AppUtils.isActivityAlive(this.activity)) {
                AppStoreLauncher.getInstance();
                AppStoreLauncher.openAppStore(this.activity);
            }
        } else if (id == R.id.errorView) {
            this.errorProgressBar.setVisibility(View.VISIBLE);
            fetchTextItems(Boolean.TRUE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.appConfig = new AppStateManager(this.activity.getApplicationContext());
        this.catalogRepository = new MultiTypeCallback(this.activity);
        if (this.gson == null) {
            this.gson = new Gson();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.orientation = arguments.getInt("orientation");
            arguments.getInt("is_custom_ratio");
            arguments.getInt("is_my_design");
            this.comeFromAddText = arguments.getBoolean("is_come_from_add_text");
            this.comeFromThemeDialog = arguments.getBoolean("come_from_theme_dialog");
            this.selectedCatalogId = arguments.getInt("catalog_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.background_fragment_main, container, false);
        RelativeLayout toolbar = this.rootView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(this.comeFromAddText || this.comeFromThemeDialog ? View.GONE : View.VISIBLE);
        }
        LinearLayout linearLayout = this.rootView.findViewById(R.id.layGalleryAndSearch);
        this.galleryAndSearchLayout = linearLayout;
        this.viewPager = this.rootView.findViewById(R.id.viewpager);
        this.progressIndicator = this.rootView.findViewById(R.id.txtProgressIndicator);
        this.titleText = this.rootView.findViewById(R.id.txtAppTitle);
        this.anchorView = this.rootView.findViewById(R.id.anchorView);
        this.cancelButton = this.rootView.findViewById(R.id.btnCancel);
        this.tabLayout = this.rootView.findViewById(R.id.tabLayout);
        this.moreAppButton = this.rootView.findViewById(R.id.btnMoreApp);
        ImageView imageView = this.rootView.findViewById(R.id.btnGallery);
        this.errorView = this.rootView.findViewById(R.id.errorView);
        this.emptyView = this.rootView.findViewById(R.id.emptyView);
        this.errorProgressBar = this.rootView.findViewById(R.id.errorProgressBar);
        TextView textView = this.rootView.findViewById(R.id.labelError);
        this.bannerAdContainer = this.rootView.findViewById(R.id.bannerAdView);
        this.viewPager.setOffscreenPageLimit(3);
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new TextPagerAdapter(this, getChildFragmentManager());
        }
        this.titleText.setText("Text Themes");
        ImageView imageView2 = this.moreAppButton;
        if (!(imageView2 == null || this.galleryAndSearchLayout == null)) {
            imageView2.setVisibility(View.VISIBLE);
            this.galleryAndSearchLayout.setVisibility(View.GONE);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.appConfig != null) {
            this.appConfig = null;
        }
        if (this.catalogRepository != null) {
            this.catalogRepository = null;
        }
        if (this.catalogList != null) {
            this.catalogList.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.moreAppPulse != null) {
            this.moreAppPulse.stop(true);
            this.moreAppPulse = null;
        }
        MyViewPager myViewPager = this.viewPager;
        if (myViewPager != null) {
            myViewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }
        TabLayout tabLayout2 = this.tabLayout;
        if (tabLayout2 != null) {
            tabLayout2.removeAllTabs();
            this.tabLayout = null;
        }
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.cancelButton = null;
        }
        RelativeLayout relativeLayout = this.emptyView;
        if (relativeLayout != null) {
            relativeLayout.removeAllViews();
            this.emptyView = null;
        }
        RelativeLayout relativeLayout2 = this.errorView;
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.appConfig != null) {
            this.appConfig = null;
        }
        if (this.catalogRepository != null) {
            this.catalogRepository = null;
        }
        if (this.catalogList != null) {
            this.catalogList.clear();
        }
    }

    /**
     * Needed by ItemClickListener2; checks, view clicks and string clicks do nothing here, and
     * only the Object overload below acts.
     */
    @Override
    public final void onItemChecked(int position, Boolean bool) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemClick(int position, String str) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (AppStateManager.getPendingList().isAdFree()) {
                FrameLayout frameLayout = this.bannerAdContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                ImageView imageView = this.moreAppButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (AppStateManager.getPendingList().isAdFree()) {
                FrameLayout frameLayout = this.bannerAdContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                ImageView imageView = this.moreAppButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppStateManager.getPendingList().isAdFree();
        this.cancelButton.setOnClickListener(this);
        this.errorView.setOnClickListener(this);
        try {
            this.moreAppPulse = YoYo.with(Techniques.Pulse).duration(700L).repeat(-1).playOn(this.moreAppButton);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.moreAppButton.setOnClickListener(this);
        if (this.catalogList.size() > 0) {
            fetchTextItems(Boolean.FALSE);
        } else {
            fetchTextItems(Boolean.TRUE);
        }
    }

    @Override
    public final void onItemClick(int position, Object obj) {
        CatalogItem catalogItem = (CatalogItem) obj;
        if (catalogItem != null) {
            TextEffectListFragment hl = new TextEffectListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalogItem.getCatalogId());
            bundle.putInt("orientation", this.orientation);
            hl.errorContainer = this.anchorView;
            hl.setArguments(bundle);
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                aVar.addToBackStack(TextEffectListFragment.class.getName());
                aVar.replace(R.id.layoutTextFragment, hl, TextEffectListFragment.class.getName());
                aVar.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Rebuilds the pager from catalogList in three guarded stages. It clears the old tabs, pages
     * and adapter lists, refreshes addedCatalogIds with the purchased ids, then adds one
     * TextEffectListFragment per catalog. A failure in either of the first two stages is printed
     * and ends the method before any page is built. Pages go into the adapter's lists before
     * setAdapter, so the pager sees the full count.
     */
    public static void populateTabs(TextThemeFragment ql) {
        try {
            TextPagerAdapter s = ql.pagerAdapter;
            TextThemeFragment o1 = (TextThemeFragment) s.host;
            o1.tabLayout.removeAllTabs();
            o1.viewPager.removeAllViews();
            s.pageFragments.clear();
            s.pageTitles.clear();
            s.pageIds.clear();
            o1.viewPager.setAdapter(null);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        ArrayList addedCatalogIds = ql.addedCatalogIds;
        try {
            addedCatalogIds.clear();
            ArrayList purchasedCatalogIds;
            if (ql.catalogRepository != null) {
                purchasedCatalogIds = new ArrayList<>(MultiTypeCallback.getPurchasedCatalogIds());
            } else {
                purchasedCatalogIds = new ArrayList<>();
            }
            addedCatalogIds.addAll(purchasedCatalogIds);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        int tabIndex = 0;
        int catalogIndex = 0;
        int selectedIndex = 0;
        try {
            while (true) {
                if (catalogIndex >= ql.catalogList.size()) {
                    // Reached once every catalog has a page. setupWithViewPager makes one tab per
                    // page, so getTabAt returns a tab for each index. The first tab gets the
                    // selected colours by hand because it is the one shown first.
                    ql.viewPager.setAdapter(ql.pagerAdapter);
                    ql.viewPager.addOnPageChangeListener(new PageChangeListener(ql, 8));
                    TabLayout tabLayout2 = ql.tabLayout;
                    if (tabLayout2 != null) {
                        tabLayout2.setupWithViewPager(ql.viewPager);
                        while (tabIndex < ql.catalogList.size()) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ql.activity).inflate(R.layout.custom_tab_bg, null);
                            TextView textView = linearLayout.findViewById(R.id.tvTabName);
                            CardView cardView = linearLayout.findViewById(R.id.layCardView);
                            textView.setText(((CatalogItem) ql.catalogList.get(tabIndex)).getName());
                            ql.tabLayout.getTabAt(tabIndex).setCustomView(linearLayout);
                            if (tabIndex == 0) {
                                textView.setTextColor(ql.getResources().getColor(R.color.color_selected_tab_text));
                                cardView.setCardBackgroundColor(ql.getResources().getColor(R.color.color_selected_tab_bg));
                            }
                            tabIndex++;
                        }
                        ql.tabLayout.addOnTabSelectedListener(new ThemeTabSelectionListener(ql));
                        // Moves to the catalog stored in TextStyleDefaults.selectedTextCatalogId;
                        // skipped when the layout has no tab strip.
                        ql.selectCatalogTab();
                    }
                    // selectedIndex is the add-text page whose id equals selectedCatalogId, or 0
                    // when there is none or the mode differs.
                    ql.viewPager.setCurrentItem(selectedIndex);
                    return;
                }
                TextEffectListFragment hl = new TextEffectListFragment();
                hl.errorContainer = ql.anchorView;
                Integer catalogId = ((CatalogItem) ql.catalogList.get(catalogIndex)).getCatalogId();
                int itemId = catalogId;
                ((CatalogItem) ql.catalogList.get(catalogIndex)).getName();
                boolean isFree = ((CatalogItem) ql.catalogList.get(catalogIndex)).getIsFree() == 1;
                Bundle bundle = new Bundle();
                // Example: catalogs with ids 5, 9 and 14 and selectedCatalogId 9 in add-text mode
                // give pages for all three and a selectedIndex of 1.
                if (ql.comeFromAddText) {
                    bundle.putBoolean("is_come_from_add_text", true);
                    bundle.putInt("selected_catalog_id", ql.selectedCatalogId);
                    if (ql.selectedCatalogId == itemId) {
                        selectedIndex = catalogIndex;
                    }
                    hl.taggedPair = ql.addTextHandler;
                } else if (ql.comeFromThemeDialog) {
                    bundle.putBoolean("come_from_theme_dialog", true);
                    hl.dispatchHelper = ql.themeHandler;
                }
                bundle.putInt("catalog_id", itemId);
                bundle.putInt("orientation", ql.orientation);
                // Unlocked when the catalog is free, the user is ad-free, or the catalog was purchased.
                boolean z = isFree || AppStateManager.getPendingList().isAdFree()
                        || (!addedCatalogIds.isEmpty() && addedCatalogIds.contains(catalogId));
                // Example: for a user who is not ad-free, a catalog with getIsFree() 0 and id 12
                // gets true only when 12 is among the purchased ids; contains compares the boxed
                // ids with equals.
                bundle.putBoolean("is_free", z);
                hl.setArguments(bundle);
                TextPagerAdapter s2 = ql.pagerAdapter;
                String name = ((CatalogItem) ql.catalogList.get(catalogIndex)).getName();
                Integer catalogId2 = ((CatalogItem) ql.catalogList.get(catalogIndex)).getCatalogId();
                s2.pageFragments.add(hl);
                s2.pageTitles.add(name);
                s2.pageIds.add(catalogId2);
                catalogIndex++;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }

    }

    /**
     * With no catalogs the error view is shown, and tapping it retries through onClick; otherwise
     * both placeholders are hidden. Either way the retry spinner becomes INVISIBLE, which keeps
     * its layout space.
     */
    public static void updateErrorView(TextThemeFragment fragment) {
        if (fragment.catalogList == null || fragment.catalogList.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.errorView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the same choice between the empty view and the content, but leaves the retry spinner
     * as it is.
     */
    public static void updateEmptyView(TextThemeFragment fragment) {
        if (fragment.catalogList == null || fragment.catalogList.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Used when no session token is stored. It posts an empty JSON object with no headers and no
     * caching, allowing one retry with an unchanged timeout. The request is queued only while the
     * activity is valid and the fragment is added.
     */
    public final void fetchCatalogs() {
        JsonRequest call = new JsonRequest(ApiConstants.catalogUrl, "{}", CatalogResponse.class, null, new ThemeTokenListener(this), new ThemeTokenErrorListener(this));
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            call.setShouldCache(false);
            call.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryTimeout, 1, 1.0f));
            FontUtils.enqueueRequest(this.activity, call);
        }
    }

    /**
     * Requests this sub-category's text catalogs, sending the session token as a Bearer header.
     * Without a token it hands off to fetchCatalogs and returns before the loading indicator
     * appears. showLoading must not be null, since it is unboxed.
     */
    public final void fetchTextItems(Boolean showLoading) {
        String str = ApiConstants.textUrl;
        CatalogPageRequest pagerequest = new CatalogPageRequest();
        pagerequest.setSubCategoryId(this.subCategoryIdValue);
        if (AppStateManager.getPendingList() != null) {
            // The caching flag sent to the server is 1 or 0 from the app state, and 1 when no
            // state is available.
            pagerequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            pagerequest.setIsCacheEnable(1);
        }
        String session = AppStateManager.getPendingList().getSessionToken();
        if (session == null || session.length() == 0) {
            fetchCatalogs();
            return;
        }
        if (this.gson == null) {
            this.gson = new Gson();
        }
        String jsonRequest = this.gson.toJson(pagerequest, CatalogPageRequest.class);
        if (showLoading && this.progressIndicator != null) {
            this.progressIndicator.setVisibility(View.VISIBLE);
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put("Authorization", "Bearer " + session);
        JsonRequest call = new JsonRequest(str, jsonRequest, CatalogResponse.class, hashMap, new CatalogSuccessListener(this), new TextItemsErrorListener(this, showLoading));
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            call.addParam("api_name", str);
            call.addParam("request_json", jsonRequest);
            // With caching on, the response is kept with a TTL of 86400000. With caching off, the
            // stored entry for this cache key is marked stale so the network is asked again.
            call.setShouldCache(true);
            if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                call.setCacheTtl(86400000L);
            } else {
                FontUtils.getCache(this.activity).invalidate(call.getCacheKey(), false);
            }
            call.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryTimeout, 1, 1.0f));
            FontUtils.enqueueRequest(this.activity, call);
        }
    }

    /**
     * Applies the first Text of the current page's textJson according to how the page was opened.
     * In add-text mode the sheet is dismissed and the sample text added; in theme-dialog mode the
     * dialog is dismissed and the sticker editor applies the text. Standalone, the whole page goes
     * back as the "text_json" extra with result code -1 (Activity.RESULT_OK) and the activity
     * finishes. The page comes from the adapter's currentFragment, not from the pager index.
     */
    public final void applySelectedText() {
        int currentItem = this.viewPager.getCurrentItem();
        TextPagerAdapter s = this.pagerAdapter;
        if (s != null) {
            Fragment k = s.currentFragment;
            // No adapter, or a current page that is not a TextEffectListFragment, ends in the
            // retry message; a page whose text or handler is missing does nothing.
            if (k == null || !(k instanceof TextEffectListFragment)) {
                handleMissingPage();
                return;
            }
            TextEffectListFragment hl = (TextEffectListFragment) k;
            if (hl.fromAddText) {
                DesignItem template = hl.textEffectPage;
                // get(0) needs a non-empty textJson; an empty list would throw.
                if (!(template == null || template.getTextJson() == null || hl.textEffectPage.getTextJson().get(0) == null || hl.taggedPair == null)) {
                    ((AddTextBottomSheetFragment) hl.taggedPair.primary).dismissSafely();
                    hl.taggedPair.addSampleText((Text) hl.textEffectPage.getTextJson().get(0));
                }
            } else if (hl.fromThemeDialog) {
                DesignItem template2 = hl.textEffectPage;
                if (template2 != null && template2.getTextJson() != null && hl.textEffectPage.getTextJson().get(0) != null && hl.dispatchHelper != null) {
                    DispatchHelper helper = hl.dispatchHelper;
                    Text top = (Text) hl.textEffectPage.getTextJson().get(0);
                    ((BottomSheetDialogHost) helper.extra).dismissSafely();
                    Objects.toString(top);
                    if (top != null) {
                        ((StickerEditor) helper.owner).applyText(top);
                    }
                }
            } else if (hl.textEffectPage != null && AppUtils.isContextValid(hl.activity)) {
                Objects.toString(hl.textEffectPage.getTextJson());
                Intent intent = new Intent(hl.activity, EditorActivity.class);
                intent.putExtra("text_json", hl.textEffectPage);
                hl.activity.setResult(-1, intent);
                hl.activity.finish();
            }
        } else {
            handleMissingPage();
        }
    }

    /**
     * The pager shows no text page to apply: the user is asked to try again.
     */
    public final void handleMissingPage() {
        showSnackbar("Please try again...");
    }

    /**
     * Looks up the catalog whose id equals TextStyleDefaults.selectedTextCatalogId and moves the
     * pager to it. Example: catalogs 5, 9 and 14 with stored id 14 give page 2. With no match pos
     * stays -1, and that value is passed to the pager.
     */
    public final void selectCatalogTab() {
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            int catalogId = TextStyleDefaults.selectedTextCatalogId;
            if (AppUtils.isContextValid(this.activity) && isAdded() && this.viewPager != null) {
                // Index of the first tab showing the catalog, or -1 when none does.
                int pos = -1;
                if (AppUtils.isContextValid(this.activity) && isAdded() && this.catalogList != null && this.catalogList.size() > 0) {
                    for (int index = 0; index < this.catalogList.size(); index++) {
                        if (((CatalogItem) this.catalogList.get(index)).getCatalogId().intValue() == catalogId) {
                            pos = index;
                            break;
                        }
                    }
                }
                this.viewPager.setCurrentItem(pos);
            }
        }
    }

    /**
     * Shows the message anchored to anchorView on the root view, and only while the view exists,
     * the activity is alive and the fragment is added; any error is printed.
     */
    public final void showSnackbar(String message) {
        try {
            if (this.rootView != null && this.rootView.getRootView() != null && AppUtils.isActivityAlive(this.activity) && isAdded()) {
                AppUtils.showSnackbarAnchored(this.activity, this.rootView.getRootView(), this.anchorView, message);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
