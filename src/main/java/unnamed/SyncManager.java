package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Background sync with the API. startSync asks which catalogs changed and which templates were
 * removed since the last sync (category_last_sync) and deletes their local rows; load keeps the
 * category list in the preferences (all_category_list) and preloads the sample templates' images.
 * Without a session token a guest token is fetched first; a 400 fetches a new one, a 401 carries it.
 */
public class SyncManager {
    public static final int CATALOG_SYNC = 1;
    public static final int CARD_SYNC = 2;

    public final Context context;
    public MediaStoreQuery mediaStoreQuery;
    public MediaStoreQuery dbHelper;
    public CatalogSyncSource catalogSource;
    public DispatchHelper cardStore;
    public final ArrayList<DesignItem> templates = new ArrayList<>();
    public AppStateManager imageLoader;
    public MultiHolder2 task;
    private final Gson gson = new Gson();

    public SyncManager(Context context) {
        this.context = context;
        this.mediaStoreQuery = new MediaStoreQuery(context);
        this.dbHelper = mediaStoreQuery;
        this.catalogSource = new CatalogSyncSource();
        this.catalogSource.resolver = context.getContentResolver();
        this.cardStore = new DispatchHelper(context);
    }

    public static void retry(SyncManager syncManager) {
        syncManager.load(2);
    }

    /** Starts the sync of catalogs, then of removed templates. */
    public void startSync(int step) {
        retryRequest(CATALOG_SYNC);
    }

    /** Called when the catalog rows are done: goes on with the removed templates. */
    public void runSync(int step) {
        retryRequest(CARD_SYNC);
    }

    /** Called when the removed templates are done: the sync time is kept for the next sync. */
    public void finishStep(int step) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        editor().putString("category_last_sync", format.format(new Date())).commit();
    }

    /** Sends one sync request again (after a 401 stored the new token). */
    public void retryRequest(int requestCode) {
        String token = AppStateManager.getPendingList().getSessionToken();
        if (token == null || token.isEmpty()) {
            fetchToken(() -> retryRequest(requestCode));
            return;
        }
        CatalogPageRequest body = new CatalogPageRequest();
        body.setLastSyncTime(preferences().getString("category_last_sync", "0"));
        String json = gson.toJson(body, CatalogPageRequest.class);
        JsonRequest<SyncResponse> request = requestCode == CATALOG_SYNC
                ? new JsonRequest<>(ApiConstants.SYNC_CATALOGS_URL, json, SyncResponse.class, bearer(token), new CatalogSyncListener(this), new VolleyErrorHandler(this, requestCode))
                : new JsonRequest<>(ApiConstants.SYNC_CARDS_URL, json, SyncResponse.class, bearer(token), new DeleteCardsResponseListener(this), new VolleyErrorHandler(this, requestCode));
        enqueue(request);
    }

    /** A 400 on a sync request: a new guest token, then the sync again. */
    public void handleBadRequest(int requestCode) {
        fetchToken(() -> startSync(2));
    }

    /** Loads the category list into the preferences, then the sample templates. */
    public void load(int type) {
        String token = AppStateManager.getPendingList().getSessionToken();
        if (token == null || token.isEmpty()) {
            fetchToken(() -> load(type));
            return;
        }
        CatalogPageRequest body = new CatalogPageRequest();
        body.setSubCategoryId(context.getString(R.string.sticker_sub_cat_id));
        body.setPage(1);
        body.setItemCount(10);
        String json = gson.toJson(body, CatalogPageRequest.class);
        enqueue(new JsonRequest<>(ApiConstants.CATEGORY_LIST_URL, json, DataModel.class, bearer(token), response -> {
            if (AppUtils.isContextValid(context) && response.getData() != null) {
                editor().putString("all_category_list", gson.toJson(response.getData(), CategorySampleResponse.class)).commit();
                if (task != null) {
                    // the category list that asked for the data shows it
                    ((CategoryListFragment) task.value).loadItems(false);
                }
                enqueue(new JsonRequest<>(ApiConstants.SAMPLE_LIST_URL, json, CatalogResponse2.class, bearer(token), new SampleListResponseListener(this), new RequestErrorListener(this)));
            }
        }, new RequestErrorListener(this)));
    }

    /** A 400 on load: a new guest token, then load again. */
    public void onFailure(int type) {
        fetchToken(() -> load(type));
    }

    public void onError(int type) {
        if (task != null) {
            task.notifyActivity(context.getString(R.string.err_no_internet_categories));
        }
    }

    private void fetchToken(Runnable then) {
        JsonRequest<SessionResponse> request = new JsonRequest<>(ApiConstants.SESSION_TOKEN_URL, "{}", SessionResponse.class, null, response -> {
            if (response.getResponse() != null && response.getResponse().getSessionToken() != null) {
                AppStateManager.getPendingList().setSessionToken(response.getResponse().getSessionToken());
                then.run();
            }
        }, error -> onError(0));
        request.setShouldCache(false);
        enqueue(request);
    }

    private HashMap<String, String> bearer(String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    private void enqueue(Request<?> request) {
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1.0f));
        FontUtils.enqueueRequest(context, request);
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) AppStateManager.getPendingList().host;
    }

    private SharedPreferences.Editor editor() {
        return (SharedPreferences.Editor) AppStateManager.getPendingList().primary;
    }
}
