/*
 * Shows one background catalog as a paged staggered grid and turns a tapped image into a result.
 * onCreate reads the arguments. onViewCreated builds a BlogItemHolder adapter backed by imageList,
 * attaches a paging scroll listener and requests page 1. loadPage sends a Volley JsonRequest with
 * a bearer token, or a token request when no session token is stored. The listeners for these
 * requests call back into finishLoad, removeLoadingItem and removeProgressItem. A tap on a free
 * image hands cropping to BackgroundFragment, and a tap on any other image opens the signup
 * screen. The crop comes back in onActivityResult and leaves through returnImageResult. clearState
 * and onDestroyView null out references, after which the null checks across the class skip work.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.background.bkg_options.bg_image.image_catalog.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class BackgroundListFragment extends BaseFragment
        implements ItemClickListener2, OnLoadMoreListener {
    public static final int NONE = 0;
    /**
     * Comes from the "catalog_id" argument. It is sent as the catalog of every page request and
     * checked against freeCatalogIds in onResume.
     */
    public int catalogId;
    public BlogItemHolder adapter;
    public RecyclerView recyclerView;
    public float sampleWidth;
    public float sampleHeight;
    public ValueListener2 selectionListener;
    public TextView progressIndicator;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgress;
    public View rootView;
    public LinearLayout bottomBar;
    public AdConfigManager imageCacheLoader;
    /**
     * Holds the compressed image path of the tapped item, then the crop output URI before
     * returnImageResult sends it on.
     */
    public String imagePath = "";
    public EditorListener2 filterListener;
    /**
     * The adapter position of the tapped item as a string, which isPurchased compares against the
     * free id list.
     */
    public String selectedId = "";
    /**
     * When true, returnImageResult only notifies selectionListener and takes none of its other
     * routes.
     */
    public boolean hasSelectionListener;
    public Handler handler;
    public DelayedRunnable delayedRunnable;
    public MultiTypeCallback dataLoader;
    public ImageView bottomTopImage;
    /**
     * The same instance becomes adapter.bgList, so every add or remove here must be followed by an
     * adapter notify call.
     */
    public final ArrayList<ImageListResponse.ImageItem> imageList = new ArrayList<>();
    public ImageListResponse.ImageItem selectedItem;
    /**
     * Catalog ids taken from BackgroundFragment.selectedIds. It is always non-null after
     * onViewCreated.
     */
    public ArrayList freeCatalogIds;
    public Activity activity;
    public boolean isFree = false;
    public boolean isComeFromEditor = false;
    /**
     * Set by the first accepted tap, so that later taps return early in onItemClick.
     */
    public boolean isItemPicked;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity comes from BaseFragment's baseActivity rather than the context argument.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loaders are built with activity, which onAttach has already set.
        dataLoader = new MultiTypeCallback(activity);
        imageCacheLoader = new AdConfigManager(this.activity);
        Bundle extras = getArguments();
        if (extras != null) {
            catalogId = extras.getInt("catalog_id");
            extras.getInt("orientation");
            isFree = extras.getBoolean("is_free");
            isComeFromEditor = extras.getBoolean("is_come_from");
            sampleWidth = extras.getFloat("sample_width");
            sampleHeight = extras.getFloat("sample_height");
            extras.getString("category_name");
        }
        // The Handler binds to the looper of the thread running onCreate. The 500 ms pick callback
        // is posted on it.
        handler = new Handler();
        delayedRunnable = new DelayedRunnable(this, 0);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.background_list_new, container, false);

        recyclerView = rootView.findViewById(R.id.listAllBg);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        bottomTopImage = rootView.findViewById(R.id.imgBottomTop);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgress = rootView.findViewById(R.id.errorProgressBar);

        final TextView label_error = rootView.findViewById(R.id.labelError);

        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clearState also runs from onDetach. Every step in it checks for null, so a second call
        // does nothing harmful.
        clearState();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter and clearing adapter.bg removes the links between the view
            // tree, the adapter and this fragment.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.bg = null;
            adapter = null;
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgress != null) {
            errorProgress = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearState();
    }

    /**
     * Releases all references and cancels pending work.
     */
    public final void clearState() {
        // Clear references
        if (activity != null) {
            activity = null;
        }
        if (imageCacheLoader != null) {
            imageCacheLoader = null;
        }

        if (dataLoader != null) {
            dataLoader = null;
        }

        if (filterListener != null) {
            filterListener = null;
        }

        if (imageList != null) {
            imageList.clear();
        }

        // Remove any pending callbacks
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The free status is recomputed on every resume: the argument flag, then the ad-free
        // setting, then membership of catalogId in freeCatalogIds. Because freeMode starts from
        // isFree, the status can only change from false to true.
        int cat_id = catalogId;
        boolean freeMode = isFree;
        if (!freeMode)
            freeMode = AppStateManager.getPendingList().isAdFree();
        if (!freeMode) {
            // contains(cat_id) autoboxes the int to an Integer, so it matches only Integer
            // entries.
            if (freeCatalogIds != null && freeCatalogIds.size() > 0 && freeCatalogIds.contains(cat_id))
                freeMode = true;
        }
        if (freeMode != isFree) {
            isFree = freeMode;
            android.os.Bundle extras = getArguments();
            // Writing the flag back into the arguments lets onCreate read the updated value when
            // the fragment is recreated.
            if (extras != null)
                extras.putBoolean("is_free", isFree);
            if (adapter != null) {
                adapter.isFree = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BackgroundFragment is looked up by its class-name tag. An empty list is used when the
        // fragment is missing or has no ids, so later contains calls never meet null.
        if (AppUtils.isValidActivity(getActivity()) && isAdded()) {
            Fragment bgFrag = getActivity().getSupportFragmentManager().
                    findFragmentByTag(BackgroundFragment.class.getName());
            if (bgFrag != null && bgFrag instanceof BackgroundFragment) {
                ArrayList freeIds = ((BackgroundFragment) bgFrag).selectedIds;
                freeCatalogIds = freeIds == null || freeIds.size() <= 0 ? new ArrayList() : freeIds;
            } else {
                freeCatalogIds = new ArrayList();
            }
        } else {
            freeCatalogIds = new ArrayList();
        }
        if (bottomTopImage != null) {
            bottomTopImage.setOnClickListener(new ViewClickListener(this, 0));
        }

        if (errorView != null) {
            errorView.setOnClickListener(new ViewClickListener(this, 1));
        }
        // initialize recycler view
        if (recyclerView != null && AppUtils.isValidActivity(activity) && isAdded()) {
            StaggeredGridLayoutManager gridLayoutManager;
            // Span counts are 4 on tablets, 2 on phones in portrait and 4 on phones in landscape.
            // The second argument, 1, is StaggeredGridLayoutManager.VERTICAL.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            if (isTablet)
                gridLayoutManager = new StaggeredGridLayoutManager(4, 1);
            else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
            else
                gridLayoutManager = new StaggeredGridLayoutManager(4, 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            AppStateManager loader = new AppStateManager(activity.getApplicationContext());
            adapter = new BlogItemHolder(0);
            adapter.imagePath = "";
            adapter.itemHeight = 0.0F;
            adapter.itemWidth = 0.0F;
            // The new list is immediately replaced by imageList, so the adapter displays the
            // fragment's own list.
            ArrayList list = adapter.bgList = new ArrayList<>();
            adapter.loading = Boolean.TRUE;
            adapter.loadPage = Boolean.FALSE;
            adapter.loadKey = 1;
            adapter.imageLoader = loader;
            list.clear();
            adapter.bgList = imageList;
            if (recyclerView != null) {
                // The paging listener is built with the layout manager just set, so it can read
                // scroll positions for load-more.
                StaggeredGridLayoutManager layoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    recyclerView.addOnScrollListener(
                            new PagingScrollListener(
                                    adapter,
                                    layoutManager,
                                    0));
                }
            }

            if (AppUtils.isValidActivity(activity)) {
                // Tile width comes from MiscUtils.solveForX, using the same column count as the
                // span (4, 2, 4) and a first argument of 40 or 24. Height is then set equal to
                // width, which makes the tiles square.
                float imgWidth = AssetUtils.getScreenWidth(activity);
                float imgHeight = AssetUtils.getScreenHeight(activity);
                if (isTablet) {
                    if (imgWidth > 0.0F) {
                        float res = MiscUtils.solveForX(40.0F, imgHeight, imgWidth, 4.0F);
                        adapter.itemWidth = res;
                    }
                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (imgWidth > 0.0F) {
                        float res = MiscUtils.solveForX(24.0F, imgHeight, imgWidth, 2.0F);
                        adapter.itemWidth = res;
                    }
                } else {
                    if (imgWidth > 0.0F) {
                        float res = MiscUtils.solveForX(40.0F, imgHeight, imgWidth, 4.0F);
                        adapter.itemWidth = res;
                    }
                }
                adapter.itemHeight = adapter.itemWidth;
            }
            adapter.isFree = isFree;
            adapter.bg = this;
            recyclerView.setAdapter(adapter);
            adapter.visibilityListener = new MultiTypeHandler(this, 7);
            adapter.loadMoreListener = this;
        }
        // The list is emptied and the adapter notified before page 1 is requested, so a recreated
        // view starts from an empty grid.
        imageList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadPage(1, false);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onLoadMore(int current_page, Boolean async_load) {
        // Posting defers the work until after the current scroll callback, where RecyclerView
        // rejects adapter changes. With async_load true the page is requested at once; otherwise
        // only the mode-3 runnable is posted.
        if (this.recyclerView != null)
            this.recyclerView.post(new DelayedRunnable(this, 2));
        if (async_load)
            loadPage(current_page, false);
        else if (this.recyclerView != null)
            this.recyclerView.post(new DelayedRunnable(this, 3));
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onItemClick(int position, Object item) {
        // selectedItem is stored before the guard, so it changes even when the tap is then
        // ignored.
        selectedItem = (ImageListResponse.ImageItem) item;

        if (isItemPicked || selectedItem == null) return;
        isItemPicked = true;
        if (handler != null && delayedRunnable != null) {
            handler.postDelayed(delayedRunnable, 500);
        }

        imagePath = selectedItem.getCompressedImg();
        // The position, not an image id, becomes selectedId.
        selectedId = String.valueOf(position);
        boolean freeMode = isFree;
        if (!freeMode) {
            // A non-free catalog still allows the pick when selectedId appears in the sticker free
            // id list.
            freeMode = isPurchased(selectedId);
        }
        if (freeMode) {
            // Cropping goes to the BackgroundFragment found by tag, or else to the parent fragment
            // if that is a BackgroundFragment. If neither exists, the tap does nothing further.
            if (AppUtils.isValidActivity(getActivity()) && isAdded()) {
                Fragment fragment =
                        getActivity()
                                .getSupportFragmentManager()
                                .findFragmentByTag(BackgroundFragment.class.getName());
                if (fragment != null && fragment instanceof BackgroundFragment) {
                    ((BackgroundFragment) fragment).cropCurrentImage();
                } else if (getParentFragment() instanceof BackgroundFragment) {
                    ((BackgroundFragment) getParentFragment()).cropCurrentImage();
                }
            }
        } else {
            // A paid image opens BaseFragmentActivity on signup fragment 2, with come_from set to
            // "background".
            Intent signup_dialogueintent = new Intent(activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "background");
            signup_dialogueintent.putExtra("bundle", bundle);
            signup_dialogueintent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(signup_dialogueintent);
        }
    }

    public static boolean isPurchased(final String id) {
        // A null or empty id array means nothing counts as purchased. Otherwise the result is an
        // exact string match on the id.
        String[] haystack = AppStateManager.getPendingList().getStickerFreeIds();
        if (haystack == null || haystack.length <= 0) {
            return false;
        }
        ArrayList<String> haystackList = new ArrayList<>();
        Collections.addAll(haystackList, haystack);
        if (haystackList.size() > 0) {
            return haystackList.contains(id);
        }
        return false;
    }

    public static void finishLoad(
            BackgroundListFragment fragment, int currentPageNo, boolean showInterval) {
        // Both placeholders are removed first, so an empty-state check sees only real items.
        fragment.removeProgressItem();
        fragment.removeLoadingItem();
        // On page 1 with nothing shown, updateEmptyState runs and reveals the error view.
        if (currentPageNo == 1 && (fragment.imageList == null || fragment.imageList.size() == 0)) {
            ArrayList<ImageListResponse.ImageItem> items = new ArrayList<>();
            if (items.size() > 0) {
                fragment.imageList.addAll(items);
                fragment.adapter.notifyItemInserted(fragment.adapter.bgList.size());
            } else {
                // Nothing was added, so show the error state
                fragment.updateEmptyState();
            }
        }
        // With showInterval, the adapter's loading flag is cleared and the mode-1 runnable is
        // posted to the RecyclerView.
        if (showInterval) {
            if (fragment.recyclerView != null && fragment.adapter != null) {
                fragment.adapter.loading = false;
                fragment.recyclerView.post(new DelayedRunnable(fragment, 1));
            }
        }
    }

    /**
     * Loads a page of catalog items from the server
     */
    public final void loadPage(Integer pageNo, Boolean override) {
        // Leftover placeholders and the spinner are cleared before each request.
        removeLoadingItem();
        if (this.progressIndicator != null)
            this.progressIndicator.setVisibility(View.GONE);
        String apiName = ApiConstants.BACKGROUND_LIST_URL;
        String token = AppStateManager.getPendingList().getSessionToken();
        // Without a session token, loadFallbackPage requests a token instead. It carries pageNo
        // and override on to its success listener.
        if (token == null || token.length() == 0) {
            loadFallbackPage(pageNo, override);
            return;
        }
        CatalogPageRequest request_model = new CatalogPageRequest();
        request_model.setPage(pageNo);
        // Pages hold 40 items, and setPage selects which block of 40 is returned.
        request_model.setItemCount(40);
        request_model.setCatalogId(catalogId);

        if (AppStateManager.getPendingList().isApiCachingEnabled())
            request_model.setIsCacheEnable(1);
        else
            request_model.setIsCacheEnable(0);
        Gson gson = FontLoadCallback.getGson();
        String requestJson = gson.toJson(request_model, CatalogPageRequest.class);
        // The full-screen spinner shows only for a forced reload or for the first page into an
        // empty list.
        if (override || (pageNo == 1 && imageList.size() == 0)) {
            if (this.progressIndicator != null)
                this.progressIndicator.setVisibility(View.VISIBLE);
        }
        if (adapter != null)
            adapter.loadPage = false;
        HashMap<String, String> hdr = new HashMap<>();
        hdr.put("Authorization", "Bearer " + token);
        JsonRequest dashboardReq =
                new JsonRequest(
                        apiName, requestJson, StickerResponse.class, hdr,
                        new CatalogSuccessListener(this, pageNo),
                        new CatalogErrorListener(this, pageNo, override));

        Activity act = this.activity;
        boolean d = AppUtils.isValidActivity(act);
        // When the activity is gone or the fragment is detached, the request is never queued. The
        // placeholders removed above stay removed.
        if (d && isAdded()) {
            dashboardReq.addParam("api_name", apiName);
            dashboardReq.addParam("request_json", requestJson);
            // With API caching on, the response is kept for one day (86,400,000 ms). With caching
            // off, the stored entry is soft-expired (fullExpire false), so Volley may deliver the
            // old copy while it refreshes.
            dashboardReq.setShouldCache(true);
            if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                long milliseconds = DateUtils.DAY_IN_MILLIS;
                dashboardReq.setCacheTtl(milliseconds);
            } else {
                Cache mRequestQueue = FontUtils.getCache(act);
                mRequestQueue.invalidate(dashboardReq.getCacheKey(), false);
            }
            int p = ApiConstants.TIMEOUT;
            // One retry with a backoff multiplier of 1.0, so both attempts use the same
            // ApiConstants.TIMEOUT.
            dashboardReq.setRetryPolicy(new DefaultRetryPolicy(p, 1, 1.0f));
            FontUtils.enqueueRequest(act, dashboardReq);
        }
    }

    public final void loadFallbackPage(int pageNo, Boolean override) {
        String apiName = ApiConstants.TOKEN_URL;
        String requestJson = "{}";
        JsonRequest dashboardReq =
                new JsonRequest(
                        apiName,
                        requestJson,
                        CatalogResponse2.class,
                        null,
                        new FallbackSuccessListener(this, pageNo, override),
                new FallbackErrorListener(this));

        boolean d = AppUtils.isValidActivity(activity);
        if (d && isAdded()) {
            // Token requests are never cached, so each fallback fetches a fresh token.
            dashboardReq.setShouldCache(false);
            int p = ApiConstants.TIMEOUT;
            dashboardReq.setRetryPolicy(new DefaultRetryPolicy(p, 1, 1.0f));
            FontUtils.enqueueRequest(activity, dashboardReq);
        }
    }

    /**
     * Removes the placeholder item with image id -11 from the adapter list.
     */
    public final void removeLoadingItem() {
        // The loading placeholder is the item whose image id is -11 (1 - 12). It is looked for
        // last, then second-to-last. Example: for [a, b, L, null], the last item is null, so L at
        // index 2 is removed and notifyItemRemoved(2) is sent.
        int index;
        ArrayList<ImageListResponse.ImageItem> list = imageList;
        try {
            if (list.size() > 0 &&
                    list.get(list.size() - 1) != null &&
                    list.get(list.size() - 1).getImgId() != null &&
                    list.get(list.size() - 1).getImgId() == 1 - 12) {
                list.remove(list.size() - 1);
                // After the removal, the list size equals the index the placeholder occupied.
                adapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 &&
                    list.get(list.size() - 2) != null &&
                    list.get(list.size() - 2).getImgId() != null &&
                    list.get(list.size() - 2).getImgId() == 1 - 12) {
                index = list.size() - 2;
                list.remove(index);
                adapter.notifyItemRemoved(index);
            }
        } catch (Throwable ignored) {
            // Exceptions, for example from a null adapter after onDestroyView, are printed and the
            // list is left as it was.
            ignored.printStackTrace();
        }
    }

    /**
     * Removes the trailing null progress item from the adapter list.
     */
    public final void removeProgressItem() {
        if (this.progressIndicator != null)
            this.progressIndicator.setVisibility(View.GONE);
        ArrayList<ImageListResponse.ImageItem> list = imageList;
        if (list.size() <= 0)
            return;
        // The last element is removed only when MiscUtils.getFromEndList(list, 1) returns null,
        // which marks the trailing progress footer.
        Object last = MiscUtils.getFromEndList(list, 1);
        if (last == null) {
            try {
                list.remove(list.size() - 1);
                adapter.notifyItemRemoved(list.size());
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Sends the selected image path to the listener, or back to the caller and ends the activity.
     */
    public final void returnImageResult() {
        // Routes are tried in order: selectionListener when hasSelectionListener is set, then
        // filterListener unless isComeFromEditor, then an activity result.
        if (hasSelectionListener) {
            ValueListener2 listener = selectionListener;
            if (listener != null)
                listener.onMessage(imagePath);
            return;
        }
        // The editor's text panel takes the picture (its filterListener). A catalog opened as the
        // image screen's Stock images tab (is_come_from) returns it as the screen's result below.
        if (filterListener != null && !isComeFromEditor) {
            filterListener.onItemAdded(-1, null, imagePath, 3);
            return;
        }
        Intent resultIntent = new Intent(activity, BackgroundActivityPortrait.class);
        // Attach the selected image path as an extra.
        resultIntent.putExtra("img_path", imagePath);
        // Attach an orientation flag as an extra.
        resultIntent.putExtra("orientation", 1);
        // Set the result of this activity and finish it.
        activity.setResult(-1, resultIntent);
        activity.finish();
    }

    /**
     * Updates the visibility of error and empty state UI elements based on the image list.
     */
    public final void updateEmptyState() {
        // All three views are needed. After onDestroyView nulls them, this method returns without
        // changes.
        if (this.errorView == null || this.errorProgress == null || this.emptyView == null)
            return;
        ArrayList<ImageListResponse.ImageItem> data = imageList;
        // An empty list shows the error view. In both branches the empty view is hidden and the
        // progress bar is made invisible.
        if (data == null || data.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            this.errorProgress.setVisibility(View.INVISIBLE);
            this.emptyView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.errorProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Displays a snackbar message.
     */
    public final void showSnackbar(String msg) {
        View view = rootView;
        // The snackbar needs a root view and a ready activity, so it is dropped once the view or
        // activity is gone.
        if (view != null && view.getRootView() != null) {
            Activity act = activity;
            boolean d = AppUtils.isActivityReady(act);
            if (d && isAdded()) {
                AppUtils.showSnackbar(act, rootView.getRootView(), bottomBar, msg);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only UCrop results are handled. -1 is RESULT_OK and 96 is UCrop.RESULT_ERROR.
        if (requestCode != UCrop.REQUEST_CROP)
            return;
        if (resultCode == -1) {
            Uri resultUri = UCrop.getOutput(data);
            Objects.toString(resultUri);
            if (resultUri != null) {
                try {
                    String uriString = resultUri.toString();
                    if (uriString != null && uriString.length() > 0) {
                        boolean d = AppUtils.isValidActivity(activity);
                        if (d) {
                            uriString = resultUri.toString();
                            // imagePath is replaced with the cropped file's URI, which
                            // returnImageResult then delivers.
                            imagePath = uriString;
                            if (uriString != null && !uriString.trim().isEmpty()) {
                                returnImageResult();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        } else if (resultCode == 96) {
            try {
                Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    String errMsg = cropError.getMessage();
                    if (errMsg != null) {
                        // Any crop error that has a message shows the generic connection-error
                        // snackbar, whatever the message says.
                        showSnackbar(getString(R.string.err_no_unable_to_connect));
                        cropError.getMessage();
                    }
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Configures lossless PNG output at quality 100, free-style crop and accent-colored bars, and
     * returns the UCrop for the caller to start. It reads colors through activity, so activity
     * must still be set.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100); // Set to highest quality
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));

        return uCrop.withOptions(options);
    }
}
