/*
 * Reads the catalog id and lock flag from its arguments in onCreate, then fetches the stickers
 * once the grid adapter is set up. A reply refills the items list the adapter draws from. A
 * failure shows errorView only when nothing is listed, and a tap on it retries. A sticker tap goes
 * to the first receiver present: the parent sticker screen, then selectionCallback, then the host
 * activity's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One sticker catalog of the sticker screen: its stickers in a grid. A tap on a sticker of an
 * unlocked catalog sets imagePath and hands it back through the sticker screen
 * (StickerMainFragment.returnSelectedSticker); a locked catalog opens the Pro screen.
 */
public class MakerFragment extends BaseFragment implements ItemClickListener2 {
    /**
     * The same list instance goes to the adapter, so clearing and refilling it plus
     * notifyDataSetChanged is enough to redraw the grid.
     */
    public final ArrayList<ImageListResponse.ImageItem> items = new ArrayList<>();
    public Activity hostActivity;
    public LinearLayout anchorView;
    public ImagePickCallback selectionCallback;
    public String imagePath;
    public int catalogId;
    /**
     * Stays true unless the arguments say otherwise, so a missing "is_free" leaves the catalog
     * unlocked.
     */
    public boolean isFree = true;
    public RecyclerView recyclerView;
    public View progressView;
    public View errorView;
    public CatalogImageAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies the activity field that BaseFragment holds. Every context use below goes through
        // this copy.
        hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // StickerMainFragment's own list writes the id as "catlog_id".
            catalogId = args.getInt("catalog_id", args.getInt("catlog_id"));
            // If only "catlog_id" = 7 is present, the missing "catalog_id" falls back to 7. With
            // neither key the id is 0.
            isFree = args.getBoolean("is_free", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catalog_image_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllItems);
        progressView = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        // A tap on the error view repeats the whole request.
        errorView.setOnClickListener(v -> loadStickers());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four columns, matching the GridLayoutManager below.
        adapter = new CatalogImageAdapter(hostActivity, items, 4);
        adapter.listener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the reply's notifyDataSetChanged reaches a live
        // adapter.
        loadStickers();
    }

    /** Requests the catalog's stickers with the session token (Bearer). */
    public final void loadStickers() {
        if (!AppUtils.isContextValid(hostActivity) || !isAdded()) {
            return;
        }
        CatalogPageRequest request = new CatalogPageRequest();
        request.setCatalogId(catalogId);
        // Only page 1 is asked for, holding up to 100 stickers. A larger catalog shows just its
        // first 100.
        request.setPage(1);
        request.setItemCount(100);
        request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        String body = new Gson().toJson(request, CatalogPageRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        // The token is read now, at request time, so a token stored after an earlier failure is
        // picked up by a retry.
        headers.put("Authorization", "Bearer " + AppStateManager.getPendingList().getSessionToken());
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        JsonRequest<StickerResponse> call = new JsonRequest<>(ApiConstants.CATALOG_ITEMS_URL, body, StickerResponse.class, headers,
                response -> {
                    progressView.setVisibility(View.GONE);
                    // Clears before adding, so a retry replaces the list instead of appending
                    // duplicates.
                    items.clear();
                    // A reply with null data or a null result leaves the grid empty and shows no
                    // error view.
                    if (response.getData() != null && response.getData().getResult() != null) {
                        items.addAll(response.getData().getResult());
                    }
                    adapter.notifyDataSetChanged();
                },
                error -> {
                    progressView.setVisibility(View.GONE);
                    // Stickers already listed stay visible after a failed retry. The error view
                    // appears only over an empty grid.
                    errorView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                });
        call.setShouldCache(false);
        // Uses the TIMEOUT_MS value as the timeout, with one retry and a backoff multiplier of
        // 1.0, so the retry waits just as long.
        call.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0F));
        FontUtils.enqueueRequest(hostActivity, call);
    }

    @Override
    public void onItemClick(int position, String url) {
        // A null or empty url, or an invalid activity, ignores the tap.
        if (url == null || url.isEmpty() || !AppUtils.isContextValid(hostActivity)) {
            return;
        }
        // A locked catalog never sets imagePath. The tap only opens the other screen.
        if (!isFree) {
            Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(intent);
            return;
        }
        // returnSelectedSticker takes no argument, so the path is set before any receiver is
        // reached.
        imagePath = url;
        if (getParentFragment() instanceof StickerMainFragment) {
            ((StickerMainFragment) getParentFragment()).returnSelectedSticker();
        } else if (selectionCallback != null) {
            selectionCallback.onImagePicked(imagePath);
        } else {
            // With neither a parent sticker screen nor a callback, the path goes back as
            // "img_path" with RESULT_OK and the activity closes.
            Intent output = new Intent();
            output.putExtra("img_path", imagePath);
            hostActivity.setResult(Activity.RESULT_OK, output);
            hostActivity.finish();
        }
    }

    /**
     * The other ItemClickListener2 callbacks do nothing for this grid.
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
