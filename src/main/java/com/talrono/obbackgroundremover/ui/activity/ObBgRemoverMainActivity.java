package com.talrono.obbackgroundremover.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.infographicmaker.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityUtils2;
import unnamed.ApiConstants;
import unnamed.ApiResponseListener;
import unnamed.BgRemoverState;
import unnamed.BgRemoverStrings;
import unnamed.CallbackDispatcher3;
import unnamed.DataResponse;
import unnamed.DrawableSizer;
import unnamed.FileUtils;
import unnamed.FontUtils;
import unnamed.ImageResponse;
import unnamed.JsonRequest;

/**
 * The background remover's screen: shows the picture it was given ("img_path"), and the result
 * image once the remover's answer arrives (ApiResponseListener), with its progress and errors;
 * Done hands the result back as "img_path".
 */
public class ObBgRemoverMainActivity extends AppCompatActivity {
    public static int requestState;
    // The remover service (routes of the API server, whose address is the app's server setting).
    public static final String GUEST_LOGIN_URL = ApiConstants.baseUrl + "bg-remover/guest/token";
    public static final String REMOVE_BACKGROUND_URL = ApiConstants.baseUrl + "bg-remover/remove";

    public ImageView resultImageView;
    public ProgressBar progressBar;
    public Bitmap resultBitmap;
    public Bundle analyticsParams = new Bundle();
    public String imagePath;
    public boolean requestCompleted;
    public boolean requestFailed;
    public boolean requestSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_bg_remover_main_activity);
        resultImageView = findViewById(R.id.imgResult);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btnSave).setOnClickListener(v -> saveResult());
        // The pickers hand the picture on as a file:// address; it is read as a file.
        imagePath = FileUtils.toFilePath(getIntent().getStringExtra("img_path"));
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(this).load(imagePath).into(resultImageView);
            showProgress();
            sendRemoveRequest(0, 0);
        }
    }

    /** Asks the remover service for a guest token (ApiResponseListener type 1 keeps it). */
    public void doGuestLoginRequest() {
        ApiResponseListener listener = new ApiResponseListener(this, 1);
        JsonRequest<DataResponse> request = new JsonRequest<>(GUEST_LOGIN_URL, "{}", DataResponse.class, null, listener, listener);
        request.setShouldCache(false);
        FontUtils.enqueueRequest(this, request);
    }

    /** A guest token arrived: the request that waited for it can go out. */
    public void onTokenReceived() {
        requestFailed = false;
        sendRemoveRequest(0, 0);
    }

    /**
     * Sends the picture, as a PNG (within width x height when they are given), to the remover
     * service; its answer goes to ApiResponseListener type 0, its errors to CallbackDispatcher3.
     */
    public void sendRemoveRequest(int width, int height) {
        requestSent = true;
        Bitmap picture = BitmapFactory.decodeFile(imagePath);
        if (picture == null) {
            showErrorMessage(getString(BgRemoverStrings.obBgRemoverErrorFailedToLoadText));
            hideProgress();
            return;
        }
        if (width > 0 && height > 0 && (picture.getWidth() > width || picture.getHeight() > height)) {
            float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
            picture = ActivityUtils2.scaleBitmap(picture, picture.getWidth() * scale, picture.getHeight() * scale);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject body = new JsonObject();
        body.addProperty("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        Map<String, String> headers = new HashMap<>();
        // A 401 leaves its new token as authToken, a guest login as headerToken.
        String token = BgRemoverState.getInstance().authToken != null ? BgRemoverState.getInstance().authToken : BgRemoverState.getInstance().headerToken;
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        JsonRequest<ImageResponse> request = new JsonRequest<>(REMOVE_BACKGROUND_URL, body.toString(), ImageResponse.class, headers,
                new ApiResponseListener(this, 0), new CallbackDispatcher3(0, this, imagePath));
        request.setShouldCache(false);
        FontUtils.enqueueRequest(this, request);
    }

    /** Done: the picture without its background is saved as a PNG and handed back as img_path. */
    public void saveResult() {
        if (resultBitmap == null) {
            return;
        }
        String path = FileUtils.saveBitmap(this, resultBitmap, "bg_remover", "bg_remover_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG);
        if (path.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("img_path", path));
        finish();
    }

    /** The remover answered with a result image (in BgRemoverState): loads and shows it. */
    public void onResultReady() {
        String resultImage = BgRemoverState.getInstance().resultImage;
        Glide.with(this).asBitmap().load(resultImage).override(Target.SIZE_ORIGINAL)
                .listener((RequestListener) new DrawableSizer(2, this, BgRemoverState.getInstance().sessionToken))
                .into(resultImageView);
        hideProgress();
    }

    /**
     * After a 413 (the picture was too large): the picture is loaded again within width x height
     * (fitInside keeps its proportions), shown, and sent again within that size.
     */
    public void retryWithSize(int width, int height, boolean fitInside) {
        requestSent = true;
        if (imagePath != null && !imagePath.isEmpty() && width > 0 && height > 0) {
            RequestBuilder<Drawable> request = Glide.with(this).load(imagePath).override(width, height);
            if (fitInside) {
                request = request.fitCenter();
            }
            request.into(resultImageView);
        }
        sendRemoveRequest(width, height);
    }

    /** After a 400 (the request had no token): a guest token is asked for, then it goes out again. */
    public void retryRequest() {
        requestSent = true;
        doGuestLoginRequest();
    }

    public void setUploadProgress(int percent) {
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showErrorMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }
}
