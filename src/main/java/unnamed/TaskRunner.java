/*
 * Runnable that performs one of several unrelated UI tasks on a target object, with the kind code
 * choosing the task and the type the target must have. Kinds 4, 13, 14, 15, 16, 18, 19, 20 and 24
 * have their own branches, and every other kind takes the default branch, which treats the target
 * as a unit popup holder. Several kinds pass work onward: 18 posts a DispatchRunnable to the UI
 * thread, 20 posts a kind-19 runner that wraps itself, and 14 reposts itself through the
 * fragment's handler. Each run casts the target, so a target of the wrong type for its kind fails
 * with a ClassCastException.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.eraser.EraserActivity;
import com.ui.zoomview.PreviewZoomLayout;

import java.util.ArrayList;
import java.util.List;

// Runs one of several unrelated tasks, selected by kind, on the given target.
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run; a kind without a case of its own falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects; for kind 19 it is itself a TaskRunner whose own
     * target is a FontListener.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        float defaultMaxZoom = 4.0F;
        // Alpha for the zoom-in button in kind 24, lowered to 128 once the scale reaches the
        // maximum zoom.
        int fullAlpha = 255;
        int index = 0;
        switch (kind) {
            // Kinds 19 and 20 run in sequence: 20 loads fonts and then posts 19 to the UI thread.
            case 4 -> {
                var fragment = (unnamed.BackgroundMenuFragment) target;
                // Both views must already have nonzero measured heights; before layout the branch
                // does nothing.
                if (fragment.bottomSheetView != null && fragment.tabRecyclerView != null && fragment.bottomSheetBehavior != null && fragment.bottomSheetView.getMeasuredHeight() != 0 && fragment.tabRecyclerView.getMeasuredHeight() != 0) {

                    // A 600 px sheet with a 120 px tab list gives a peek height of 480 px, and the
                    // value is also kept on the fragment.
                    fragment.unusedCode = fragment.bottomSheetView.getMeasuredHeight() - fragment.tabRecyclerView.getMeasuredHeight();
                    int peekHeight = fragment.unusedCode;
                    fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
                }
            }
            case 13 -> {
                var activity = (EditActivity) target;
                activity.canShare = true;
            }

            case 14 -> {
                var fragment = (NudgeFragment) target;
                // One listener callback is dispatched per tick according to currentStep, with the
                // cancel, 0, skip and hide checks made in that order, so if two of those step
                // values are equal the earlier check wins.
                if (fragment.currentStep == fragment.cancelStep) {
                    EditorListener2 listener = fragment.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else if (fragment.currentStep == 0) {
                    EditorListener2 listener = fragment.listener;
                    if (listener != null) {
                        listener.onClearSelection();
                    }
                } else if (fragment.currentStep == fragment.skipStep) {
                    EditorListener2 listener = fragment.listener;
                    if (listener != null) {
                        listener.onSkip();
                    }
                } else if (fragment.currentStep == fragment.hideStep) {
                    EditorListener2 listener = fragment.listener;
                    if (listener != null) {
                        listener.onHide();
                    }
                }

                // Created on the first tick; a no-argument Handler binds to the calling thread's
                // Looper, so that thread must have one.
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }

                // Reschedules this task after tickDelay, so ticking continues until its callbacks
                // are removed; the cached tickRunnable is created on first use and reused, so
                // every repost is the same instance.
                fragment.handler.postDelayed(fragment.tickRunnable == null ? (fragment.tickRunnable = new TaskRunner(fragment, 14)) : fragment.tickRunnable, fragment.tickDelay);
            }

            case 15 -> {
                int newMode = EraserActivity.DEFAULT_MODE;
                var activity = (EraserActivity) target;
                // Found by its class-name tag; if it is not attached nothing happens, otherwise
                // its mode is reset to 0 and its content refreshed.
                ImageEraserFragment eraserFragment2 = (ImageEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageEraserFragment.class.getName());
                if (eraserFragment2 != null) {
                    eraserFragment2.currentMode = 0;
                    eraserFragment2.refreshContent();
                }
            }

            case 16 -> {
                // The static flag is cleared before the checks, so it resets even when the
                // activity is gone or the fragment is detached and no menu is invalidated.
                ImageEraserFragment.pendingRefresh = false;
                var fragment = (ImageEraserFragment) target;
                if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                    fragment.activity.supportInvalidateOptionsMenu();
                }
            }
            case 18 -> {
                ListLoadTask loadTask = (ListLoadTask) target;
                MultiCallback callback = loadTask.callback;
                List items = loadTask.items;
                FontPickerController controller = (FontPickerController) callback.target;
                try {
                    String tag = FontPickerController.TAG;
                    items.size();
                    DebugLog.log();
                    // The loaded list reaches the UI only if the controller's activity is still
                    // valid and the controller is attached; a DispatchRunnable of kind 24 carries
                    // the callback and items onto the UI thread, and any failure is printed and
                    // dropped.
                    if (AppUtils.isContextValid(controller.activity)) {
                        if (controller.isAdded()) {
                            controller.activity.runOnUiThread(new DispatchRunnable(24, callback, items));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            case 19 -> {
                TaskRunner taskRunner = (TaskRunner) target;
                try {
                    FontListener fontListener = (FontListener) taskRunner.target;

                    try {
                        // Orientation 0 is horizontal, giving a two-row horizontal grid; it is
                        // installed only while the activity is valid.
                        LinearLayoutManager layoutManager = new GridLayoutManager(fontListener.activity, 2, 0, false);
                        new GridLayoutManager(fontListener.activity, 1, 1, false);

                        if (AppUtils.isContextValid(fontListener.activity)) {
                            layoutManager.setOrientation(0);
                            fontListener.recyclerView.setLayoutManager(layoutManager);
                        }

                        // The selection is restored from the index saved by kind 20 even when the
                        // layout manager was not installed.
                        fontListener.adapter.selectedIndex = TextStyleDefaults.textGravity;
                        fontListener.adapter.notifyDataSetChanged();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            case 20 -> {
                FontListener fontListener = (FontListener) target;
                try {
                    AssetManager assets = fontListener.activity.getApplicationContext().getAssets();
                    // Starts empty, so a failed listing leaves zero fonts instead of ending the
                    // task; the null check below also covers a null listing.
                    String[] fontFiles = new String[0];

                    try {
                        fontFiles = assets.list("fonts");
                    } catch (Throwable listError) {
                        listError.printStackTrace();
                    }

                    if (fontFiles != null) {
                        int count = fontFiles.length;

                        for (int i = 0; i < count; ++i) {
                            String item = fontFiles[i];

                            try {
                                BundledFont fontItem = new BundledFont();
                                // Each font loads on its own, so a file that fails is logged and
                                // skipped and the rest of the list is still built.
                                fontItem.typeface = Typeface.createFromAsset(assets, "fonts/" + item);
                                fontItem.path = "fonts/" + item;
                                fontListener.fontItems.add(fontItem);
                                if (fontListener.selectedFontPath.equals(fontItem.path)) {
                                    // The saved index is the font's position in fontItems, not in
                                    // fontFiles: if fontItems starts empty and one earlier file
                                    // failed, a match at file 5 is stored as 4.
                                    TextStyleDefaults.textGravity = fontListener.fontItems.size() - 1;
                                }
                            } catch (Throwable fontError) {
                                fontError.printStackTrace();
                            }
                        }
                    }

                    if (AppUtils.isContextValid(fontListener.activity)) {
                        // Passes this runnable as the target so kind 19 can reach the FontListener
                        // through its target field.
                        fontListener.activity.runOnUiThread(new TaskRunner(this, 19));
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            case 24 -> {
                FullScreenActivity activity = (FullScreenActivity) target;
                // Only the pressed button's branch runs; each run steps the zoom by 0.01 and
                // clamps it at the limit, so 3.995 with a maximum of 4.0 becomes 4.0 rather than
                // 4.005.
                switch (activity.pressedId) {
                    case R.id.btnCanvasZoomIn -> {
                        ((PreviewZoomLayout) activity.binding.zoomLayout).setZoomAnimationDuration(1);
                        PreviewZoomLayout zoomLayout = (PreviewZoomLayout) activity.binding.zoomLayout;
                        if (zoomLayout.getCurrentZoom() + 0.01F <= zoomLayout.maxZoom) {
                            ((PreviewZoomLayout) activity.binding.zoomLayout).setScale(zoomLayout.getCurrentZoom() + 0.01F);
                        } else {
                            zoomLayout.setScale(zoomLayout.maxZoom);
                        }
                    }
                    case R.id.btnCanvasZoomOut -> {
                        ((PreviewZoomLayout) activity.binding.zoomLayout).setZoomAnimationDuration(1);
                        PreviewZoomLayout zoomLayout = (PreviewZoomLayout) activity.binding.zoomLayout;
                        // The same step downward, clamped at minZoom.
                        if (zoomLayout.getCurrentZoom() - 0.01F >= zoomLayout.minZoom) {
                            ((PreviewZoomLayout) activity.binding.zoomLayout).setScale(zoomLayout.getCurrentZoom() - 0.01F);
                        } else {
                            zoomLayout.setScale(zoomLayout.minZoom);
                        }
                    }
                }

                ImageView imageView = activity.binding.btnZoomIn;
                PreviewZoomLayout zoomView = (PreviewZoomLayout) activity.binding.zoomLayout;
                // Falls back to 4.0 as the maximum when the zoom layout is absent.
                if (activity.getScale() >= (zoomView != null ? zoomView.getMaxZoom() : 4.0F)) {
                    fullAlpha = 128;
                }

                imageView.setImageAlpha(fullAlpha);
                ((ShapeableImageView) activity.binding.btnZoomOut).setImageAlpha(activity.getScale() <= activity.getMinScale() ? 128 : 255);
                if (activity.handler != null && activity.zoomRunnable != null) {
                    // Posts the zoom task again with no delay, so the step repeats.
                    activity.handler.postDelayed(activity.zoomRunnable, 0L);
                }

                zoomView = (PreviewZoomLayout) activity.binding.zoomLayout;
                // Once either limit is reached, every pending callback is removed, including the
                // zoom task just posted, which stops the repetition.
                if (activity.getScale() >= (zoomView != null ? zoomView.getMaxZoom() : defaultMaxZoom) || activity.getScale() <= activity.getMinScale()) {
                    if (activity.handler != null) {
                        activity.handler.removeCallbacksAndMessages(null);
                    }
                }
            }

            default -> {
                var holder = (unnamed.UnitPopupHolder) target;

                var sheet = holder.sheet;
                LayoutInflater inflater = sheet.getLayoutInflater();
                View root = inflater.inflate(R.layout.fragment_popup_unit_window, null, false);
                // Tracks the view being looked up, so when a lookup returns null the exception
                // names that view.
                int id = R.id.txt_centimeters;

                var card = (CardView) root;
                var centimeters = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_centimeters);
                if (centimeters != null) {
                    id = R.id.txt_inches;
                    var inches = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_inches);
                    if (inches != null) {
                        id = R.id.txt_millimeters;
                        var millimeters = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_millimeters);
                        if (millimeters != null) {
                            id = R.id.txt_pixel;
                            var pixel = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_pixel);
                            if (pixel != null) {
                                // The binding is built only after all four unit labels have been
                                // found.
                                sheet.unitLabelBinding = new UnitPopupBinding(card, centimeters, inches, millimeters, pixel);
                                UnitPopupBinding binding = sheet.unitLabelBinding;
                                var popupCard = (CardView) binding.root;
                                ((CardView) binding.root).setCardElevation(5.0F);
                                // Marks the current unit before the popup is shown.
                                SelectSizeBottomSheet.selectUnit(sheet, sheet.unit);
                                // -2 is WRAP_CONTENT for both width and height, and true makes the
                                // popup focusable.
                                PopupWindow popupWindow = new PopupWindow(popupCard, -2, -2, true);
                                popupWindow.setElevation(20.0F);
                                int[] loc = new int[2];
                                ((MaterialTextView) sheet.sizeInputBinding.txtUnit).getLocationInWindow(loc);
                                int x = loc[0];
                                int y = loc[1];
                                // Shown at the unit label's window position moved 150 px left,
                                // with gravity 0; each label's listener then gets the popup and an
                                // index: 0 centimeters, 1 inches, 2 millimeters, 3 pixels.
                                popupWindow.showAtLocation((MaterialTextView) sheet.sizeInputBinding.txtUnit, 0, x - 150, y);
                                ((MaterialTextView) sheet.unitLabelBinding.txtCentimeters).setOnClickListener(new UnitOptionClickListener(this, popupWindow, 0));
                                ((MaterialTextView) sheet.unitLabelBinding.txtInches).setOnClickListener(new UnitOptionClickListener(this, popupWindow, 1));
                                ((MaterialTextView) sheet.unitLabelBinding.txtMillimeters).setOnClickListener(new UnitOptionClickListener(this, popupWindow, 2));
                                ((MaterialTextView) sheet.unitLabelBinding.txtPixel).setOnClickListener(new UnitOptionClickListener(this, popupWindow, 3));
                                // Returning here skips the missing-view exception below.
                                return;
                            }
                        }
                    }
                }

                // Reached only when a lookup failed; getResourceName turns the last attempted id
                // into a readable name for the message.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
