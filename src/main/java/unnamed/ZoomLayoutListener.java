/*
 * Receives zoom gesture events from one PreviewZoomLayout and applies their effects to every
 * FullScreenActivity registered in its zoomListeners. gestureDepth counts nested begin and end
 * calls, so touch and paging state change only when the outermost gesture starts or finishes.
 * updateButtonAlpha can refresh button dimming at any time. At the initial zoom level, pager
 * swipes and child touches are enabled; at any other zoom they are disabled.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.activity.FullScreenActivity;
import com.ui.zoomview.PreviewZoomLayout;

import java.util.ArrayList;

public final class ZoomLayoutListener {
    /**
     * Number of gestures currently open. beginZoom and beginZoomTouch raise it, and endZoom and
     * finishZoom lower it.
     */
    public int gestureDepth;
    public final PreviewZoomLayout zoomLayout;

    public ZoomLayoutListener(PreviewZoomLayout previewZoomLayout) {
        this.zoomLayout = previewZoomLayout;
        this.gestureDepth = 0;
    }

    public void beginZoom() {
        // The old value is tested, so only the step from 0 to 1 counts as a start. Two nested
        // begins leave the depth at 2 and act only once.
        int i = this.gestureDepth;
        this.gestureDepth = i + 1;
        if (i == 0) {
            int zoomType = PreviewZoomLayout.ZOOM_TYPE;
            this.zoomLayout.getClass();
        }
    }

    public void beginZoomTouch() {
        int i = this.gestureDepth;
        this.gestureDepth = i + 1;
        if (i == 0) {
            PreviewZoomLayout previewZoomLayout = this.zoomLayout;
            ArrayList listeners = previewZoomLayout.zoomListeners;
            if (listeners != null) {
                int size = listeners.size();
                // size is read once. Each holder is fetched by index, and null entries are
                // skipped.
                for (int index = 0; index < size; index++) {
                    FullScreenActivityHolder holder = (FullScreenActivityHolder) previewZoomLayout.zoomListeners.get(index);
                    if (holder != null) {
                        FullScreenActivity fullScreenActivity = holder.activity;
                        // Exact float equality decides the mode, so a zoom of 1.0001 against an
                        // initial 1.0 counts as zoomed and keeps paging off.
                        if (((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getCurrentZoom() == fullScreenActivity.getInitialZoom()) {
                            String tag = FullScreenActivity.TAG;
                            ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).setDisableChildTouchAtRunTime(false);
                            ((ViewPager2) fullScreenActivity.binding.viewPager).setUserInputEnabled(true);
                        } else {
                            String tag = FullScreenActivity.TAG;
                            ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).setDisableChildTouchAtRunTime(true);
                            ((ViewPager2) fullScreenActivity.binding.viewPager).setUserInputEnabled(false);
                        }
                    }
                }
            }
        }
    }

    public void endZoom() {
        int i = this.gestureDepth - 1;
        this.gestureDepth = i;
        if (i == 0) {
            int zoomType = PreviewZoomLayout.ZOOM_TYPE;
            this.zoomLayout.getClass();
        }
    }

    public void finishZoom(float f) {
        // The new value is tested, so only the step from 1 to 0 finishes a gesture. With a depth
        // of 2, the first end leaves 1 and does nothing.
        int i = this.gestureDepth - 1;
        this.gestureDepth = i;
        if (i == 0) {
            PreviewZoomLayout previewZoomLayout = this.zoomLayout;
            ArrayList listeners = previewZoomLayout.zoomListeners;
            if (listeners != null) {
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    FullScreenActivityHolder holder = (FullScreenActivityHolder) previewZoomLayout.zoomListeners.get(index);
                    if (holder != null) {
                        String tag = FullScreenActivity.TAG;
                        FullScreenActivity fullScreenActivity = holder.activity;
                        // Alpha 128 of 255 dims a button to about half opacity. With a maximum
                        // zoom of 4, an f of 4 or more dims zoom-in, and an f at or below the
                        // minimum dims zoom-out.
                        fullScreenActivity.binding.btnZoomIn.setImageAlpha(f >= ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getMaxZoom() ? 128 : 255);
                        ((ShapeableImageView) fullScreenActivity.binding.btnZoomOut).setImageAlpha(f <= ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getMinZoom() ? 128 : 255);
                        // After the buttons are dimmed, touch and paging are set again from the
                        // current zoom, as in beginZoomTouch.
                        if (((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getCurrentZoom() == fullScreenActivity.getInitialZoom()) {
                            ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).setDisableChildTouchAtRunTime(false);
                            ((ViewPager2) fullScreenActivity.binding.viewPager).setUserInputEnabled(true);
                        } else {
                            ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).setDisableChildTouchAtRunTime(true);
                            ((ViewPager2) fullScreenActivity.binding.viewPager).setUserInputEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes only the button dimming, with the same 128 and 255 rule and no gestureDepth check.
     */
    public void updateButtonAlpha(float f) {
        PreviewZoomLayout previewZoomLayout = this.zoomLayout;
        ArrayList listeners = previewZoomLayout.zoomListeners;
        if (listeners != null) {
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                FullScreenActivityHolder holder = (FullScreenActivityHolder) previewZoomLayout.zoomListeners.get(index);
                if (holder != null) {
                    String tag = FullScreenActivity.TAG;
                    FullScreenActivity fullScreenActivity = holder.activity;
                    fullScreenActivity.binding.btnZoomIn.setImageAlpha(f >= ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getMaxZoom() ? 128 : 255);
                    ((ShapeableImageView) fullScreenActivity.binding.btnZoomOut).setImageAlpha(f <= ((PreviewZoomLayout) fullScreenActivity.binding.zoomLayout).getMinZoom() ? 128 : 255);
                }
            }
        }
    }
}
