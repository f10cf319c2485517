/*
 * Routes touch gestures to a shared StickerEditor, with the mode passed at construction choosing
 * the behaviour. In mode 1, down cancels sticker touches and fling, long press and scroll are
 * consumed. Single taps run a full branch in mode 0 and a shorter one in every other mode, and the
 * remaining cases fall back to the platform listener. Several branches toggle pager swiping
 * through the editor's callback and mark the zoom layout's gestureHandled flag. A pending dialog
 * or open tool panel turns a tap into a dismiss instead.
 */
package unnamed;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    /**
     * Editor whose sticker views, zoom layout, callback and dialog state the handlers read and
     * change; each of these is null-checked before use.
     */
    public final StickerEditor controller;

    /**
     * Chooses the branch in each override: 1 matters in onDown, onFling, onLongPress and onScroll,
     * and 0 in onSingleTapConfirmed; other values take the fallback branches.
     */
    public final int mode;
    public GestureHandler(StickerEditor stickerEditor, int i) {
        this.mode = i;
        this.controller = stickerEditor;
    }

    /**
     * Both branches defer to the platform listener, so double taps behave the same in every mode.
     */
    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        switch (this.mode) {
            case 0: return super.onDoubleTap(e);
            default: return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        switch (this.mode) {
            // Cancels any touch in progress on all three sticker views before the new gesture is
            // processed, skipping views that are null.
            case 1:
                StickerEditor stickerEditor = this.controller;
                if (stickerEditor.stickerView != null) {
                    stickerEditor.stickerView.cancelTouch();
                }
                if (stickerEditor.overlayStickerView != null) {
                    stickerEditor.overlayStickerView.cancelTouch();
                }
                if (stickerEditor.backgroundStickerView != null) {
                    stickerEditor.backgroundStickerView.cancelTouch();
                }
                return super.onDown(e);
            default:
        }
        return super.onDown(e);
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        switch (this.mode) {
            // Marks the zoom layout as having handled the gesture and returns true so the fling is
            // consumed without any movement here.
            case 1: if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                return true;
            default: return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        switch (this.mode) {
            // Swallows long presses in mode 1; other modes keep the platform behaviour.
            case 1:                   return;
            default: super.onLongPress(e);return;
        }
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                if (controller.callback != null) {
                    // Pager swiping is enabled only when getCurrentPosition and getMinPosition
                    // return equal values, and it is disabled otherwise; gestureHandled is set in
                    // both cases.
                    if (controller.getCurrentPosition() == controller.getMinPosition()) {
                        if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                        ((EditorCallback)controller.callback).setPagerSwipeEnabled(true);
                    } else {
                        if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                        ((EditorCallback)controller.callback).setPagerSwipeEnabled(false);
                    }
                }
                // Returns true even when there is no callback, so mode 1 consumes every scroll.
                return true;
            default: return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Handles a confirmed single tap. A false return leaves the tap unconsumed after a panel is
     * closed or a dialog is dismissed, and every other path returns true.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 0:
                StickerView selectedView = controller.overlayStickerView;
                // An overlay in edit mode takes priority over everything else: the tool panel
                // closes and the tap is not consumed.
                if (selectedView != null && selectedView.editModeActive) {
                    controller.closeToolPanel();
                    return false;
                } else if (controller.pendingDialog == null) {
                    switch (e.getActionMasked()) {
                        // Masked action 0 is MotionEvent.ACTION_DOWN. Touches on the main and
                        // overlay sticker views are cancelled, but unlike onDown the background
                        // view is left alone. Pager swiping is enabled only at the minimum
                        // position and is left as it was otherwise.
                        case 0:
                            e.getX(); e.getY();
                            SystemClock.uptimeMillis();
                            StickerView stickerView2 = controller.stickerView;
                            if (stickerView2 != null) {
                                stickerView2.cancelTouch();
                            }
                            StickerView stickerView3 = controller.overlayStickerView;
                            if (stickerView3 != null) {
                                stickerView3.cancelTouch();
                            }

                            if (controller.getCurrentPosition() == controller.getMinPosition()) {
                                if (controller.callback != null) {
                                    ((EditorCallback)controller.callback).setPagerSwipeEnabled(true);
                                }
                                return true;
                            }
                            return true;

                        // Up locks and redraws the stickers in both views, but clears the
                        // selection only through overlayStickerView. It then closes the menu,
                        // resets tools and panels, and sets shadowColorIndex back to -1.
                        case 1:
                            // Action 1 is ACTION_UP, and it disables pager swiping before anything
                            // else.
                            if (controller.callback != null) {
                                ((EditorCallback)controller.callback).setPagerSwipeEnabled(false);
                            }
                            SystemClock.uptimeMillis();
                            StickerView stickerView4 = controller.stickerView;
                            // Locking and redrawing are skipped for a view with zero stickers.
                            if (stickerView4 != null && stickerView4.getStickerCount() > 0) {
                                controller.stickerView.lockStickers(true);
                                controller.stickerView.invalidateStickers();
                            }
                            StickerView stickerView5 = controller.overlayStickerView;
                            if (stickerView5 != null && stickerView5.getStickerCount() > 0) {
                                controller.overlayStickerView.lockStickers(true);
                                controller.overlayStickerView.invalidateStickers();
                                controller.clearSelection();
                                controller.currentSticker = null;
                            }
                            boolean z = controller.isSvgMenuShown;
                            if (z) {
                                controller.closeSvgMenu();
                            }
                            if (controller.callback != null) {
                                ((EditorCallback)controller.callback).updateCopyButton(false, false);
                            }
                            controller.resetToolbars();
                            controller.closeToolPanel();
                            controller.refreshEditor();
                            TextStyleDefaults.shadowColorIndex = -1;
                            return true;

                        // Action 2, ACTION_MOVE, only updates pager swiping and gestureHandled by
                        // the same minimum-position rule as onScroll, and returns true with or
                        // without a callback.
                        case 2:
                            if (controller.callback != null) {
                                if (controller.getCurrentPosition() == controller.getMinPosition()) {
                                    if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                                    ((EditorCallback)controller.callback).setPagerSwipeEnabled(true);

                                } else { if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                                    ((EditorCallback)controller.callback).setPagerSwipeEnabled(false);
                                } return true;
                            } return true;

                        // Action 3, ACTION_CANCEL, runs the same lock, selection-clear and reset
                        // steps as ACTION_UP, but sets pager swiping by the minimum-position rule
                        // instead of always disabling it.
                        case 3:
                            StickerView stickerView = controller.stickerView;
                            if (stickerView != null && stickerView.getStickerCount() > 0) {
                                controller.stickerView.lockStickers(true);
                                controller.stickerView.invalidateStickers();
                            }
                            StickerView stickerView6 = controller.overlayStickerView;
                            if (stickerView6 != null && stickerView6.getStickerCount() > 0) {
                                controller.overlayStickerView.lockStickers(true);
                                controller.overlayStickerView.invalidateStickers();
                                controller.clearSelection();
                                controller.currentSticker = null;
                            }
                            if (controller.callback != null) {
                                if (controller.getCurrentPosition() == controller.getMinPosition()) {
                                    if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                                    ((EditorCallback)controller.callback).setPagerSwipeEnabled(true);
                                } else {
                                    if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                                    ((EditorCallback)controller.callback).setPagerSwipeEnabled(false);
                                }
                            }
                            boolean menuOpen = controller.isSvgMenuShown;
                            if (menuOpen) {
                                controller.closeSvgMenu();
                            }
                            if (controller.callback != null) {
                                ((EditorCallback)controller.callback).updateCopyButton(false, false);
                            }
                            controller.resetToolbars();
                            controller.closeToolPanel();
                            controller.refreshEditor();
                            TextStyleDefaults.shadowColorIndex = -1;
                            // Breaks to the final return true rather than returning here.
                            break;

                        // Actions 5 and 6, ACTION_POINTER_DOWN and ACTION_POINTER_UP, only mark
                        // the zoom layout's gestureHandled flag.
                        case 5:
                        case 6:
                            if (controller.zoomLayout != null) { controller.zoomLayout.gestureHandled = true; }
                            break;

                        // Any other action leaves the editor unchanged and reaches the final
                        // return true.
                        default:
                            break;
                    }
                } else {
                    controller.pendingDialog.dismiss();
                    return false;
                }

            break;

            // Every mode other than 0, including 1, uses this shorter tap path. An active mode
            // closes the tool panel and a pending dialog is dismissed, both returning false;
            // otherwise pager swiping is disabled and the tap is consumed.
            default:

                e.getAction();
                if (controller.hasActiveMode()) {
                    controller.closeToolPanel();
                    return false;
                } else if (controller.pendingDialog == null) {
                    if (controller.callback != null) {
                        ((EditorCallback)controller.callback).setPagerSwipeEnabled(false);
                    }
                    return true;
                } else {
                    controller.pendingDialog.dismiss();
                    return false;
                }
        }
        return true;
    }

}
