/*
 * Shows catalog design items in a vertical, paged list and fetches pages and single-item JSON
 * through Volley requests. onViewCreated builds a SmartViewAdapter over the fragment's items list,
 * adds a paging scroll listener and calls reloadFirstPage, which clears the list and requests page
 * 1. fetchPage and fetchJsonDetail send authenticated requests when a session token exists and
 * otherwise fall back to fetchPublicPage or fetchPublicJson. Listener objects carry the page or
 * JSON id back, and onDataLoaded settles the list, the error view and the load-more flag.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SvgSmartViewFragment extends BaseFragment implements OnLoadMoreListener {

    public static final int PAGE_START = 0;
    /**
     * onActivityResult matches this request code; the constructor sets it to 1122.
     */
    public final int svgRequestCode;
    /**
     * Raw list shared by reference with the adapter's items, so every change here must be followed
     * by a matching adapter notify call.
     */
    public final ArrayList items;
    public final SmartViewSearchFragment requestHolder;
    /**
     * The ad-free state last seen by this fragment; onResume compares it with the current state to
     * find a change.
     */
    public boolean adFree;
    public LinearLayout anchorView;
    public AppStateManager appPrefs;
    public FrameLayout bannerContainer;
    public String bgImageRes;
    public View contentView;
    public int catalogId;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar errorProgressBar;
    public ImageView scrollToTopButton;
    public Gson gson;
    public Handler handler;
    public SmartViewAdapter imageAdapter;
    public RecyclerView imageRecyclerView;

    /**
     * Cleared by reloadFirstPage and set true by onDataLoaded when it adds first-page items.
     */
    public boolean hasMorePages;
    public FrameLayout searchHostContainer;
    public Activity activity;
    public DesignItem selectedItem;
    public JsonCallback resultListener;
    public RelativeLayout errorView;
    public RelativeLayout rootView;
    public int subCategoryId;
    public ProgressDialog progressDialog;
    public SwitchRunnable refreshTask;
    public boolean loading;


    public SvgSmartViewFragment() {
        this.items = new ArrayList<>();
        String apiBase = ApiConstants.baseUrl;
        this.subCategoryId = 0;
        this.hasMorePages = false;
        this.adFree = false;
        this.svgRequestCode = 1122;
        this.requestHolder = new SmartViewSearchFragment();
    }

    /**
     * Builds the Gson lazily with NaN and Infinity allowed in output. onCreateView later
     * overwrites the field with a default Gson and onDestroy nulls it, so after a destroy the next
     * call here builds a new one. fetchPage and onDataLoaded read the field directly and rely on
     * it already being set.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = (new GsonBuilder()).serializeSpecialFloatingPointValues().create();
        }

        return this.gson;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity into this class's own activity field, which the requests, dialogs
        // and adapter below all use.
        this.activity = this.baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getGson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_svg_smartview, container, false);
        // Throws NumberFormatException if the resource string is not an integer.
        subCategoryId = Integer.parseInt(getString(R.string.smart_view_sub_cat_id));
        adFree = AppStateManager.getPendingList().isAdFree();
        gson = new Gson();
        searchHostContainer = contentView.findViewById(R.id.fragHostSearch);
        bannerContainer = contentView.findViewById(R.id.bannerAdView);
        // The banner is loaded only for users without ad-free status and only while the activity
        // is valid.
        if (!AppStateManager.getPendingList().isAdFree() && bannerContainer != null && AppUtils.isContextValid(activity)) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, activity, AdPosition.TOP);
        }
        ImageView backButton = this.contentView.findViewById(R.id.btnBack);
        ImageView searchButton = this.contentView.findViewById(R.id.btnSearch);
        this.rootView = contentView.findViewById(R.id.rootView);
        this.anchorView = this.contentView.findViewById(R.id.anchorView);
        this.imageRecyclerView = this.contentView.findViewById(R.id.listAllImgByCat);
        this.swipeRefresh = this.contentView.findViewById(R.id.swipeRefresh);
        // The user cannot pull to refresh, but fetchPage still drives this view's spinner through
        // setRefreshing.
        this.swipeRefresh.setEnabled(false);

        this.scrollToTopButton = contentView.findViewById(R.id.btnBottomTop);
        this.errorView = contentView.findViewById(R.id.errorView);
        this.errorProgressBar = contentView.findViewById(R.id.errorProgressBar);


        return this.contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bgImageRes = bundle.getString("bg_image_res");
            int orientation = bundle.getInt("orientation", ApiConstants.defaultOrientation);
            // The catalog id falls back to the resource value when the argument is missing; with
            // no arguments bundle at all it stays at the int default of 0.
            this.catalogId = bundle.getInt("catalog_id", Integer.parseInt(this.getString(R.string.smart_view_catalog_id)));
            int isFeatured = bundle.getInt("is_featured", -1);

        }

        this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent));
        this.swipeRefresh.setOnRefreshListener(new CallbackDispatcher4(this, 4)::run);

        scrollToTopButton.setOnClickListener(new ViewClickListener(this, 0));

        errorView.setOnClickListener(new ViewClickListener(this, 1));

        // items is a final field that outlives a recreated view, so it is emptied before a new
        // adapter is built over it.
        this.items.clear();

        // Orientation 1 is RecyclerView.VERTICAL, and false means the items are not laid out in
        // reverse.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.imageRecyclerView.setLayoutManager(layoutManager);

        Activity context = this.activity;
        RecyclerView recyclerView = this.imageRecyclerView;
        AppStateManager appStateManager = new AppStateManager(context.getApplicationContext());
        SmartViewAdapter adapter = new SmartViewAdapter(1);
        adapter.items = new ArrayList<>();
        adapter.isLoadingMore = Boolean.TRUE;
        adapter.isPremium = Boolean.FALSE;
        adapter.isPaddingEnabled = Boolean.FALSE;
        // Paging starts at page 1, as in reloadFirstPage; the scroll listener asks for this page.
        adapter.selectedId = 1;
        adapter.spanCount = 1;
        adapter.activity = context;
        adapter.imageLoader = appStateManager;
        // From here the adapter and the fragment share one list object.
        adapter.items = this.items;
        adapter.isPaddingEnabled = Boolean.FALSE;
        // The adapter's maximum height is set to the screen width.
        adapter.maxHeight = ActivityUtils2.getScreenWidth(context);
        this.items.size();
        if (recyclerView != null) {
            // The cast succeeds because a LinearLayoutManager was set just above; the scroll
            // listener then drives the load-more paging.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                recyclerView.addOnScrollListener(new PagingScrollListener(adapter, linearLayoutManager, 2));
            }
        }
        this.imageAdapter = adapter;
        this.imageRecyclerView.setAdapter(adapter);

        SmartViewAdapter smartViewAdapter = this.imageAdapter;
        // These callbacks hold the fragment; onDestroy clears adapterCallback and clickListener
        // again.
        smartViewAdapter.adapterCallback = new ClickDispatcher2(this, 3);
        smartViewAdapter.viewTracker = new ViewTrackerListener(this, 0);
        smartViewAdapter.clickListener = this;
        // Runs after imageAdapter is set, so clearing the list is also reported to the adapter.
        this.reloadFirstPage();
        this.handler = new Handler();
        this.refreshTask = new SwitchRunnable(this, 17);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartViewAdapter adapter = this.imageAdapter;
        if (adapter != null) {
            adapter.adapterCallback = null;
            adapter.clickListener = null;
            this.imageAdapter = null;
        }

        if (this.activity != null) {
            this.activity = null;
        }

        if (this.appPrefs != null) {
            this.appPrefs = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.bgImageRes != null) {
            this.bgImageRes = null;
        }

        if (this.imageRecyclerView != null) {
            this.imageRecyclerView.setAdapter(null);
            this.imageRecyclerView = null;
        }

        if (this.swipeRefresh != null) {
            this.swipeRefresh.setOnRefreshListener(null);
            this.swipeRefresh = null;
        }

        if (this.scrollToTopButton != null) {
            this.scrollToTopButton.setOnClickListener(null);
            this.scrollToTopButton = null;
        }

        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView = null;
        }

        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }

        if (this.selectedItem != null) {
            this.selectedItem = null;
        }

        if (this.bannerContainer != null) {
            this.bannerContainer = null;
        }

        // The list is final, so it is emptied rather than dropped.
        if (this.items != null) {
            this.items.clear();
        }

        if (this.rootView != null) {
            // Removes the children before the reference is dropped.
            this.rootView.removeAllViews();
            this.rootView = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (AppStateManager.getPendingList().isAdFree() && this.bannerContainer != null) {
                this.bannerContainer.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        AppStateManager.getPendingList().isAdFree();
        // Example: a user who becomes ad-free while away returns with true against a stored false,
        // so the flag is updated and every row is rebound.
        if (AppStateManager.getPendingList().isAdFree() != this.adFree) {
            this.adFree = AppStateManager.getPendingList().isAdFree();
            SmartViewAdapter adapter = this.imageAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onLoadMore(int currentPage, Boolean isCategoryLoad) {

        // Posting runs the runnable on a later pass of the UI thread's queue instead of inside the
        // scroll callback that calls this method.
        imageRecyclerView.post(new LoadMoreRunnable(this, 1));
        // isCategoryLoad is unboxed here, so passing null throws NullPointerException.
        if (isCategoryLoad) {

            fetchPage(currentPage, Boolean.FALSE);

        } else {

            imageRecyclerView.post(new LoadMoreRunnable(this, 2));

        }

    }

    public final void reloadFirstPage() {
        this.items.clear();
        this.hasMorePages = false;
        SmartViewAdapter adapter = this.imageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.fetchPage(1, Boolean.FALSE);

    }

    /**
     * Sends one page request for the catalog and sub-category, ten items per page.
     */
    public final void fetchPage(Integer pageToLoad, Boolean isPullToRefresh) {
        // Any trailing loading entry is removed first so it does not stay behind the new page.
        this.removeLoadingFooter();

        String authToken = AppStateManager.getPendingList().getSessionToken();
        // A non-empty session token selects the authenticated request; otherwise fetchPublicPage
        // handles the page.
        if (authToken != null && authToken.length() != 0) {
            CatalogPageRequest pageRequest = new CatalogPageRequest();

            pageRequest.setPage(pageToLoad);

            pageRequest.setCatalogId(this.catalogId);

            pageRequest.setItemCount(10);

            pageRequest.setSubCategoryId(this.subCategoryId);

            pageRequest.setLastSyncTime("0");
            if (AppStateManager.getPendingList() != null) {
                int cacheFlag = 0;
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    cacheFlag = 1;
                }

                pageRequest.setIsCacheEnable(cacheFlag);
            } else {

                pageRequest.setIsCacheEnable(1);
            }

            String json = this.gson.toJson(pageRequest, CatalogPageRequest.class);
            // && binds tighter than ||, so the spinner shows on any pull to refresh or on page 1
            // while the list is empty. Example: page 1 with no items shows it, page 3 does not.
            if (isPullToRefresh || pageToLoad == 1 && this.items.size() == 0) {
                SwipeRefreshLayout swipeLayout = swipeRefresh;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(true);
                }

            }

            SmartViewAdapter adapter = this.imageAdapter;
            if (adapter != null) {
                adapter.isPremium = Boolean.FALSE;
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + authToken);
            String baseUrl = ApiConstants.catalogItemsUrl;
            // Both listeners receive the page number so the response can be matched to the page
            // that asked for it.
            JsonRequest fetchRequest = new JsonRequest(baseUrl, json, CatalogResponse2.class, headers, new ItemsResponseListener(this, pageToLoad), new FetchSearchErrorListener(this, pageToLoad, isPullToRefresh));

            Activity activity = this.activity;
            // When the activity is not valid the request is built but never queued, so neither
            // listener runs.
            if (!AppUtils.isContextValid(activity)) {
                return;
            }

            fetchRequest.addParam("api_name", baseUrl);

            fetchRequest.addParam("request_json", json);

            fetchRequest.setShouldCache(true);

            // With caching on, responses are kept with a TTL of 86400000. With caching off, any
            // stored entry for this cache key is soft-expired (fullExpire false) rather than fully
            // removed.
            if (AppStateManager.getPendingList().isApiCachingEnabled()) {

                fetchRequest.setCacheTtl(86400000L);

            } else {

                CodedOutput.getInstance(this.activity).getRequestQueue().getCache().invalidate(fetchRequest.getCacheKey(), false);

            }

            // The timeout comes from ApiConstants.requestTimeout, with one retry and a backoff
            // multiplier of 1.0, so the retry keeps the same timeout.
            fetchRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0F));

            CodedOutput ctx = CodedOutput.getInstance(this.activity);
            ctx.addRequest(fetchRequest);

        } else {

            this.fetchPublicPage(pageToLoad, isPullToRefresh);

        }

    }

    /**
     * Posts an empty JSON body to the session URL without headers and with caching off; the
     * listeners get the page and refresh flag from the original call.
     */
    public final void fetchPublicPage(int pageToLoad, Boolean isPullToRefresh) {
        String baseUrl = ApiConstants.sessionUrl;
        JsonRequest request = new JsonRequest(baseUrl, "{}", CatalogResponse.class, null,
                new FetchPageSuccessListener(this, pageToLoad, isPullToRefresh),
                new FetchPageErrorListener(this, pageToLoad));
        Context context = this.activity;

        if (!AppUtils.isContextValid(context)) {
            return;
        }

        request.setShouldCache(false);

        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0F));
        CodedOutput.getInstance(this.activity).addRequest(request);

    }

    /**
     * Keeps one dialog per fragment: it is created once as a non-cancelable spinner and only
     * re-shown if hidden. Exceptions from showing it are printed and swallowed.
     */
    public final void showProgressDialog() {

        try {
            if (AppUtils.isContextValid(this.activity)) {

                ProgressDialog progressDialog = this.progressDialog;
                if (progressDialog == null) {

                    this.progressDialog = new ProgressDialog(this.activity, R.style.RoundedProgressDialog);

                    this.progressDialog.setMessage(this.getString(R.string.please_wait));

                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                    this.progressDialog.setIndeterminate(true);

                    this.progressDialog.setCancelable(false);

                    this.progressDialog.show();
                } else if (!progressDialog.isShowing()) {

                    this.progressDialog.setMessage(this.getString(R.string.please_wait));
                    this.progressDialog.show();
                }

            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Shows the wait dialog and then requests the JSON for one item. With a token this mirrors
     * fetchPage and never caches; without one it falls back to fetchPublicJson.
     */
    public final void fetchJsonDetail(int jsonId) {
        showProgressDialog();
        String authToken = AppStateManager.getPendingList().getSessionToken();
        if (authToken != null && authToken.length() != 0) {
            CatalogPageRequest request = new CatalogPageRequest();
            request.setJsonId(jsonId);
            if (AppStateManager.getPendingList() != null) {
                int isCacheEnable = 0;
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    isCacheEnable = 1;

                }
                request.setIsCacheEnable(isCacheEnable);
            } else {
                request.setIsCacheEnable(1);

            }
            // Unlike fetchPage, this goes through getGson, so it still works after the field has
            // been nulled.
            String requestJson = this.getGson().toJson(request, CatalogPageRequest.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + authToken);
            String urlString = ApiConstants.jsonDetailUrl;
            JsonRequest jsonRequest = new JsonRequest(urlString, requestJson, JsonResponse.class, headers, new SvgSmartViewJsonListener(this), new FetchPageListener(this, jsonId));
            Context context = this.activity;
            if (!AppUtils.isContextValid(context)) {
                return;
            }
            jsonRequest.setShouldCache(false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0F));
            CodedOutput.getInstance(this.activity).addRequest(jsonRequest);
        } else {

            this.fetchPublicJson(jsonId);

        }

    }

    public final void fetchPublicJson(int id) {

        try {
            String baseUrl = ApiConstants.sessionUrl;
            // The id goes to the first listener here.
            JsonRequest request = new JsonRequest(baseUrl, "{}", CatalogResponse.class, null,
                    new FetchPageListener(this, id),
                    new SvgSmartViewJsonListener(this));
            if (this.activity != null) {
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0F));

                CodedOutput.getInstance(this.activity).addRequest(request);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    // Items with json id -11 are loading placeholders
    public final void removeLoadingFooter() {
        ArrayList list = this.items;

        try {
            if (list.size() > 0 && list.get(list.size() - 1) != null && ((DesignItem) list.get(list.size() - 1)).getJsonId() != null && ((DesignItem) list.get(list.size() - 1)).getJsonId().intValue() == -11) {
                list.remove(list.size() - 1);
                imageAdapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 && list.get(list.size() - 2) != null && ((DesignItem) list.get(list.size() - 2)).getJsonId() != null && ((DesignItem) list.get(list.size() - 2)).getJsonId().intValue() == -11) {
                list.remove(list.size() - 2);
                imageAdapter.notifyItemRemoved(list.size() - 1);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }

    }

    /**
     * Stops the refresh spinner and removes a trailing entry when MiscUtils.getFromEndList(list,
     * 1) returns null.
     */
    public final void clearLoadingState() {
        SwipeRefreshLayout refreshLayout = swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        ArrayList<DesignItem> list = this.items;

        if (list.size() > 0 && MiscUtils.getFromEndList(list, 1) == null) {
            try {
                list.remove(list.size() - 1);
                this.imageAdapter.notifyItemRemoved(list.size());

            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    public final void showSnackbar(String responseData) {

        try {
            View rootContent = this.contentView;
            // The snackbar is shown only while the content view, a live activity and an attached
            // fragment all exist; errors are printed.
            if (rootContent != null && rootContent.getRootView() != null && AppUtils.isActivityAlive(this.activity) && this.isAdded()) {
                AppUtils.showSnackbarAnchored(this.activity, this.contentView.getRootView(), this.anchorView, responseData);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Handles the end of a page load. On page 1 with an empty list, it parses bgImageRes, and when
     * nothing is added it shows the error view with its progress bar hidden. When stopLoadMore is
     * true, imageAdapter and imageRecyclerView must both be non-null, so this must not run with
     * that flag after onDestroy.
     */
    public static void onDataLoaded(SvgSmartViewFragment fragment, int page, boolean stopLoadMore) {
        fragment.clearLoadingState();
        fragment.removeLoadingFooter();
        if (page == 1) {
            ArrayList items = fragment.items;
            if (items == null || items.size() == 0) {
                ArrayList<DesignItem> tempList = new ArrayList<>();
                ImageListResponse response = fragment.gson.fromJson(fragment.bgImageRes, ImageListResponse.class);
                if (response != null && response.getResult() != null) {
                    response.getResult().size();
                }

                if (tempList.size() > 0) {
                    items.addAll(tempList);
                    SmartViewAdapter adapter = fragment.imageAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    fragment.hasMorePages = true;
                } else if (items == null || items.size() == 0) {
                    if (fragment.errorView != null && fragment.errorProgressBar != null) {
                        fragment.errorView.setVisibility(View.VISIBLE);
                        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
                    }
                } else if (fragment.errorView != null && fragment.errorProgressBar != null) {
                    fragment.errorView.setVisibility(View.INVISIBLE);
                    fragment.errorProgressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (stopLoadMore) {
            // Turns off load-more on the adapter and posts the follow-up work to the list's UI
            // queue.
            fragment.imageAdapter.isLoadingMore = Boolean.FALSE;
            fragment.imageRecyclerView.post(new LoadMoreRunnable(fragment, 0));
        }
    }

    public final void hideProgressBar() {

        Dialog dialog = this.progressDialog;
        // The dialog is dismissed only while it is showing, the activity is not finishing and it
        // still has a window; activity must be non-null whenever a dialog is showing.
        if (dialog != null && dialog.isShowing() && !this.activity.isFinishing() && this.progressDialog.getWindow() != null) {

            this.progressDialog.dismiss();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For this request code, data must be non-null or reading the
        // extra throws NullPointerException.
        if (resultCode == -1) {
            if (requestCode == this.svgRequestCode) {
                String jsonData = data.getStringExtra("EXTRA_SVG_SMART_VIEW_JSON");
                JsonCallback listener = this.resultListener;
                if (listener != null) {
                    listener.applyInfographicJson(jsonData);
                }
                return;
            }
        }
    }

}
