/*
 * Shows a card's pages full screen inside a zoom layout. onCreate reads a serializable list of
 * page items, an orientation and an image path from the launching intent. When the list is missing
 * or empty, it builds one item from that path, then hands the list to the pager adapter. It
 * registers a FullScreenActivityHolder built on this activity with the zoom layout's listeners.
 * getScale, getMinScale, getInitialZoom and scrollToPosition read or move the zoom layout and
 * pager for other code. Each click is dispatched on the view id: back finishes the screen, and the
 * zoom branches move the zoom by one step. onDestroy drops any handler work still queued.
 */
package com.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.infographicmaker.R;
import com.ui.zoomview.PreviewZoomLayout;
import com.ui.zoomview.ZoomLayout;

import java.util.ArrayList;

import unnamed.ApiConstants;
import unnamed.BaseActivity;
import unnamed.FullScreenActivityHolder;
import unnamed.FullScreenBinding;
import unnamed.FullScreenPagerAdapter;
import unnamed.SampleItem;

/**
 * Full-screen preview of a saved card's pages (opened from the share screen): the pages in a
 * pager inside a zoom layout, with zoom-in and zoom-out buttons. While a page is zoomed in, the
 * pager does not swipe.
 */
public class FullScreenActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "FullScreenActivity";
    public FullScreenBinding binding;
    public FullScreenPagerAdapter pagerAdapter;
    /**
     * The single list of page items; it is filled in onCreate before the adapter is built from it.
     */
    public final ArrayList<SampleItem> pages = new ArrayList<>();
    public int orientation = ApiConstants.DEFAULT_ORIENTATION;
    public String imagePath;
    public int pressedId;
    public Handler handler;
    public Runnable zoomRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new Handler();
        if (getIntent() != null) {
            // The cast is raw, so the entries are added unchecked; the extra must carry SampleItem
            // objects, or reading them as SampleItem later fails.
            ArrayList list = (ArrayList) getIntent().getSerializableExtra("preview_img_path_list");
            if (list != null) {
                pages.addAll(list);
            }
            // Both extras fall back to defaults: the default orientation here, and null for the
            // path.
            orientation = getIntent().getIntExtra("orientation", ApiConstants.DEFAULT_ORIENTATION);
            imagePath = getIntent().getStringExtra("img_path");
        }
        // Without page images, the exported image itself is shown.
        if (pages.isEmpty() && imagePath != null && !imagePath.isEmpty()) {
            SampleItem item = new SampleItem();
            item.setSampleImage(imagePath);
            pages.add(item);
        }
        pagerAdapter = new FullScreenPagerAdapter(pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // The holder is added to the zoom layout's listener list, so it is built with this
        // activity and can call back into the getters below.
        binding.zoomLayout.zoomListeners.add(new FullScreenActivityHolder(this));
        binding.btnBack.setOnClickListener(this);
        binding.btnZoomIn.setOnClickListener(this);
        binding.btnZoomOut.setOnClickListener(this);
    }

    public float getInitialZoom() {
        return binding.zoomLayout.getMinZoom();
    }

    public float getScale() {
        return binding.zoomLayout.getCurrentZoom();
    }

    public float getMinScale() {
        return binding.zoomLayout.getMinZoom();
    }

    public void scrollToPosition(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onClick(View view) {
        pressedId = view.getId();
        PreviewZoomLayout zoomLayout = binding.zoomLayout;
        if (pressedId == R.id.btnBack) {
            finish();
        } else if (pressedId == R.id.btnCanvasZoomIn) {
            // The target is the current zoom plus ZoomLayout.zoomStep, capped at getMaxZoom();
            // when the current zoom is already within one step of the maximum, the zoom lands
            // exactly on the maximum.
            zoomLayout.zoomTo(Math.min(zoomLayout.getMaxZoom(), zoomLayout.getCurrentZoom() + ZoomLayout.zoomStep), true);
        } else if (pressedId == R.id.btnCanvasZoomOut) {
            // This mirrors the zoom-in branch: one step down, floored at getMinZoom(), so zooming
            // out never goes below the minimum.
            zoomLayout.zoomTo(Math.max(zoomLayout.getMinZoom(), zoomLayout.getCurrentZoom() - ZoomLayout.zoomStep), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, so nothing
            // queued runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
