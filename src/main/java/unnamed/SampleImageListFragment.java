/*
 * Shows a vertical, paged list of design items for one catalog and opens the editor for a chosen
 * item. onViewCreated builds the adapter around the shared `items` list, wires the scroll, refresh
 * and click listeners, then calls refresh(), which clears the list and loads page 1. loadPage
 * posts a JSON page request carrying a bearer session token; without a token it calls
 * loadDefaultCatalog, which posts to the session-token URL instead. Placeholder rows (json id -11,
 * or a null trailing entry) are removed before each load and when loading stops. The lifecycle
 * methods drop references on destroy, and any handler task still queued is removed.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SampleImageListFragment extends BaseFragment implements OnLoadMoreListener {
    public static final int INITIAL_PAGE = 0;

    public Activity activity;
    public String bgImageRes;

    public CreateSizeBinding binding;

    public final ArrayList<DesignItem> items = new ArrayList<>();

    /**
     * Ends a load attempt for the given page. Only page 1 with no rows yet can change the screen,
     * either by appending parsed rows or by switching the error view; later pages only stop the
     * indicators.
     */
    public static void showFallbackContent(SampleImageListFragment fragment, int page, boolean stopLoadMore) {
        fragment.stopLoading();
        fragment.removeProgressItem();
        if (page == 1) {
            ArrayList<DesignItem> items = fragment.items;
            if (items == null || items.size() == 0) {
                ArrayList<DesignItem> list = new ArrayList<>();
                ImageListResponse response = fragment.gson.fromJson(fragment.bgImageRes, ImageListResponse.class);
                if (response != null && response.getResult() != null) {
                    response.getResult().size();
                }
                if (list.size() > 0) {
                    items.addAll(list);
                    SmartViewAdapter adapter = fragment.adapter;
                    // adapter.items is the same list object as fragment.items (assigned in
                    // onViewCreated), so this notifies at the list size after the addAll.
                    adapter.notifyItemInserted(adapter.items.size());
                    fragment.hasMore = true;
                } else if (items != null && items.size() != 0) {
                    ((RelativeLayout) fragment.binding.errorView).setVisibility(View.GONE);
                    ((ErrorViewBinding) fragment.binding.includeError).progressView.setVisibility(View.INVISIBLE);
                } else {
                    ((RelativeLayout) fragment.binding.errorView).setVisibility(View.VISIBLE);
                    ((ErrorViewBinding) fragment.binding.includeError).progressView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Clears the adapter's load-more flag and posts DelayedTask code 0 to the RecyclerView's
        // message queue, so it runs after the current UI work.
        if (stopLoadMore) {
            fragment.adapter.isLoadingMore = Boolean.FALSE;
            ((RecyclerView) fragment.binding.listAllImgByCat).post(new DelayedTask(fragment, 0));
        }
    }

    /**
     * Pages are 1-based: refresh() asks for INITIAL_PAGE + 1 = 1. The placeholder row is removed
     * first so it does not stay at the end of the list while the request is pending.
     */
    public final void loadPage(final Integer page, final Boolean isUserInitiated) {

        removeProgressItem();

        String token = AppStateManager.getPendingList().getSessionToken();
        boolean tokenExists = token != null && token.length() != 0;

        // With no session token, loadDefaultCatalog requests one and passes page and
        // isUserInitiated to its listeners; no catalog request is sent from here.
        if (!tokenExists) {
            loadDefaultCatalog(page, isUserInitiated);
            return;
        }

        // Request body: page number, catalog and sub-category ids, 10 items per page, lastSyncTime
        // "0" and a 1/0 cache flag taken from the app state.
        CatalogPageRequest data = new CatalogPageRequest();
        data.setPage(page);
        data.setCatalogId(catalogId);
        data.setItemCount(10);
        data.setSubCategoryId(subCategoryId);
        data.setLastSyncTime("0");
        data.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);

        if (AppStateManager.getPendingList() != null) {
            data.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else
            data.setIsCacheEnable(1);

        String json = gson.toJson(data, CatalogPageRequest.class);

        // The spinner shows for a pull by the user or for the first page of an empty list, e.g.
        // refresh() clears items and calls loadPage(1, FALSE), so it shows.
        if (isUserInitiated || (page == 1 && items.size() == 0)) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        }

        // isPremium is reset to FALSE on the adapter before each page request.
        if (adapter != null) {
            adapter.isPremium = Boolean.FALSE;
        }

        HashMap headerMap = new HashMap<>();
        headerMap.put("Authorization", "Bearer ".concat(token));

        // The success listener is bound to the page, and the error listener to the page and
        // isUserInitiated, so each response is handled for the page that asked for it.
        JsonRequest request = new JsonRequest(
                ApiConstants.CATALOG_ITEMS_URL,
                json,
                CatalogResponse2.class,
                headerMap,
                new PageSuccessListener(this, page),
                new PageErrorListener(this, page, isUserInitiated)
        );

        // If the activity is not valid or the fragment is not added, the request is built but
        // never queued.
        if (AppUtils.isContextValid(activity) && isAdded()) {

            request.addParam("api_name", ApiConstants.CATALOG_ITEMS_URL);
            request.addParam("request_json", json);

            request.setShouldCache(true);

            // Catalog id 0 caches for 3,600,000 ms (one hour), any other catalog for 86,400,000 ms
            // (24 hours). With caching off, the stored entry for this request's cache key is
            // invalidated.
            if (data.getCatalogId() == 0) {
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    request.setCacheTtl(3600000L);
                } else {
                    FontUtils.getCache(activity).invalidate(request.getCacheKey(), false);
                }
            } else {
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    request.setCacheTtl(86400000L);
                } else {
                    FontUtils.getCache(activity).invalidate(request.getCacheKey(), false);
                }
            }

            // Volley policy: the ApiConstants.TIMEOUT timeout, one retry, backoff multiplier 1 so
            // the retry keeps the same timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.TIMEOUT, 1, 1f));

            CodedOutput.getInstance(activity).addRequest(request);
        }
    }


    /**
     * Posts an empty JSON object to the session-token URL with no headers and no response caching.
     * It is queued under the same context and added checks as loadPage.
     */
    public final void loadDefaultCatalog(final int page, final Boolean isUserInitiated) {


        String jsonData = "{}";

        JsonRequest request = new JsonRequest(ApiConstants.SESSION_TOKEN_URL,
                jsonData,
                CatalogResponse.class,
                null,
                new SessionResponseListener(this, page, isUserInitiated),
                new SampleListTokenErrorListener(this, page));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.TIMEOUT, 1, 1.0f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }


    /**
     * Builds the EditActivity intent from the item's data; custom ratio and my-design are always
     * sent as 0. Any exception is printed and not rethrown, so a failed launch leaves the list as
     * it is.
     */
    public final void openEditor(int isLocal, int id, String jsonObj, String smplImg, float smplWidth, float smplHeight, String multipleImagesObj, ArrayList multipleImgSequence, int isFreeTemplate) {
        Objects.toString(multipleImgSequence);
        try {
            if (AppUtils.isContextValid(activity)) {

                Intent intent = new Intent(activity, EditActivity.class);

                intent.putExtra("orientation", ApiConstants.ORIENTATION);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("is_offline", isLocal);
                intent.putExtra("is_custom_ratio", 0);
                intent.putExtra("is_my_design", 0);
                intent.putExtra("json_id", id);

                // catalog_name is only added when it is non-empty, so the editor sees no such
                // extra for an empty name.
                if (categoryName != null && !categoryName.isEmpty()) {
                    intent.putExtra("catalog_name", categoryName);
                }

                intent.putExtra("sample_img", smplImg);
                intent.putExtra("sample_width", smplWidth);
                intent.putExtra("sample_height", smplHeight);
                intent.putExtra("multiple_images_obj", multipleImagesObj);
                intent.putExtra("multiple_img_sequence", multipleImgSequence);
                intent.putExtra("is_free_template", isFreeTemplate);

                startActivity(intent);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    /**
     * Set back to false by refresh(); showFallbackContent sets it true when it appends fallback
     * rows.
     */
    public boolean hasMore = false;
    public int catalogId;
    /**
     * Replaced in onAttach by the integer parsed from R.string.sticker_sub_cat_id; a non-numeric
     * value there throws NumberFormatException.
     */
    public int subCategoryId = 0;
    /**
     * Holds the last isAdFree() value read from the app state; onResume compares it to detect a
     * change.
     */
    public boolean isNightMode = false;
    public String categoryName = "";

    /**
     * Created in onCreate with code 1 and removed from handler in onDestroy.
     */
    public DelayedTask pendingTask;
    public boolean hasPendingLoad;

    public Gson gson;
    public Handler handler;

    public SmartViewAdapter adapter;

    /**
     * bg_image_res is always "{}" here; it is the JSON that showFallbackContent parses.
     */
    public static SampleImageListFragment newInstance(int orientation, int catId, int isFeatured, String categoryName) {
        SampleImageListFragment f = new SampleImageListFragment();
        Bundle args = new Bundle();
        args.putString("bg_image_res", "{}");
        args.putInt("orientation", orientation);
        args.putInt("catalog_id", catId);
        args.putInt("is_featured", isFeatured);
        args.putString("category_name", categoryName);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from BaseFragment's baseActivity rather than from the passed context.
        this.activity = baseActivity;
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNightMode = AppStateManager.getPendingList().isAdFree();
        if (gson == null) {
            gson = new Gson();
        }
        // The Handler is created here and dropped in onDestroy after pendingTask is removed from
        // it.
        handler = new Handler();
        pendingTask = new DelayedTask(this, 1);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            bgImageRes = arguments.getString("bg_image_res");
            // Orientation and is_featured are read here, but their values are not stored.
            arguments.getInt("orientation", 0);
            catalogId = arguments.getInt("catalog_id");
            arguments.getInt("is_featured");
            categoryName = arguments.getString("category_name");
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (activity != null) {
            activity = null;
        }
        if (gson != null) {
            gson = null;
        }

        if (bgImageRes != null) {
            bgImageRes = null;
        }

        // Callbacks are only removed when both handler and task exist; otherwise neither field is
        // cleared.
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppStateManager.getPendingList().isAdFree();
        // When the isAdFree state changed while the fragment was paused, every row is rebound so
        // the change shows.
        if (AppStateManager.getPendingList().isAdFree() != isNightMode) {
            isNightMode = AppStateManager.getPendingList().isAdFree();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears items and notifies the adapter before loading, so an older page never stays on screen
     * next to the new page 1.
     */
    public final void refresh() {
        items.clear();
        hasMore = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadPage(INITIAL_PAGE + 1, Boolean.FALSE);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds views by hand, checking each required view in order; missingId always names the
        // next view being looked up. If errorView is absent, for example, the exception names
        // R.id.errorView.
        View rootView = inflater.inflate(R.layout.fragment_sample_img_list, container, false);
        int missingId = R.id.btnBottomTop;
        ShapeableImageView btnBottomTop = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.btnBottomTop);
        if (btnBottomTop != null) {
            missingId = R.id.emptyView;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.emptyView) != null) {
                missingId = R.id.errorView;
                RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.errorView);
                if (errorView != null) {
                    missingId = R.id.includeEmptyView;
                    View includeEmptyView = ViewBindings.findChildViewById(rootView, R.id.includeEmptyView);
                    if (includeEmptyView != null) {
                        // emptyView and includeEmptyView are checked to exist, but neither is kept
                        // in the binding.
                        EmptyViewBinding.bind(includeEmptyView);
                        missingId = R.id.includeError;
                        View includeError = ViewBindings.findChildViewById(rootView, R.id.includeError);
                        if (includeError != null) {
                            ErrorViewBinding errorBinding = ErrorViewBinding.bind(includeError);
                            missingId = R.id.listAllImgByCat;
                            RecyclerView listAllImgByCat = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listAllImgByCat);
                            if (listAllImgByCat != null) {
                                RelativeLayout root = (RelativeLayout) rootView;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                                if (swipeRefresh != null) {
                                    binding = new CreateSizeBinding(root, btnBottomTop, errorView, errorBinding, listAllImgByCat, swipeRefresh);
                                    // Pull-to-refresh starts out disabled, although onViewCreated
                                    // still attaches its listener.
                                    swipeRefresh.setEnabled(false);
                                    return root;
                                }
                                missingId = R.id.swipeRefresh;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops the spinner and drops one trailing null entry from items if there is one. With 5 items
     * and a null last entry, index 4 is removed and notifyItemRemoved(4) is sent.
     */
    public final void stopLoading() {

        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);

        // If the adapter is null this throws inside the try, so the entry is gone from items but
        // no notify is sent.
        if (items.size() > 0 && MiscUtils.getFromEndList(items, 1) == null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * The -11 placeholder may sit last or next-to-last. For a size of 6 with it at index 4, index
     * 4 is removed, the size becomes 5 and notifyItemRemoved(4) is sent. Errors are printed, not
     * rethrown.
     */
    public final void removeProgressItem() {

        try {

            // an item with json id -11 is the progress placeholder
            if (items.size() > 0 && items.get(items.size() - 1) != null &&
                    items.get(items.size() - 1).getJsonId() != null &&
                    items.get(items.size() - 1).getJsonId() == -11) {

                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null &&
                    items.get(items.size() - 2).getJsonId() != null &&
                    items.get(items.size() - 2).getJsonId() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Detaches the adapter's callbacks so the destroyed view is not kept alive; onViewCreated
     * builds a fresh adapter the next time the view is created.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.adapterCallback = null;
            adapter.clickListener = null;
            adapter = null;
        }

        if (selectedItem != null) {
            selectedItem = null;
        }

        if (items != null)
            items.clear();
    }

    /**
     * Shows imagePath in a snackbar only when the host activity is a NEWBusinessCardMainActivity;
     * otherwise nothing happens.
     */
    public static void pushSelectedImage(SampleImageListFragment fragment, String imagePath) {
        try {
            if (AppUtils.isContextValid(fragment.activity) && fragment.activity instanceof NEWBusinessCardMainActivity) {

                ((NEWBusinessCardMainActivity) fragment.activity).showSnackbar(imagePath);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SwipeRefreshLayout) binding.swipeRefresh).setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorAccent));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new MultiHolder2(this, 14));

        ((ShapeableImageView) binding.btnBottomTop).setOnClickListener(new SampleListClickListener(this, 0));

        ((RelativeLayout) binding.errorView).setOnClickListener(new SampleListClickListener(this, 1));

        // Starts from an empty list, because the adapter built below shares this same list object.
        items.clear();

        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        LinearLayoutManager imageLayout = new LinearLayoutManager(activity, 1, false);
        ((RecyclerView) binding.listAllImgByCat).setLayoutManager(imageLayout);

        Activity activity = this.activity;
        RecyclerView recyclerView = (RecyclerView) binding.listAllImgByCat;
        Context applicationContext = activity.getApplicationContext();
        AppStateManager stateManager = new AppStateManager(applicationContext);
        SmartViewAdapter smartAdapter = new SmartViewAdapter(0);
        smartAdapter.items = new ArrayList<>();
        // isLoadingMore starts TRUE. isPaddingEnabled is first set FALSE and then set to this TRUE
        // value further down, so it ends up TRUE.
        Boolean enabled = smartAdapter.isLoadingMore = Boolean.TRUE;
        smartAdapter.isPaddingEnabled = smartAdapter.isPremium = Boolean.FALSE;
        smartAdapter.selectedId = 1;
        smartAdapter.activity = activity;
        smartAdapter.imageLoader = stateManager;
        // Replaces the fresh list from above with the fragment's own list, so every change to
        // items is also a change to the adapter's data.
        smartAdapter.items = items;
        smartAdapter.isPaddingEnabled = enabled;
        // Capped at the screen width.
        smartAdapter.maxHeight = ActivityUtils2.getScreenWidth(activity);
        items.size();
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The paging listener watches scrolling through the layout manager set just above.
                recyclerView.addOnScrollListener(new PagingScrollListener(smartAdapter, layoutManager, 1));
            }
        }
        // The field is set before refresh() runs, so loadPage and removeProgressItem can reach the
        // adapter.
        adapter = smartAdapter;
        ((RecyclerView) binding.listAllImgByCat).setAdapter(smartAdapter);

        adapter.adapterCallback = new CodedOutput(this, 18);

        adapter.viewTracker = new MultiTypeHandler(this, 15);
        adapter.clickListener = this;

        refresh();
    }

    /**
     * Always posts DelayedTask code 2 first. A user-initiated call loads the page with
     * isUserInitiated FALSE, so the spinner only shows for page 1 of an empty list; otherwise code
     * 3 is posted and no request is sent.
     */
    @Override
    public final void onLoadMore(int page, Boolean isUserInitiated) {
        ((RecyclerView) binding.listAllImgByCat).post(new DelayedTask(this, 2));

        if (isUserInitiated) {
            loadPage(page, Boolean.FALSE);
        } else {
            ((RecyclerView) binding.listAllImgByCat).post(new DelayedTask(this, 3));
        }
    }


    /**
     * Cleared in onDestroyView together with the adapter.
     */
    public DesignItem selectedItem;

}
