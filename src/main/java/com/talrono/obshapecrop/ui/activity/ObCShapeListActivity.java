/*
 * Shows the shape crop's shapes in a three-column grid. onCreate builds the adapter over shapeList
 * and calls loadShapes, which posts one page of up to 100 catalogs to shapeUrl, with the session
 * token as a bearer token. The response replaces shapeList and refreshes the grid. An error either
 * renews the token once and loads again, or shows a snackbar. A tapped shape's image is fetched
 * through Glide on a background thread; its cached file's path is returned as CSHAPE_PATH, or a
 * failure message shows.
 */
package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.infographicmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiError;
import unnamed.AppSettings;
import unnamed.AppStateManager;
import unnamed.CatalogItem;
import unnamed.CatalogResponse;
import unnamed.ErrorMessages;
import unnamed.FontUtils;
import unnamed.JsonRequest;

/**
 * The shape list of the shape crop: the shapes of AppSettings' shape sub-category from the server.
 * A picked shape is fetched to a file and handed back as CSHAPE_PATH (result 31122018).
 */
public class ObCShapeListActivity extends AppCompatActivity {
    public static final int RESULT_SHAPE = 31122018;
    public static int instanceState;

    public View contentView;
    public View progressView;
    /**
     * Backs the adapter; it is replaced only in the response callback, which then calls
     * notifyDataSetChanged.
     */
    public final ArrayList<CatalogItem> shapeList = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> shapeAdapter;
    /**
     * Allows only one token renewal per screen instance, so a second 401 ends in a snackbar rather
     * than another reload.
     */
    private boolean tokenRenewed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cshape_list_activity);
        contentView = findViewById(R.id.layShapeList);
        progressView = findViewById(R.id.progressBar);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rvShapes);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        shapeAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cshape_list_item, parent, false);
                // An empty anonymous holder is enough, because binding looks up imgShape on
                // itemView each time.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CatalogItem shape = shapeList.get(position);
                ImageView imageView = holder.itemView.findViewById(R.id.imgShape);
                Glide.with(imageView).load(imageUrl(shape.getThumbnailImg())).into(imageView);
                // The listener captures the shape bound at this position, so a recycled row picks
                // the shape it currently shows.
                holder.itemView.setOnClickListener(v -> pickShape(shape));
            }

            @Override
            public int getItemCount() {
                return shapeList.size();
            }
        };
        recyclerView.setAdapter(shapeAdapter);
        loadShapes();
    }

    /** Asks the server for the shapes (the catalogs of the shape sub-category). */
    public void loadShapes() {
        progressView.setVisibility(View.VISIBLE);
        AppSettings settings = AppSettings.getInstance();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppStateManager.getPendingList().getSessionToken());
        // The body is built by hand, with shapeCatId inserted as it is, without quotes.
        String body = "{\"sub_category_id\":" + settings.shapeCatId + ",\"page\":1,\"item_count\":100}";
        JsonRequest<CatalogResponse> request = new JsonRequest<>(settings.shapeUrl, body, CatalogResponse.class, headers,
                response -> {
                    progressView.setVisibility(View.GONE);
                    shapeList.clear();
                    // A null response, body or catalog list leaves the grid empty without an
                    // error.
                    if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
                        shapeList.addAll(response.getResponse().getCatalogList());
                    }
                    shapeAdapter.notifyDataSetChanged();
                },
                this::onLoadError);
        request.setShouldCache(false);
        FontUtils.enqueueRequest(this, request);
    }

    private void onLoadError(VolleyError error) {
        progressView.setVisibility(View.GONE);
        // A 401 carries a new guest token as its cause: kept, then the list is asked for once more.
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401 && !tokenRenewed) {
            String token = ((ApiError) error).getErrCause();
            // A 401 without a token in its cause falls through to the snackbar.
            if (token != null && !token.isEmpty()) {
                tokenRenewed = true;
                AppStateManager.getPendingList().setSessionToken(token);
                loadShapes();
                return;
            }
        }
        Snackbar.make(contentView, ErrorMessages.getErrorMessage(error), Snackbar.LENGTH_LONG).show();
    }

    /** A resource name from the server is under the resource folder of its bucket. */
    private static String imageUrl(String name) {
        // Full http or https addresses pass through unchanged, and so does null.
        if (name == null || name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        // Only spaces are escaped: "star shape.png" becomes resourceBaseUrl + "star%20shape.png".
        return (ApiConstants.resourceBaseUrl + name).replace(" ", "%20");
    }

    /** Fetches the shape's image to a file, then returns its path to the caller. */
    private void pickShape(CatalogItem shape) {
        progressView.setVisibility(View.VISIBLE);
        String url = imageUrl(shape.getOriginalImg() != null ? shape.getOriginalImg() : shape.getThumbnailImg());
        // get() blocks until the download ends, so it runs off the main thread. Any Throwable is
        // caught, which leaves file null and leads to the failure message.
        new Thread(() -> {
            File file = null;
            try {
                file = Glide.with(getApplicationContext()).downloadOnly().load(url).submit().get();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Copied into an effectively final local, so the UI-thread lambda can read it.
            File shapeFile = file;
            // Views, setResult and finish are handled back on the main thread.
            runOnUiThread(() -> {
                progressView.setVisibility(View.GONE);
                if (shapeFile == null) {
                    Snackbar.make(contentView, R.string.ob_cshape_failed_to_load, Snackbar.LENGTH_LONG).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("CSHAPE_PATH", shapeFile.getAbsolutePath());
                setResult(RESULT_SHAPE, data);
                finish();
            });
        }).start();
    }
}
