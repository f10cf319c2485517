package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;

/**
 * Editor screen that routes every toolbar, dynamic canvas, guide, page and bullet tap through a
 * single onClick. It acts on the current page through getCurrentFragment.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {
    public Handler backgroundHandler;
    public CanvasUpdateTask adjustPanel;
    public CanvasUpdateTask pendingCanvasTask;
    /**
     * Shared by the dynamic canvas button and the add page button. While it is true, both return
     * immediately.
     */
    public boolean addingPage;
    public ViewPager2 designPager;
    public TextView infoText;
    public SwitchCompat formatSwitch;
    public RecyclerView recyclerList;
    public FilterListAdapter filterFragmentHolder;
    public Handler handler;
    public CanvasUpdateTask undoRefreshTask;
    public CanvasUpdateTask redoRefreshTask;
    public GradientOptionsFragment gradientOptions;
    public FrameLayout canvasContainer;
    public Activity activity;
    public CardItem dataHolder;
    public RelativeLayout canvasLayout;
    public BackgroundOptionsFragment backgroundOptions;
    public RelativeLayout emptyLayout;
    public RelativeLayout doneButton;
    public ColorOptionsFragment colorOptions;
    public Button applyButton;
    public ImageView headerIcon;
    public ColorOptionsFragment secondColorOptions;
    public PatternOptionsFragment patternOptions;
    public PatternOptionsFragment secondPatternOptions;
    public ImageView editIcon;
    public RelativeLayout bottomLayout;
    public TextOptionsFragment textOptions;
    public RelativeLayout rootView4;
    public ShadowOptionsFragment shadowOptions;
    public RelativeLayout dymcToolbarLayout;
    public ColorOptionsFragment thirdColorOptions;
    public ShapeableImageView dymcBackImageView;
    public ImageView previewImage2;
    public TextView titleText3;
    public OpacityOptionsFragment opacityOptions;
    public RelativeLayout bottomLayout3;
    public TextOptionsFragment secondTextOptions;
    public EditText widthInput;
    public ImageOptionsFragment imageOptions;
    public EditText heightInput;
    public ImageView dynamicAspectButton;
    public ImageView helpIcon;
    public ColorOptionsFragment fourthColorOptions;
    public float lastCanvasHeight;
    public float lastCanvasWidth;
    /**
     * Current lock state toggled by btnLock. True shows the lock icon.
     */
    public boolean hasPendingState = false;
    public int mode = 1;
    public int noneValue = -1;
    public int activeMode = -1; // track active mode
    public int logoStickerType = 1;
    public boolean isPanelShown = false;
    public int filterCount = 0;
    public Bitmap previewBitmap = null;
    public float floatX = 0.0F;
    /**
     * Set by the page next and previous buttons to block a second page move.
     */
    public boolean pageNavBusy = false;
    public boolean bulletDirty = false;
    public boolean changed = false;
    public int exportFormat = 2;
    public int dimensionMode = 1;
    /**
     * Shared by every debounced button. A tap on one button inside its window also swallows a tap
     * on any other debounced button. elapsedRealtime is monotonic, so wall-clock changes do not
     * affect it.
     */
    public long lastClickTime = 0L;

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view id. An id with no matching branch does nothing.
        int id = view.getId();

        if (id == R.id.btnDynamicCanvas) {
            // Repeat taps are ignored while a page add or dynamic canvas open is in progress. The
            // flag is set before the delayed adjustPanel task is posted.
            if (addingPage) {
                return;
            }
            addingPage = true;
            if (backgroundHandler != null && adjustPanel != null) {
                backgroundHandler.postDelayed(adjustPanel, 500);
            }
            // The listeners are installed again on every open. Each setter replaces the previous
            // listener instead of adding one.
            dynamicAspectButton.setOnClickListener(new EditorActionClickListener(this, 0));

            heightInput.setOnEditorActionListener(new SizeEditorActionListener(this, heightInput, true));
            widthInput.setOnEditorActionListener(new SizeEditorActionListener(this, widthInput, false));

            heightInput.setOnFocusChangeListener(new DimensionFocusListener(this, 0));
            widthInput.setOnFocusChangeListener(new DimensionFocusListener(this, 1));

            titleText3.setOnClickListener(this);
            dymcBackImageView.setOnClickListener(this);
            dymcToolbarLayout.setOnClickListener(new PositionClickListener(1));
            bottomLayout3.setOnClickListener(new PositionClickListener(1));
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.VISIBLE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.VISIBLE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.GONE);
            }

            // The page is prepared only when the pager reports ready. The toolbars above are
            // switched either way.
            if (isPagerReady()) {
                hideTipCard();
                resetState();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                    ((EditorControlChild) getCurrentFragment()).updateLayerState();
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    EditorControlChild stickerFragment = (EditorControlChild) getCurrentFragment();
                    stickerFragment.stickerView.showBorder = false;
                    stickerFragment.stickerView.showIcons = false;
                    stickerFragment.stickerView.isDragging = false;
                    stickerFragment.stickerView.isZooming = false;
                    stickerFragment.stickerView.clearCurrentSticker();
                    stickerFragment.stickerView.postInvalidate();

                    stickerFragment.overlayStickerView.showBorder = false;
                    stickerFragment.overlayStickerView.showIcons = false;
                    stickerFragment.overlayStickerView.isDragging = false;
                    stickerFragment.overlayStickerView.isZooming = false;
                    stickerFragment.overlayStickerView.clearCurrentSticker();
                    stickerFragment.overlayStickerView.postInvalidate();

                    ((EditorControlChild) getCurrentFragment()).commitChanges();
                }
                // Resets the shared static shadow color selection. The adapter is then notified so
                // its list redraws without a highlighted entry.
                TextStyleDefaults.shadowColorIndex = -1;
                if (filterFragmentHolder != null) {
                    filterFragmentHolder.notifyDataSetChanged();
                }

                // Lock canvas interaction
                EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(false);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = true;
                    editorControlChild.zoomLayout.panLocked = true;
                }
                editorControlChild.stickerTouchEnabled = false;
                editorControlChild.refreshCanvasState();

                View zoomView = editorControlChild.zoomLayout;
                if (zoomView != null) {
                    // Posted to the zoom layout, so it runs after the state change above has been
                    // laid out.
                    zoomView.post(new StickerEditorTask(editorControlChild, 6));
                }

                InfographicTemplate currentTemplate = ((EditorControlChild) getCurrentFragment()).template;

                // Set default values to text fields
                widthInput.setText(String.valueOf((int) currentTemplate.getWidth()));
                heightInput.setText(String.valueOf((int) currentTemplate.getHeight()));
            }
        } else if (id == R.id.btnDymcDone) {
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.GONE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.GONE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.VISIBLE);
            }

            // Canvas interaction is unlocked before the typed size is applied.
            if (isPagerReady()) {
                // Unlock canvas interaction
                EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(true);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = false;
                    editorControlChild.zoomLayout.panLocked = false;
                }
                editorControlChild.stickerTouchEnabled = true;
                editorControlChild.refreshCanvasState();
            }

            if (widthInput != null && heightInput != null) {
                int width2 = parseDimension(widthInput);
                int height2 = parseDimension(heightInput);

                // Both values must be positive before resizing. Any non-positive result leaves the
                // canvas and lastCanvasWidth/lastCanvasHeight unchanged.
                if (width2 > 0 && height2 > 0) {
                    if (isPagerReady()) {
                        ((EditorControlChild) getCurrentFragment()).resizeCanvas(width2, height2, true);
                        // Records the size that was just applied. The inputs are parsed again
                        // rather than reusing width2/height2.
                        lastCanvasHeight = parseDimension(heightInput);
                        lastCanvasWidth = parseDimension(widthInput);
                    }
                }
            }
        } else if (id == R.id.btnDymcBack) {
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.GONE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.GONE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.VISIBLE);
            }

            // Canvas interaction is unlocked whether or not the size is reverted below.
            if (isPagerReady()) {
                // Unlock canvas interaction
                EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(true);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = false;
                    editorControlChild.zoomLayout.panLocked = false;
                }
                editorControlChild.stickerTouchEnabled = true;
                editorControlChild.refreshCanvasState();
            }

            int width2 = parseDimension(widthInput);
            int height2 = parseDimension(heightInput);

            // Back discards the typed size: when it differs from the template, the canvas is
            // resized to the template's own width and height with the flag false. Done passes the
            // typed values with true.
            if (width2 > 0 && height2 > 0) {
                if (isPagerReady()) {
                    EditorControlChild fr = (EditorControlChild) getCurrentFragment();
                    // Only recalculate if dimensions actually changed
                    if (fr.template.getWidth() != width2 || fr.template.getHeight() != height2) {
                        fr.resizeCanvas((int) fr.template.getWidth(), (int) fr.template.getHeight(), false);
                    }
                }
            }
        } else if (id == R.id.btnBackgroundImage || id == R.id.btnBackgroundImageLayer) {
            // Taps within 500 ms of the last debounced tap are ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                this.lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();

                if (designPager != null) {
                    // Swiping between pages is disabled while the tool panel is open.
                    designPager.setUserInputEnabled(false);
                }

                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                }
                openToolPanel(7, null);
            }

        } else if (id == R.id.btnRedo) { // redo...
            hideTipCard();
            resetState();

            // Selection borders, icons and drag/zoom state are cleared on both sticker views
            // before redo, so no stale handles are drawn over the restored state.
            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).updateLayerState();
                ((EditorControlChild) getCurrentFragment()).clearSelection();
                EditorControlChild stickerFragment = (EditorControlChild) getCurrentFragment();
                stickerFragment.stickerView.showBorder = false;
                stickerFragment.stickerView.showIcons = false;
                stickerFragment.stickerView.isDragging = false;
                stickerFragment.stickerView.isZooming = false;
                stickerFragment.stickerView.clearCurrentSticker();
                stickerFragment.stickerView.postInvalidate();

                stickerFragment.overlayStickerView.showBorder = false;
                stickerFragment.overlayStickerView.showIcons = false;
                stickerFragment.overlayStickerView.isDragging = false;
                stickerFragment.overlayStickerView.isZooming = false;
                stickerFragment.overlayStickerView.clearCurrentSticker();
                stickerFragment.overlayStickerView.postInvalidate();
            }
            // A failing redo is logged and swallowed, so the refresh task below is still
            // scheduled.
            try {
                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild)
                    ((EditorControlChild) getCurrentFragment()).redo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (helpIcon != null) {
                // Redo disables helpIcon until the scheduled refresh task runs.
                this.helpIcon.setEnabled(false);
            }

            // Use existing handler if available, otherwise create new one
            if (this.handler == null) {
                this.handler = new Handler();
            }

            // Use existing redo task if available, otherwise create new one
            if (this.redoRefreshTask == null) {
                this.redoRefreshTask = new CanvasUpdateTask(this, 6);
            }
            handler.postDelayed(this.redoRefreshTask, 150);
            disableCopyButton();
            TextStyleDefaults.shadowColorIndex = -1;
            if (filterFragmentHolder != null) {
                filterFragmentHolder.notifyDataSetChanged();
            }

        } else if (id == R.id.btnUndo) { // Undo...
            hideTipCard();
            resetState();
            // Selection borders, icons and drag/zoom state are cleared on both sticker views
            // before undo, so no stale handles are drawn over the restored state.
            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).updateLayerState();
                ((EditorControlChild) getCurrentFragment()).clearSelection();
                EditorControlChild stickerFragment = (EditorControlChild) getCurrentFragment();
                stickerFragment.stickerView.showBorder = false;
                stickerFragment.stickerView.showIcons = false;
                stickerFragment.stickerView.isDragging = false;
                stickerFragment.stickerView.isZooming = false;
                stickerFragment.stickerView.clearCurrentSticker();
                stickerFragment.stickerView.postInvalidate();

                stickerFragment.overlayStickerView.showBorder = false;
                stickerFragment.overlayStickerView.showIcons = false;
                stickerFragment.overlayStickerView.isDragging = false;
                stickerFragment.overlayStickerView.isZooming = false;
                stickerFragment.overlayStickerView.clearCurrentSticker();
                stickerFragment.overlayStickerView.postInvalidate();
            }
            // A failing undo is logged and swallowed, so the refresh task below is still
            // scheduled.
            try {
                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild)
                    ((EditorControlChild) getCurrentFragment()).undo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (previewImage2 != null) {
                // Undo disables previewImage2 until the scheduled refresh task runs.
                this.previewImage2.setEnabled(false);
            }

            // Use existing handler if available, otherwise create new one
            if (this.handler == null) {
                this.handler = new Handler();
            }

            // Use existing undo task if available, otherwise create new one
            if (this.undoRefreshTask == null) {
                this.undoRefreshTask = new CanvasUpdateTask(this, 5);
            }
            handler.postDelayed(this.undoRefreshTask, 150);
            disableCopyButton();
            TextStyleDefaults.shadowColorIndex = -1;
            if (filterFragmentHolder != null) {
                filterFragmentHolder.notifyDataSetChanged();
            }

        } else if (id == R.id.btnAddShape) { // Shapes
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                // Set logo sticker type to shapes
                this.logoStickerType = 2;
                if (getCurrentFragment() != null) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).resetToolbars();
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.stickerPage = 2;
                    editorControlChild.bottomSheetType = 6;
                }
                // The sheet is shown only while the activity is usable and this fragment is
                // attached, since it uses the activity's fragment manager.
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    StickerSheetDialogFragment stickerOptions = StickerSheetDialogFragment.newInstance(dialogArgs);
                    stickerOptions.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    stickerOptions.listener = new StickerSheetListener(this, stickerOptions, 1);
                    stickerOptions.show(getActivity().getSupportFragmentManager(), StickerSheetDialogFragment.class.getName());
                }
            }
        } else if (id == R.id.btnGraphics) { // Graphics


            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();

                hideTipCard();
                // when user click on sticker button editor mode is changed
                this.logoStickerType = 1;
                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.stickerPage = 1;
                    editorControlChild.bottomSheetType = 6;
                    activeMode = 4; // Graphics mode
                }
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    StickerSheetDialogFragment stickerOptions = StickerSheetDialogFragment.newInstance(dialogArgs);
                    stickerOptions.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    // Same sheet as Shapes, but with listener mode 0 instead of 1 and sticker page
                    // 1 instead of 2.
                    stickerOptions.listener = new StickerSheetListener(this, stickerOptions, 0);
                    stickerOptions.show(getActivity().getSupportFragmentManager(), StickerSheetDialogFragment.class.getName());
                }

            }
        } else if (id == R.id.btnMyArt) { // My Art
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.bottomSheetType = 6;
                    activeMode = 8; // My Art mode
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    // My Art does not set logoStickerType, so the sheet receives whatever value
                    // the last sticker-type button left.
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    FontBottomSheetFragment fontFragment = new FontBottomSheetFragment();
                    fontFragment.setArguments(dialogArgs);
                    fontFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    fontFragment.listener = new TaggedPair(25, this, fontFragment);
                    fontFragment.show(getActivity().getSupportFragmentManager(), FontBottomSheetFragment.class.getName());
                }
            }
        } else if (id == R.id.btnAiRemover) { // Remove background...
            // This button has no debounce. The request and source types are set before
            // openImagePicker, which reads them from the page.
            if (isPagerReady()) {
                ((EditorControlChild) getCurrentFragment()).clearSelection();
                EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                editorControlChild.imageRequestType = 5;
                editorControlChild.imageSourceType = 1;
                editorControlChild.openImagePicker();
            }

        } else if (id == R.id.btnAddImage) {
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.imageRequestType = 2;
                    editorControlChild.imageSourceType = 1;
                    editorControlChild.openImagePicker();
                }

            }
        } else if (id == R.id.btnAddIcon) {
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                // when user click on sticker button editor mode is changed
                this.logoStickerType = 7;
                if (getCurrentFragment() != null) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).resetToolbars();
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.pickerType = 4;
                    editorControlChild.bottomSheetType = 13;
                    editorControlChild.openIconPicker();
                }
            }
        } else if (id == R.id.btnAddDrawing) { // Draw on picture
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                resetState();

                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).startDrawing();
                }
            }
        } else if (id == R.id.btnAddLink) { // Link button
            hideTipCard();
            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).closeToolbars();
            }
            showSaveSheet();
        } else if (id == R.id.btnAddPage) { // addPage

            hideTipCard();

            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).closeToolbars();
            }
            // closeToolbars above runs even when this guard rejects the tap.
            if (addingPage) {
                return;
            }
            addingPage = true;
            if (backgroundHandler != null && adjustPanel != null) {
                backgroundHandler.postDelayed(adjustPanel, 500);
            }
            addPage();
        } else if (id == R.id.btnSave) { // SAVE

            // Save uses a 1000 ms window, longer than the 500 ms used by the other debounced
            // buttons.
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                this.lastClickTime = SystemClock.elapsedRealtime();

                // Without ad-free, the watermark folder is deleted and recreated on each save, so
                // it starts empty every time.
                if (!AppStateManager.getPendingList().isAdFree()) {
                    String watermarkPath = getToolOverlay().getRootPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;

                    if (getToolOverlay().exists(watermarkPath)) {
                        getToolOverlay().delete(watermarkPath);
                    }
                    getToolOverlay().createDirectory(watermarkPath);
                }
                hideTipCard();

                AppStateManager appState = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) appState.editor).putBoolean("is_font_tip_show", true);
                ((SharedPreferences.Editor) appState.editor).commit();
                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).commitChanges();
                    ((EditorControlChild) getCurrentFragment()).finishEditing();

                    // If the page still has an active mode after finishEditing, that mode is
                    // handled and the save stops here. The user must tap Save again to reach the
                    // dialog or permission step.
                    if (isPagerReady() && ((EditorControlChild) getCurrentFragment()).hasActiveMode()) {
                        ((EditorControlChild) getCurrentFragment()).handleActiveMode();
                        return;
                    }
                }
                resetState();
                if (isPanelShown) {
                    scheduleVisibilityToggle();
                }
                mode = 1;
                // On API 33 (Android 13) and up, saving goes straight to showLinkDialog. Older
                // versions first go through requestStoragePermission.
                if (Build.VERSION.SDK_INT >= 33) {
                    showLinkDialog();
                } else {
                    requestStoragePermission();
                }
                disableCopyButton();
            }
        } else if (id == R.id.btnClose) { // CLOSE

            if (getCurrentFragment() == null || !(getCurrentFragment() instanceof EditorControlChild)) {
                return;
            }
            // While the page has an active mode, Close only backs out of that mode. The editor is
            // left only when no mode is active.
            if (((EditorControlChild) (getCurrentFragment())).hasActiveMode()) {
                handleBackPress();
            } else {
                hideTipCard();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                }
                onBackPressed();
            }
        } else if (id == R.id.btnLock) { // LOCK

            if (getCurrentFragment() == null || !(getCurrentFragment() instanceof EditorControlChild)) {
                return;
            }
            // While the page has an active mode, Lock backs out of that mode instead of toggling.
            if (((EditorControlChild) (getCurrentFragment())).hasActiveMode()) {
                handleBackPress();
            } else {
                hideTipCard();
                // Each tap flips the lock. The icon, the page's stickersLocked, both sticker views
                // and each non-drawing sticker all take the new value.
                hasPendingState = !hasPendingState;
                this.editIcon.setImageResource((hasPendingState) ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock);

                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                    EditorControlChild editorControlChild = (EditorControlChild) getCurrentFragment();
                    editorControlChild.stickersLocked = hasPendingState;
                    editorControlChild.overlayStickerView.lockEnabled = hasPendingState;
                    editorControlChild.overlayStickerView.invalidate();
                    editorControlChild.stickerView.lockEnabled = hasPendingState;
                    editorControlChild.stickerView.invalidate();
                    if (editorControlChild.stickerView != null) {
                        // Drawing stickers are skipped, so they keep their own lock state. The
                        // view-level lockEnabled flags above still follow the toggle.
                        for (StickerItem stickerItem : editorControlChild.stickerView.getAllSticker()) {
                            if (!stickerItem.isDrawingSticker()) {
                                stickerItem.setStickerLock(hasPendingState);
                            }
                        }
                    }
                    editorControlChild.onLockChanged();
                }
            }
        } else if (id == R.id.btnCopy) { // COPY
            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                // While the page has an active mode, Copy backs out of that mode and nothing is
                // duplicated.
                if (((EditorControlChild) (getCurrentFragment())).hasActiveMode()) {
                    handleBackPress();
                } else {
                    if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                        ((EditorControlChild) getCurrentFragment()).clearSelection();
                        ((EditorControlChild) getCurrentFragment()).updateLayerState();
                    }
                    duplicateCurrentSticker();
                }
            }
        } else if (id == R.id.btnLayer) { // LAYER
            hideTipCard();
            if (this.designPager != null) {
                this.designPager.setUserInputEnabled(false);
            }
            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                // While the page has an active mode, the layer panel is not toggled, but
                // updateLayerState below still runs.
                if (((EditorControlChild) (getCurrentFragment())).hasActiveMode()) {
                    handleBackPress();
                } else {
                    if (isPagerReady()) {
                        ((EditorControlChild) getCurrentFragment()).setLayerPanelVisible(!isPanelShown);
                    }
                }
                if (isPagerReady()) {
                    ((EditorControlChild) getCurrentFragment()).updateLayerState();
                }
            }
        } else if (id == R.id.btnSmartView) { // SMART VIEW
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                Bundle eventBundle = new Bundle();
                eventBundle.putString("click_from", "editor_screen");
                AnalyticsLogger.getInstance().logEvent("menu_smartview", eventBundle);
                hideTipCard();
                this.logoStickerType = 6;
                if (getCurrentFragment() != null) {
                    ((EditorControlChild) getCurrentFragment()).clearSelection();
                    ((EditorControlChild) getCurrentFragment()).resetToolbars();
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Dialog2 smartViewDialog = new Dialog2();
                    smartViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    smartViewDialog.listener = new SmartViewDialogListener(this, smartViewDialog);

                    smartViewDialog.show(getActivity().getSupportFragmentManager(), Dialog2.class.getName());
                }

            }
        } else if (id == R.id.btnAddText) {// ADD TEXT

            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                    ((EditorControlChild) getCurrentFragment()).closeToolbars();
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    AddTextBottomSheetFragment textEditSheet = new AddTextBottomSheetFragment();
                    textEditSheet.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    textEditSheet.listener = new TaggedPair(26, this, textEditSheet);

                    textEditSheet.show(getActivity().getSupportFragmentManager(), AddTextBottomSheetFragment.class.getName());
                    return;
                }
            }

        } else if (id == R.id.btnSetting) { // SETTING
            // When isEnabled() is true, Settings only backs out and returns.
            if (isEnabled()) {
                handleBackPress();
                return;
            }
            // The panel is hidden and the selection cleared before the debounce check, so this
            // also happens on taps that are ignored.
            if (isPanelShown) {
                scheduleVisibilityToggle();
            }

            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).clearSelection();
            }

            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (AppUtils.isContextValid(getActivity())) {

                        BottomSheetInfoFragment infoDialog = new BottomSheetInfoFragment();
                        infoDialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);

                        Bundle extras = new Bundle();
                        extras.putInt("orientation", ApiConstants.ORIENTATION);
                        // The dialog is shown cancelable, with the orientation value passed in its
                        // arguments. Any failure while showing it is logged and swallowed.
                        if (!infoDialog.isAdded()) {
                            infoDialog.setCancelable(true);
                            infoDialog.setArguments(extras);
                            infoDialog.show(getActivity().getSupportFragmentManager(), "DV");
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else if (id == R.id.btnHelp) {
            hideTipCard();

            Intent intent = new Intent(EditorFragment.this.baseActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
            startActivity(intent);

        } else if (id == R.id.btnWaterMark) {

            hideTipCard();

            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "water_mark");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(intent);

        } else if (id == R.id.btnCloseLayer) {
            hideTipCard();

            if (getCurrentFragment() != null && getCurrentFragment() instanceof EditorControlChild) {
                ((EditorControlChild) getCurrentFragment()).clearSelection();
            }
            if (isPanelShown) {
                scheduleVisibilityToggle();
            }
        } else if (id == R.id.btn_skip) {
            hidePanel();
        } else if (id == R.id.btn_done) {
            hidePanel();
        } else if (id == R.id.btn_layer_guide) {
            // The guide starts at step 1 with the list scrolled to the top. It needs a non-empty
            // adapter and all layouts present.
            if (isPanelShown && doneButton != null) {
                if (filterFragmentHolder != null && filterFragmentHolder.getItemCount() > 0 && canvasLayout != null && emptyLayout != null && applyButton != null) {
                    if (recyclerList != null && recyclerList.getLayoutManager() != null) {
                        if (filterFragmentHolder != null && filterFragmentHolder.getItemCount() > 0) {
                            recyclerList.getLayoutManager().scrollToPosition(0);
                        }
                    }
                    doneButton.setVisibility(View.VISIBLE);
                    canvasLayout.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    filterFragmentHolder.guideEnabled = true;
                    // guideStep is static, so the step is shared by every FilterListAdapter
                    // instance.
                    FilterListAdapter.guideStep = 1;
                    filterFragmentHolder.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.btn_next) {
            if (filterFragmentHolder != null) {
                // Advances the guide by one step. For example, step 3 becomes 4, which hides the
                // canvas layout and apply button and shows emptyLayout. Later steps leave the
                // layouts unchanged.
                int nexti = FilterListAdapter.guideStep;
                nexti = nexti + 1;
                if (nexti == 4) {
                    if (canvasLayout != null && emptyLayout != null && applyButton != null) {
                        canvasLayout.setVisibility(View.GONE);
                        applyButton.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                filterFragmentHolder.guideEnabled = true;
                FilterListAdapter.guideStep = nexti;
                filterFragmentHolder.notifyDataSetChanged();
            }
        }
        else if (id == R.id.btnPageNext) {
            if (pageNavBusy) {
                return;
            }
            hideTipCard();
            int nextIndex = noneValue;

            // The page task is posted only when noneValue holds a non-negative index. With its
            // initial -1 this post is skipped and only the delayed task below runs.
            if (this.designPager != null && nextIndex >= 0) {
                this.designPager.post(new CanvasUpdateTask(this, 10));
            }
            // pageNavBusy is shared by next and previous, so a tap in either direction blocks both
            // until it is cleared.
            pageNavBusy = true;
            new Handler().postDelayed(new CanvasUpdateTask(this, 1), 100);
        } else if (id == R.id.btnPagePrevious) {
            if (pageNavBusy) {
                return;
            }
            hideTipCard();
            int previousIndex = noneValue;
            if (this.designPager != null && previousIndex >= 0) {
                this.designPager.post(new CanvasUpdateTask(this, 11));
            }
            pageNavBusy = true;
            new Handler().postDelayed(new CanvasUpdateTask(this, 2), 100);
        }
        // Bullet symbol buttons
        else if (id == R.id.btnBullet1) {
            setBulletSymbol("1.");
            highlightBullet("1.");
        } else if (id == R.id.btnBullet2) {
            setBulletSymbol("1)");
            highlightBullet("1)");
        } else if (id == R.id.btnBullet3) {
            setBulletSymbol("A.");
            highlightBullet("A.");
        } else if (id == R.id.btnBullet4) {
            setBulletSymbol("A)");
            highlightBullet("A)");
        } else if (id == R.id.btnBullet5) {
            setBulletSymbol("a.");
            highlightBullet("a.");
        } else if (id == R.id.btnBullet6) {
            setBulletSymbol("a)");
            highlightBullet("a)");
        } else if (id == R.id.btnBullet7) {
            setBulletSymbol("I.");
            highlightBullet("I.");
        } else if (id == R.id.btnBullet8) {
            setBulletSymbol("I)");
            highlightBullet("I)");
        } else if (id == R.id.btnBullet9) {
            setBulletSymbol("i.");
            highlightBullet("i.");
        } else if (id == R.id.btnBullet10) {
            setBulletSymbol("i)");
            highlightBullet("i)");
        } else if (id == R.id.btnBullet11) {
            setBulletSymbol("\u2022");
            highlightBullet("\u2022");
        } else if (id == R.id.btnBullet12) {
            setBulletSymbol("\u25E6");
            highlightBullet("\u25E6");
        } else if (id == R.id.btnBullet13) {
            setBulletSymbol("\u2756");
            highlightBullet("\u2756");
        } else if (id == R.id.btnBullet14) {
            setBulletSymbol("\u25AA");
            highlightBullet("\u25AA");
        } else if (id == R.id.btnBullet15) {
            setBulletSymbol("*");
            highlightBullet("*");
        } else if (id == R.id.btnBullet16) {
            setBulletSymbol("\u274F");
            highlightBullet("\u274F");
        } else if (id == R.id.btnBullet17) {
            setBulletSymbol("\u27A0");
            highlightBullet("\u27A0");
        } else if (id == R.id.btnBullet18) {
            setBulletSymbol("\u00BB");
            highlightBullet("\u00BB");
        } else if (id == R.id.btnBullet19) {
            setBulletSymbol("-");
            highlightBullet("-");
        } else if (id == R.id.btnBullet20) {
            setBulletSymbol("\u27A3");
            highlightBullet("\u27A3");
        } else if (id == R.id.btnBullet21) {
            setBulletSymbol("\u2713");
            highlightBullet("\u2713");
        } else if (id == R.id.btnBullet22) {
            setBulletSymbol("\u2726");
            highlightBullet("\u2726");
        } else if (id == R.id.btnBullet23) {
            setBulletSymbol("\u279D");
            highlightBullet("\u279D");
        } else if (id == R.id.btnBulletNone) {
            setBulletSymbol("");
            highlightBullet("");
        } else if (id == R.id.btnBulletClose) {
            hideTipCard();
        }
    }

}
