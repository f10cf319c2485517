package com.talrono.obbackgroundremover.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.infographicmaker.R;

import unnamed.AppState2;
import unnamed.DrawableSizer;

/**
 * The background remover's screen: shows the picture it was given ("img_path"), and the result
 * image once the remover's answer arrives (ApiResponseListener), with its progress and errors.
 */
public class ObBgRemoverMainActivity extends AppCompatActivity {
    public static int requestState;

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
        imagePath = getIntent().getStringExtra("img_path");
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(this).load(imagePath).into(resultImageView);
        }
    }

    /** A guest token arrived: the request that waited for it can go out. */
    public void onTokenReceived() {
        requestFailed = false;
    }

    /** The remover answered with a result image (in AppState2): loads and shows it. */
    public void onResultReady() {
        String resultImage = AppState2.getInstance().resultImage;
        Glide.with(this).asBitmap().load(resultImage)
                .listener((RequestListener) new DrawableSizer(2, this, AppState2.getInstance().sessionToken))
                .into(resultImageView);
        hideProgress();
    }

    /**
     * After a 413 (the picture was too large): the picture is loaded again within width x height
     * (fitInside keeps its proportions) and shown.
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
        hideProgress();
    }

    /** After a 400: the picture is loaded and shown again as at the start. */
    public void retryRequest() {
        requestSent = true;
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(this).load(imagePath).into(resultImageView);
        }
        hideProgress();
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
