/*
 * Runs one small editor action on an EditorFragment, chosen by taskId, so delayed UI work can be
 * posted to a Handler and act on the fragment's fields later. Most cases clear a busy flag or
 * re-enable a view. Case 9 steps the current page's canvas zoom, dims the drag handles at the zoom
 * limits and manages the debounce handler. Case 10 and the default move the page pager one page
 * forward or back. Every case reads and writes the fragment's fields and touches views, so it
 * belongs on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.infographicmaker.R;
import com.ui.zoomview.ZoomLayout;

public final class CanvasUpdateTask implements Runnable {
    // Selects which editor action run() performs
    public final int taskId;
    /**
     * Editor that each case reads and writes; run() never checks it for null, so a null fragment
     * fails in every case.
     */
    public final EditorFragment fragment;

    public CanvasUpdateTask(EditorFragment editorFragment, int i) {
        this.taskId = i;
        this.fragment = editorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditorFragment editorFragment = this.fragment;
        // Ids 0 to 10 have their own case; any other id falls to the default, which steps the
        // pager back one page.
        switch (taskId) {
            case 0:
                editorFragment.addingPage = false;
                return;
            case 1:
                // Cases 1 and 2 have identical effect: both clear pageNavBusy.
                editorFragment.pageNavBusy = false;
                return;
            case 2:
                editorFragment.pageNavBusy = false;
                return;
            case 3:
                // The hint appears only while the fragment is visible to the user and its activity
                // is still valid, so a post that fires after the screen has gone does nothing.
                if (editorFragment.getUserVisibleHint() && AppUtils.isContextValid(editorFragment.activity)) {
                    editorFragment.showHint("Click on lock icon to fix position");
                    return;
                }
                return;
            case 4:
                editorFragment.toggleScheduled = false;
                return;
            case 5:
                // Cases 5 and 6 re-enable a view, skipping it when that view is null.
                View view = editorFragment.previewImage2;
                if (view != null) {
                    view.setEnabled(true);
                    return;
                }
                return;
            case 6:
                View view2 = editorFragment.helpIcon;
                if (view2 != null) {
                    view2.setEnabled(true);
                    return;
                }
                return;
            case 7:
                if (editorFragment.pageAdapter != null && editorFragment.pageCountText != null) {
                    // Shows how many page fragments the adapter holds; needs both the adapter and
                    // the text view.
                    editorFragment.pageCountText.setText(String.valueOf(editorFragment.pageAdapter.fragments.size()));
                    return;
                }
                return;
            case 8:
                editorFragment.loadBackgroundFilter();
                return;
            case 9:
                // lastTouchedId picks the direction: the zoom-out button steps down, the zoom-in
                // button (the else-if branch below) steps up, and any other id skips zooming but
                // still runs the handle and handler steps that follow.
                int i = editorFragment.lastTouchedId;
                if (i != R.id.btnCanvasZoomIn) {
                    if (i == R.id.btnCanvasZoomOut) {
                        // When the current page's editor reports isEnabled, onPlay is called and
                        // run() returns at once, skipping the handle and debounce steps; otherwise
                        // zooming is paused and the canvas steps one zoomStep.
                        if (editorFragment.isPagerReady() && ((StickerEditor) editorFragment.getCurrentFragment()).isEnabled()) {
                            ((StickerEditor) editorFragment.getCurrentFragment()).onPlay();
                            return;
                        } else if (editorFragment.isPagerReady()) {
                            ((StickerEditor) editorFragment.getCurrentFragment()).pauseForZoom();
                            StickerEditor stickerEditor = (StickerEditor) editorFragment.getCurrentFragment();
                            ZoomLayout zoomLayout = stickerEditor.zoomLayout;
                            if (zoomLayout != null) {
                                zoomLayout.setZoomAnimationDuration(1);
                                ZoomLayout zoomLayout2 = stickerEditor.zoomLayout;
                                // Clamps at minZoom: with current zoom 1.2, a step of 0.5 and
                                // minZoom 1.0, 0.7 falls below the floor, so it zooms to 1.0
                                // instead.
                                if (zoomLayout2.getCurrentZoom() - ZoomLayout.zoomStep >= zoomLayout2.minZoom) {
                                    stickerEditor.zoomLayout.zoomTo(zoomLayout2.getCurrentZoom() - ZoomLayout.zoomStep, true);
                                } else {
                                    stickerEditor.zoomLayout.zoomTo(zoomLayout2.minZoom, true);
                                }
                            }
                        }
                    }
                } else if (editorFragment.isPagerReady() && ((StickerEditor) editorFragment.getCurrentFragment()).isEnabled()) {
                    ((StickerEditor) editorFragment.getCurrentFragment()).onPlay();
                    return;
                } else if (editorFragment.isPagerReady()) {
                    ((StickerEditor) editorFragment.getCurrentFragment()).pauseForZoom();
                    StickerEditor stickerEditor2 = (StickerEditor) editorFragment.getCurrentFragment();
                    ZoomLayout zoomLayout3 = stickerEditor2.zoomLayout;
                    if (zoomLayout3 != null) {
                        zoomLayout3.setZoomAnimationDuration(1);
                        ZoomLayout zoomLayout4 = stickerEditor2.zoomLayout;
                        // Mirror of the zoom-out clamp: a step that would pass maxZoom zooms
                        // exactly to maxZoom.
                        if (zoomLayout4.getCurrentZoom() + ZoomLayout.zoomStep <= zoomLayout4.maxZoom) {
                            stickerEditor2.zoomLayout.zoomTo(zoomLayout4.getCurrentZoom() + ZoomLayout.zoomStep, true);
                        } else {
                            stickerEditor2.zoomLayout.zoomTo(zoomLayout4.maxZoom, true);
                        }
                    }
                }
                // A handle is dimmed to alpha 152 of 255 at its zoom limit: the right one at or
                // above max, the left one at or below min; a missing zoomLayout counts as zoom
                // 1.0.
                if (editorFragment.isPagerReady()) {
                    if (editorFragment.dragHandleRight != null) {
                        editorFragment.dragHandleRight.setImageAlpha((((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout != null ? ((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout.getBtnCurrentZoom() : 1.0f) >= ((StickerEditor) editorFragment.getCurrentFragment()).getMaxZoom() ? 152 : 255);
                    }
                    if (editorFragment.dragHandleLeft != null) {
                        editorFragment.dragHandleLeft.setImageAlpha((((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout != null ? ((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout.getBtnCurrentZoom() : 1.0f) <= ((StickerEditor) editorFragment.getCurrentFragment()).getMinZoom() ? 152 : 255);
                    }
                }
                Handler handler = editorFragment.debounceHandler;
                if (!(handler == null || editorFragment.exportRunnable == null)) {
                    handler.postDelayed(editorFragment.exportRunnable, 0L);
                }
                if (editorFragment.isPagerReady()) {
                    // When either comparison holds, removeCallbacksAndMessages(null) drops every
                    // pending callback and message on debounceHandler, including an exportRunnable
                    // posted just above if it has not yet run.
                    if ((((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout != null ? ((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout.getBtnCurrentZoom() : 1.0f) >= ((StickerEditor) editorFragment.getCurrentFragment()).getMinZoom()
                            || (((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout != null ? ((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout.getBtnCurrentZoom() : 1.0f) <= ((StickerEditor) editorFragment.getCurrentFragment()).getMaxZoom()) {
                        Handler handler2 = editorFragment.debounceHandler;
                        if (handler2 != null) {
                            handler2.removeCallbacksAndMessages(null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // noneValue advances before the bounds check, so it changes even when the pager
                // stays: with three pages and noneValue 2 it becomes 3, 3 < 3 fails and nothing
                // moves.
                int i2 = editorFragment.noneValue + 1;
                editorFragment.noneValue = i2;
                if (editorFragment.designPager != null && editorFragment.pageAdapter != null && i2 < editorFragment.pageAdapter.fragments.size()) {
                    if (editorFragment.isPagerReady()) {
                        ((StickerEditor) editorFragment.getCurrentFragment()).onPageChanged();
                    }
                    editorFragment.designPager.setCurrentItem(editorFragment.noneValue);
                    return;
                }
                return;
            default:
                // One page back; from noneValue 0 it becomes -1, which is rejected, so the pager
                // does not move.
                int i3 = editorFragment.noneValue - 1;
                editorFragment.noneValue = i3;
                if (editorFragment.designPager != null && editorFragment.pageAdapter != null && i3 != -1 && i3 < editorFragment.pageAdapter.fragments.size()) {
                    if (editorFragment.isPagerReady()) {
                        ((StickerEditor) editorFragment.getCurrentFragment()).onPageChanged();
                    }
                    editorFragment.designPager.setCurrentItem(editorFragment.noneValue);
                    return;
                }
                return;
        }
    }
}
