package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppSettings;
import unnamed.CropHost;
import unnamed.GlobalLayoutAction;
import unnamed.GradientData;
import unnamed.ShapeColorListener;
import unnamed.ShapeCropState;
import unnamed.ShapeImageCallback;
import unnamed.ShapeMainActivityListener;

/**
 * The shape crop screen: the picture ("img_path") inside the chosen shape (AppSettings'
 * selectedShape) over a colour or gradient background; Save writes the result as a PNG and hands
 * its path back as CSHAPE_PATH (result 31122018).
 */
public class ObCShapeMainActivity extends AppCompatActivity implements ShapeColorListener, CropHost {
    public static final int RESULT_SHAPE = 31122018;
    public static int INIT_FLAG;
    public static int staticState;
    public static int stateFlag;

    public View canvasView;
    public View backgroundView;
    public BitmapDrawable backgroundDrawable;
    public ObCShapeMaskableFrameLayout maskableLayout;
    public ObCShapeStickerView stickerView;
    public ImageView maskImageView;
    public ProgressBar progressBar;
    public String imagePath;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int pendingRequest;
    public boolean isBusy;
    public boolean isExitDialogShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cshape_main_activity);
        canvasView = findViewById(R.id.layCanvas);
        backgroundView = findViewById(R.id.viewBackground);
        maskableLayout = findViewById(R.id.layMaskable);
        stickerView = findViewById(R.id.stickerView);
        maskImageView = findViewById(R.id.imgMask);
        progressBar = findViewById(R.id.progressBar);
        canvasView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, 5));
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnSave).setOnClickListener(v -> saveShape());
        findViewById(R.id.btnReset).setOnClickListener(v -> {
            new ShapeMainActivityListener(this).onReset();
            applyBackground(null, -3, null);
        });

        imagePath = getIntent().getStringExtra("img_path");
        String shapePath = AppSettings.getInstance().selectedShape;
        if (shapePath != null && !shapePath.isEmpty()) {
            ShapeImageCallback maskCallback = new ShapeImageCallback(this, 0);
            Glide.with(this).load(shapePath).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    maskCallback.matches(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            startUpdate();
            ShapeImageCallback imageCallback = new ShapeImageCallback(this, 1);
            Glide.with(this).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageCallback.matches(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    imageCallback.onResult(null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /** Shows the progress while the picture is being placed. */
    public void startUpdate() {
        isBusy = true;
        progressBar.setVisibility(View.VISIBLE);
    }

    public void finishUpdate() {
        isBusy = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Sets the background: a colour (type 0), a gradient (type -11) or none (-3, transparent).
     */
    public void applyBackground(Integer color, int type, GradientData gradient) {
        backgroundDrawable = null;
        if (type == -11 && gradient != null) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient.getColorArray());
            drawable.setGradientType(gradient.getGradientType() != null ? gradient.getGradientType() : GradientDrawable.LINEAR_GRADIENT);
            backgroundView.setBackground(drawable);
        } else if (type == -3 || color == null) {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            backgroundView.setBackgroundColor(color);
        }
    }

    /** Redraws the result after a change of background or mask. */
    public static void refreshPreview(ObCShapeMainActivity activity) {
        activity.canvasView.invalidate();
    }

    /** A colour of the colour list was chosen: the other lists' choice is dropped. */
    public void clearOtherSelections() {
        ShapeCropState.selectedGradient = null;
    }

    public void onColorSelected(RecyclerView recyclerView, int position, Integer color) {
        ShapeCropState.selectedColor = color;
        applyBackground(color, 0, null);
        recyclerView.smoothScrollToPosition(position);
        refreshPreview(this);
    }

    public void applyBackgroundColor(int type) {
        ShapeCropState.reset();
        applyBackground(null, type, null);
        refreshPreview(this);
    }

    public void applyGradient(RecyclerView recyclerView, int position, GradientData gradient) {
        new ShapeMainActivityListener(this).onGradientChosen(gradient, position);
        recyclerView.smoothScrollToPosition(position);
    }

    /** Goes on with the request that waited for a permission. */
    public void continueRequest(int request) {
        if (request == 1) {
            saveShape();
        }
    }

    /** A dialog of this screen was dismissed: a new one may show. */
    public void handleDismiss() {
        isExitDialogShowing = false;
    }

    /**
     * The save's outcome: a path goes back to the caller; without one the failure code is shown.
     */
    public void onShapeResult(String path, int type, int code) {
        if (path != null) {
            Intent data = new Intent();
            data.putExtra("CSHAPE_PATH", path);
            setResult(RESULT_SHAPE, data);
        } else {
            Snackbar.make(canvasView, getString(R.string.ob_cshape_failed_to_save, code), Snackbar.LENGTH_LONG).show();
        }
    }

    public static void finishScreen(ObCShapeMainActivity activity) {
        activity.finish();
    }

    /** Writes the canvas (background and masked picture) as a PNG under the crop folder. */
    public void saveShape() {
        if (isBusy || canvasView.getWidth() <= 0 || canvasView.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(bitmap));
        File folder = new File(AppSettings.cropFolderPath);
        folder.mkdirs();
        File file = new File(folder, "shape_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            onShapeResult(file.getAbsolutePath(), 0, 0);
            finishScreen(this);
        } catch (Throwable th) {
            th.printStackTrace();
            onShapeResult(null, -11, 1);
        }
    }

    @Override
    public void onBackPressed() {
        if (isExitDialogShowing) {
            return;
        }
        isExitDialogShowing = true;
        ShapeMainActivityListener listener = new ShapeMainActivityListener(this);
        new AlertDialog.Builder(this)
                .setMessage(R.string.ob_cshape_exit_message)
                .setPositiveButton(R.string.ob_cshape_exit, listener::onDialogClick)
                .setNegativeButton(R.string.cancel, listener::onDialogClick)
                .setOnCancelListener(dialog -> handleDismiss())
                .show();
    }
}
