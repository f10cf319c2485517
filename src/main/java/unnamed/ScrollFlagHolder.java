/*
 * On view creation the fragment builds a three-column grid and at once requests page 1 of its
 * catalog, up to 100 images. The results fill the items list, which the adapter also reads. A
 * failed request shows the retry view only while nothing has been loaded yet. A tap sets
 * scrollFlag and posts TaskRunnable kind 2. It then loads the image bitmap through Glide into
 * ImageSaveCallback. The catalog id and the free flag come from the arguments read in onCreate.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of the sticker effect screen: the images of one catalog ("catalog_id"). A tap saves the
 * image (ImageSaveCallback) and returns it; taps are ignored for 500 ms after one (scrollFlag).
 */
public class ScrollFlagHolder extends BaseFragment implements ItemClickListener2 {
    /**
     * The adapter is handed this same list, so clearing it, refilling it and calling
     * notifyDataSetChanged is how the grid updates.
     */
    public final ArrayList<ImageListResponse.ImageItem> items = new ArrayList<>();
    public int catalogId;
    public boolean isFree;
    /**
     * Checked and set in onItemClick to block taps that follow an accepted one.
     */
    public boolean scrollFlag;
    public String imagePath;
    public RecyclerView recyclerView;
    public View progressView;
    public View errorView;
    public CatalogImageAdapter adapter;
    /**
     * It is built with the no-argument constructor, so it posts to the looper of the thread that
     * created the fragment.
     */
    public final Handler handler = new Handler();

    /** True when the catalog of that id was bought. */
    public static boolean isCatalogSelected(String catalogId) {
        ArrayList<Integer> purchased = MultiTypeCallback.getPurchasedCatalogIds();
        try {
            // Integer.valueOf throws on a null or non-numeric id; the catch counts that as not
            // bought. A null purchase list also means not bought.
            return purchased != null && purchased.contains(Integer.valueOf(catalogId));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, catalogId stays 0 and isFree stays false.
        if (args != null) {
            catalogId = args.getInt("catalog_id");
            isFree = args.getBoolean("is_free");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catalog_image_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllItems);
        progressView = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        // ActionClickListener kind 10 handles taps on the error view.
        errorView.setOnClickListener(new ActionClickListener(this, 10));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the same items list, so later updates only need to notify it.
        adapter = new CatalogImageAdapter(activity, items, 3);
        adapter.listener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        // Loading starts as soon as the view exists.
        loadData();
    }

    /** Requests the catalog's images with the session token (Bearer). */
    public final void loadData() {
        // Skips the request when the fragment is no longer attached or its activity is gone.
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        CatalogPageRequest request = new CatalogPageRequest();
        request.setCatalogId(catalogId);
        request.setPage(1);
        // A single request for page 1 with up to 100 items; no further pages are fetched here.
        request.setItemCount(100);
        // The caching flag comes from the stored setting, sent as 1 or 0.
        request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        String body = new Gson().toJson(request, CatalogPageRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppStateManager.getPendingList().getSessionToken());
        // Hides the error view before a retry; this method does not show the progress view again.
        errorView.setVisibility(View.GONE);
        JsonRequest<StickerResponse> call = new JsonRequest<>(ApiConstants.CATALOG_ITEMS_URL, body, StickerResponse.class, headers,
                response -> {
                    progressView.setVisibility(View.GONE);
                    // Clearing first means a repeated load replaces the images instead of
                    // duplicating them; an answer with no data leaves the grid empty.
                    items.clear();
                    if (response.getData() != null && response.getData().getResult() != null) {
                        items.addAll(response.getData().getResult());
                    }
                    adapter.notifyDataSetChanged();
                },
                error -> {
                    progressView.setVisibility(View.GONE);
                    // The retry view appears only when nothing was loaded before; an error after a
                    // good load keeps the old images.
                    errorView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                });
        call.setShouldCache(false);
        // Volley caching is off, and the policy allows one retry with backoff multiplier 1.0,
        // using the shared timeout.
        call.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0F));
        FontUtils.enqueueRequest(activity, call);
    }

    @Override
    public void onItemClick(int position, String url) {
        // Ignores taps while the lock is set and taps on rows with no URL.
        if (scrollFlag || url == null || url.isEmpty()) {
            return;
        }
        scrollFlag = true;
        // TaskRunnable kind 2 runs on handler 500 ms after the tap.
        handler.postDelayed(new TaskRunnable(this, 2), 500L);
        ((RequestBuilder) Glide.with(this).asBitmap().load(url)).into(new ImageSaveCallback(this, catalogId, 2));
    }

    /**
     * Of the ItemClickListener2 callbacks, only the position-and-URL form acts; this one and the
     * two below are left empty.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
