/*
 * Runs a drawing editor that lays a DrawingView over the spot where the host's drawing layout
 * sits, using a snapshot of that layout as the view's background. onCreate copies brush settings
 * and the host layout's position and size from the AppState singleton. onCreateView builds the
 * DrawingView and pushes those settings into it, and onViewCreated wires either a tabbed
 * bottom-sheet menu (layoutMode 1) or panel buttons that swap option fragments into a side
 * container. Option panels report back through the callback interfaces this class implements,
 * while the fragment keeps its own copy of the brush values to seed each new panel. Saving goes
 * from onClick to saveDrawing, then optionally through an interstitial whose close or reward
 * callback calls finishEditing, which renders the view to a bitmap and hands it to resultHandler
 * before finishing the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

/**
 * Listens to its own buttons, to the ad flow and to the drawing view; onCreateView registers it
 * with the view through setInterFace and setOnOutOfMemoryCallBack.
 */
public class DrawingFragment extends DrawingBaseFragment implements View.OnClickListener, AdCallback, DrawingCallback, AdEventListener {
    public final String tag = DrawingFragment.class.getSimpleName();
    /**
     * Base value for saveMode; finishEditing acts only on DEFAULT_MODE + 1 and DEFAULT_MODE + 2.
     */
    public final static int DEFAULT_MODE = 0;
    /**
     * Window coordinates of the host drawing layout, filled in onCreate by getLocationInWindow;
     * addViewToEditor uses x as the left margin and y, less a status-bar offset, as the top margin
     * of each overlay.
     */
    public final int[] drawingLocation = new int[2];
    public Activity activity;
    /**
     * Copied from AppState in onCreate; 1 builds the tabbed bottom-sheet menu, and any other value
     * wires the panel buttons whose options open through showFragment.
     */
    public int layoutMode;
    /**
     * Created in onCreate with this fragment as host and the child fragment manager; onViewCreated
     * fills it with the five panel pages.
     */
    public CategoryPagerAdapter pagerAdapter;
    public FrameLayout fragmentContainer;
    /**
     * Host layout taken from AppState in onCreate; when it is null, editorWidth, editorHeight and
     * drawingLocation stay 0 and onCreateView takes no background snapshot.
     */
    public FrameLayout savedContainer = null;
    public RelativeLayout editorLayout;
    public ImageView closeButton;
    public ImageView resetButton;
    public ImageView straightLineButton;
    public TextView saveButton;
    public int editorWidth;
    public int editorHeight;
    public TabLayout tabLayout;
    public ObCShapeNonSwipeableViewPager viewPager;
    public ImageView upArrow;
    public ImageView downArrow;
    public BottomSheetBehavior bottomSheet;
    public View bottomSheetView;
    /**
     * Height of the tab strip as measured by refreshLayout; 0 means not measured yet, and both
     * refreshLayout and the collapse toggle skip setPeekHeight in that case.
     */
    public int peekHeight;
    /**
     * Floating picker laid over the drawing by handleMenuAction(2); it is non-null while shown and
     * set back to null by dismissColorPicker.
     */
    public ColorPickerView colorPicker;
    /**
     * Color waiting to be applied; dismissColorPicker copies it into brushColor, the drawing view
     * and the color panel, then sets it back to null.
     */
    public Integer pendingColor = null;
    /**
     * Taken from AppState in onCreate; it receives the final bitmap, and its owner's header view
     * is made visible again when the editor closes without the ad-free state.
     */
    public ColorConfig resultHandler = null;
    public FilterCallback configHandler = null;

    /**
     * Created in onCreateView and set to null by releaseResources, after which the null checks
     * below skip all view work.
     */
    public DrawingView drawingView;
    /**
     * Fragment-side copies of the brush settings; they seed every option panel, are pushed into
     * the drawing view in onCreateView and then read back from it.
     */
    public int brushType = 1;
    public int brushColor = Color.BLACK;
    public int neonCenterColor = Color.WHITE;
    public int brushSize = (int) 15.0F;
    public int eraserSize = (int) 15.0F;
    public int brushOpacity = 100;
    public boolean straightLineEnabled = false;
    public int pointerColor = Color.BLACK;

    /**
     * Latest instance of each option panel; onClick builds a new one each time a panel opens, and
     * dismissColorPicker pushes a picked color into brushColorFragment.
     */
    public BrushTypeFragment brushTypeFragment;
    public BrushSizeFragment brushSizeFragment;
    public BrushColorFragment brushColorFragment;
    public BrushOpacityFragment brushOpacityFragment;
    public EraserFragment eraserFragment;
    public LinearLayoutCompat brushTypeLandView;
    public LinearLayoutCompat brushSizeLandView;
    public LinearLayoutCompat brushColorLandView;
    public LinearLayoutCompat brushOpacityLandView;
    public LinearLayoutCompat brushEraserLandView;
    public LinearLayoutCompat brushSpacingLandView;
    public LinearLayoutCompat brushAngleLandView;
    public BrushSizeFragment spacingFragment;
    public BrushAngleFragment angleFragment;
    /**
     * Index of the tab to reopen; -1 means none, and onViewCreated restores only indexes from 1 up
     * to the tab count minus one because page 0 is shown by default.
     */
    public int selectedTab = -1;
    /**
     * Last snapshot made by captureDrawing; it backs the drawing view's background and is the
     * source image for the in-drawing color picker.
     */
    public Bitmap drawingBitmap = null;
    /**
     * One icon per pager page, in the order onViewCreated adds them (type, size, color, opacity,
     * eraser); the icon loop indexes this array by tab position, so the tab count must not exceed
     * these five entries.
     */
    public final int[] tabIcons = new int[]{R.drawable.ob_drawing_brushes_selector, R.drawable.ob_drawing_size_selector,
            R.drawable.ob_drawing_color_selector, R.drawable.ob_drawing_opacity_selector, R.drawable.ob_drawing_eraser_selector};

    public DrawingFragment() {
    }

    /**
     * Replaces the side container R.id.menuOptionLand with the option panel and pushes the change
     * onto the activity's back stack, tagged and named by the panel's class name so
     * closeTopOverlay can find it by tag. commitAllowingStateLoss lets it run even after state has
     * been saved, any open color picker is closed so it does not stay over the new panel, and
     * errors are printed and swallowed.
     */
    public final void showFragment(DrawingBaseFragment fragment) {
        try {
            if (ActivityUtils.isAlive(getActivity()) && isAdded()) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.ob_drawing_bottom_to_top_enter_anim, R.anim.ob_drawing_top_to_bottom_exit_anim);
                ft.addToBackStack(fragment.getClass().getName());
                ft.replace(R.id.menuOptionLand, fragment, fragment.getClass().getName());
                ft.commitAllowingStateLoss();
                dismissColorPicker();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Routes each click by view id; panel buttons build a new option fragment on every tap, seeded
     * from this fragment's brush fields, and register this fragment as its listener before showing
     * it.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            confirmClose();
        } else if (id == R.id.btnReset) {
            trackMenuClick("draw_menu_reset");
            // The reset confirmation appears only when the view holds at least one recorded path;
            // with an empty or missing list the click does nothing beyond tracking.
            if (drawingView != null && drawingView.getPathDrawingDataList() != null && drawingView.getPathDrawingDataList().size() > 0) {
                if (ActivityUtils.isAlive(activity)) {
                    final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.ob_drawing_reset_dialog_confirm), getString(R.string.ob_drawing_reset_stop_drawing_dialog), getString(R.string.ob_drawing_reset_txt_yes), getString(R.string.ob_drawing_reset_txt_no));
                    dialog.listener = new CallbackDispatcher4(this, 17);
                    Dialog alertDialog = dialog.buildDialog(activity);
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            }
        } else if (id == R.id.btnStraightLine) {
            trackMenuClick("draw_menu_straight_line");
            if (drawingView != null) {
                // The fragment flag drives the toggle, while the icon reads the view's own
                // straightLineOn and eraserOn state.
                straightLineEnabled = !straightLineEnabled;
                drawingView.setStraightLineEnabled(straightLineEnabled);
                updateStraightLineIcon();
            }
        } else if (id == R.id.btnSave) {
            trackMenuClick("draw_menu_save");
            // A synthetic ACTION_UP at (0, 0), timed 100 ms after its down time, is sent to the
            // view so it receives the end of a touch sequence before drawing is disabled.
            MotionEvent motionevent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0.0f,
                    0.0f, 0
            );
            drawingView.dispatchTouchEvent(motionevent);
            drawingView.setDrawingEnabled(false);
            // Turns straight-line mode off on the view and refreshes the icon so the button shows
            // its disabled state during the save.
            if (straightLineEnabled) {
                if (drawingView != null) {
                    drawingView.setStraightLineEnabled(false);
                    updateStraightLineIcon();
                }
            }
            // Closes the topmost open option panel, or else a floating color picker, before the
            // save flow starts.
            closeTopOverlay();
            // saveMode 2 makes finishEditing capture the drawing as the result; saveDrawing runs
            // finishEditing either directly or after an interstitial closes.
            saveMode = DEFAULT_MODE + 2;
            saveDrawing();
        } else if (id == R.id.layBrushTypeLand) {
            brushTypeFragment = new BrushTypeFragment();
            brushTypeFragment.brushListener = this;
            brushTypeFragment.brushType = brushType;
            brushTypeFragment.orientation = layoutMode;
            showFragment(brushTypeFragment);
        } else if (id == R.id.layBrushSizeLand) {
            brushSizeFragment = new BrushSizeFragment();
            brushSizeFragment.brushHost = this;
            // brushSize(1)->(1-100) , To Slider->(100-1)
            brushSizeFragment.defaultValue = 101 - brushSize;
            // The same BrushSizeFragment class also serves the spacing panel below with mode 1;
            // this size panel uses mode 3.
            brushSizeFragment.mode = 3;
            showFragment(brushSizeFragment);
        } else if (id == R.id.layBrushColorLand) {
            brushColorFragment = new BrushColorFragment();
            brushColorFragment.listener = this;
            brushColorFragment.selectedColor = brushColor;
            brushColorFragment.refreshSelection();
            brushColorFragment.orientation = layoutMode;
            showFragment(brushColorFragment);
        } else if (id == R.id.layBrushOpacityLand) {
            brushOpacityFragment = new BrushOpacityFragment();
            brushOpacityFragment.brushListener = this;
            brushOpacityFragment.brushOpacity = brushOpacity;
            brushOpacityFragment.refreshSelection();
            brushOpacityFragment.orientation = layoutMode;
            showFragment(brushOpacityFragment);
        } else if (id == R.id.layBrushEraserLand) {
            eraserFragment = new EraserFragment();
            eraserFragment.eraserListener = this;
            if (drawingView != null) {
                // The panel starts with the view's current object-wise removal setting; without a
                // view it keeps its own default.
                eraserFragment.objectWise = drawingView.objectWiseRemove;
            }
            eraserFragment.eraserSize = eraserSize;
            eraserFragment.orientation = layoutMode;
            // The pixel eraser switches on as soon as the panel opens; closeTopOverlay switches it
            // off again when it finds the eraser panel on top.
            setEraserMode(true);
            showFragment(eraserFragment);
        } else if (id == R.id.layBrushSpacingLand) {
            spacingFragment = new BrushSizeFragment();
            spacingFragment.brushHost = this;
            // brushSize(1)->(1-100) , To Slider->(100-1)
            spacingFragment.defaultValue = 101 - brushSize;
            spacingFragment.mode = 1;
            showFragment(spacingFragment);
        } else if (id == R.id.layBrushAngleLand) {
            angleFragment = new BrushAngleFragment();
            angleFragment.brushListener = this;
            if (drawingView != null) {
                angleFragment.brushAngle = drawingView.getCurrentBrushAngle();
                angleFragment.orientation = layoutMode;
            }
            showFragment(angleFragment);
        } else if (id == R.id.layoutMainEditor) {
            // Tapping the editor area outside the overlays closes a color picker that is open.
            if (colorPicker != null) {
                dismissColorPicker();
            }
        } else if (id == R.id.layDownArrow || id == R.id.layUpArrow) {
            // Toggles the bottom sheet: from expanded it collapses to the measured tab-strip
            // height and turns the down arrow 180 degrees; from any other state it expands and
            // sets the arrow back to 0.
            if (bottomSheet != null) {
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    if (peekHeight != 0) {
                        bottomSheet.setPeekHeight(peekHeight);
                    }
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    downArrow.setRotation(180.0F);
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    downArrow.setRotation(0.0F);
                }
            }
        }
    }

    /**
     * Sets the straight-line icon from the view's state: disabled while the eraser is on, whatever
     * the straight-line mode, and enabled only when straight-line mode is on without the eraser.
     * Nothing changes when the activity is gone or the button or view is missing.
     */
    public final void updateStraightLineIcon() {
        if (ActivityUtils.isAlive(activity)) {
            if (straightLineButton != null) {
                if (drawingView != null) {
                    if (drawingView.eraserOn) {
                        straightLineButton.setImageResource(R.drawable.ob_drawing_ic_straight_line_disabled);
                    } else if (!drawingView.straightLineOn) {
                        straightLineButton.setImageResource(R.drawable.ob_drawing_ic_straight_line_disabled);
                    } else {
                        straightLineButton.setImageResource(R.drawable.ob_drawing_ic_straight_line_enabled);
                    }
                }
            }
        }
    }

    /**
     * Places an overlay (the drawing view or the color picker) in editorLayout with the host
     * layout's size and position, so it lines up over the spot where the host showed the drawing.
     * The left margin is the stored window x, and the top margin is the stored window y minus a
     * vertical offset for the visible frame; for example, a host at window y 400 with a visible
     * frame starting at 63 gets a top margin of 337.
     */
    public final void addViewToEditor(View view) {
        if (ActivityUtils.isAlive(activity) && view != null && editorLayout != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(editorWidth, editorHeight);
            int statusBarHeight = 0;
            lp.leftMargin = drawingLocation[0];
            // Offset of the visible frame, depending on full screen and display cutout mode
            if (ActivityUtils.isAlive(activity)) {
                Rect rect = new Rect();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int visibleTop = rect.top;
                // From API 28 the full-screen flag 0x400 and layoutInDisplayCutoutMode choose the
                // offset: in full screen, modes 0 and 2 keep it at 0, mode 1 uses the frame bottom
                // minus the display height, and other modes use the visible top; outside full
                // screen, mode 2 keeps 0 and any other mode uses the visible top. Before API 28
                // the visible top is used.
                if (Build.VERSION.SDK_INT >= 28) {
                    boolean fullScreen = (window.getAttributes().flags & 0x400) != 0;
                    int cutoutMode = window.getAttributes().layoutInDisplayCutoutMode;
                    if (fullScreen) {
                        if (cutoutMode != 0) {
                            if (cutoutMode == 1) {
                                DisplayMetrics metrics = new DisplayMetrics();
                                ScreenUtils.fillDisplayMetrics(activity, metrics);
                                // The offset is how far the visible frame's bottom lies beyond the
                                // display height filled in by fillDisplayMetrics; for example, a
                                // bottom of 2400 against heightPixels 2337 gives 63.
                                statusBarHeight = rect.bottom - metrics.heightPixels;
                            } else if (cutoutMode != 2) {
                                statusBarHeight = visibleTop;
                            }
                        }
                    } else if (cutoutMode != 2) {
                        statusBarHeight = visibleTop;
                    }
                } else {
                    statusBarHeight = visibleTop;
                }
            }
            lp.topMargin = drawingLocation[1] - statusBarHeight;
            editorLayout.addView(view, lp);
        }
    }

    /**
     * Switches the view's pixel eraser and then refreshes the straight-line icon, since the icon
     * shows disabled whenever the eraser is on.
     */
    public final void setEraserMode(boolean isEraser) {
        if (drawingView != null) {
            drawingView.setPixelEraserEnabled(isEraser);
        }
        updateStraightLineIcon();
    }

    /**
     * Requests a new layout of the sheet, then posts a 1 ms delayed task on the calling thread's
     * looper so the tab strip's height is read after layout. That height becomes the peek height,
     * so the collapsed sheet shows just the tabs, and a height of 0 leaves the current peek height
     * as it is.
     */
    public final void refreshLayout() {
        if (this.bottomSheetView != null) {
            this.bottomSheetView.requestLayout();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (DrawingFragment.this.tabLayout != null) {
                    DrawingFragment.this.peekHeight = DrawingFragment.this.tabLayout.getHeight();
                    if (DrawingFragment.this.bottomSheet != null && DrawingFragment.this.peekHeight != 0) {
                        DrawingFragment.this.bottomSheet.setPeekHeight(DrawingFragment.this.peekHeight);
                    }
                }
            }
        }, 1);
    }

    /**
     * Adds click_from to the event bundle only when AppState's click source is non-null and
     * non-empty.
     */
    public final void trackMenuClick(String itemClicked) {
        Bundle params = new Bundle();
        if (!(AppState.getInstance().clickSource == null || AppState.getInstance().clickSource.isEmpty())) {
            params.putString("click_from", AppState.getInstance().clickSource);
        }
        if (resultHandler != null && !itemClicked.isEmpty()) {
        }
    }

    /**
     * Asks for confirmation before closing the editor; the answer goes to a ColorPickedListener
     * bound to this fragment, and no dialog is shown once the activity is gone.
     */
    public final void confirmClose() {
        if (ActivityUtils.isAlive(activity)) {
            final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.ob_drawing_dialog_confirm), getString(R.string.ob_drawing_stop_drawing_dialog), getString(R.string.ob_drawing_txt_yes), getString(R.string.ob_drawing_txt_no));
            dialog.listener = new ColorPickedListener(this);
            Dialog alertDialog = dialog.buildDialog(activity);
            if (alertDialog != null) {
                alertDialog.show();
            }
        }
    }

    @Override
    public final void onAdShown() {
    }

    /**
     * Mounts the given editor fragment into layout through the supplied manager. It first empties
     * the back stack, stores the activity and container on this instance rather than on the
     * fragment argument, and then replaces the container's content. The container is made visible,
     * and animated with enterAnim when AppState allows animations, only if it was hidden; errors
     * are printed and swallowed.
     */
    public final void showEditorFragment(Activity activity, DrawingFragment fragment, FrameLayout layout, FragmentManager fragmentManager, int enterAnim, int exitAnim) {
        try {
            if (ActivityUtils.isAlive(activity) && layout != null && fragmentManager != null) {
                try {
                    // popBackStackImmediate runs synchronously, so the entry count drops on each
                    // pass until the stack is empty.
                    while (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }

                this.activity = activity;
                this.fragmentContainer = layout;

                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (AppState.getInstance().animationEnabled) {
                    ft.setCustomAnimations(enterAnim, exitAnim);
                }
                ft.replace(layout.getId(), fragment, fragment.getClass().getName());
                ft.commit();

                Animation anim = AnimationUtils.loadAnimation(activity, enterAnim);
                try {
                    if (layout.getVisibility() != View.VISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                        if (AppState.getInstance().animationEnabled) {
                            if (anim != null) {
                                layout.startAnimation(anim);
                            }
                        }
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Tears down the drawing view and the fragment's references, then resets the brush fields to
     * their defaults. It runs from both onDestroy and onDetach; the second call finds drawingView
     * null and only reassigns the default values, so repeating it does no further teardown.
     */
    public final void releaseResources() {
        // Stops the ad timer that onResume and onPause resume and pause.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        if (drawingView != null) {
            if (drawingView.progressDialog != null) {
                drawingView.progressDialog.dismiss();
            }
            // The view's modes are switched off before its resources are released.
            drawingView.objectWiseRemove = false;
            drawingView.drawingEnabled = false;
            drawingView.straightLineOn = false;
            drawingView.touchActive = false;
            drawingView.showCursor = false;
            drawingView.eraserOn = false;
            // Each brush bitmap is recycled and its reference cleared; drawing a recycled bitmap
            // throws, so the view must not be drawn again after this teardown.
            if (drawingView.crayonBrush != null) {
                drawingView.crayonBrush.recycle();
                drawingView.crayonBrush = null;
            }
            if (drawingView.crayonMirrorBrush != null) {
                drawingView.crayonMirrorBrush.recycle();
                drawingView.crayonMirrorBrush = null;
            }
            if (drawingView.triangleBrush1 != null) {
                drawingView.triangleBrush1.recycle();
                drawingView.triangleBrush1 = null;
            }
            if (drawingView.triangleBrush2 != null) {
                drawingView.triangleBrush2.recycle();
                drawingView.triangleBrush2 = null;
            }
            if (drawingView.triangleBrush3 != null) {
                drawingView.triangleBrush3.recycle();
                drawingView.triangleBrush3 = null;
            }
            // The view's background task is cancelled with cancel(true) before its reference is
            // dropped.
            if (drawingView.drawTask != null) {
                drawingView.drawTask.cancel(true);
                drawingView.drawTask = null;
            }
            if (drawingView.callback != null) {
                drawingView.callback = null;
            }
            if (drawingView.dirtyRects != null) {
                drawingView.dirtyRects.clear();
                drawingView.dirtyRects = null;
            }
            if (drawingView.pathDrawingList != null) {
                drawingView.pathDrawingList.clear();
                drawingView.pathDrawingList = null;
            }
            if (drawingView.drawingHistory != null) {
                drawingView.drawingHistory.clear();
                drawingView.drawingHistory = null;
            }
            if (drawingView.objectList != null) {
                drawingView.objectList.clear();
                drawingView.objectList = null;
            }
            if (drawingView.eraserList != null) {
                drawingView.eraserList.clear();
                drawingView.eraserList = null;
            }
            if (drawingView.strokePath != null) {
                drawingView.strokePath.reset();
                drawingView.strokePath = null;
            }
            if (drawingView.drawPaint != null) {
                drawingView.drawPaint.reset();
                drawingView.drawPaint = null;
            }
            drawingView.context = null;
            drawingView.brushType = 1;
            drawingView.brushSize = 15.0F;
            drawingView.eraserSize = 15.0F;
            drawingView.brushColor = Color.BLACK;
            drawingView.neonCenterColor = Color.WHITE;
            drawingView.brushOpacity = 100;
            drawingView.app_back_color = Color.BLACK;
            if (drawingView.cursorPaint != null) {
                drawingView.cursorPaint.reset();
                drawingView.cursorPaint = null;
            }
            // The canvases are wiped to transparent with PorterDuff CLEAR, which ignores the WHITE
            // color, before their bitmaps are recycled below.
            if (drawingView.mainCanvas != null) {
                drawingView.mainCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            }
            if (drawingView.tempCanvas != null) {
                drawingView.tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            }
            if (drawingView.overlayCanvas != null) {
                drawingView.overlayCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            }
            drawingView.mainCanvas = null;
            drawingView.tempCanvas = null;
            if (drawingView.savedBitmap != null) {
                drawingView.savedBitmap.recycle();
                drawingView.savedBitmap = null;
            }
            if (drawingView.baseBitmap != null) {
                drawingView.baseBitmap.recycle();
                drawingView.baseBitmap = null;
            }
            if (drawingView.previewBitmap != null) {
                drawingView.previewBitmap.recycle();
                drawingView.previewBitmap = null;
            }
            if (drawingView.previewPaint != null) {
                drawingView.previewPaint.reset();
            }
            drawingView.previewPaint = null;
            if (drawingView.outOfMemoryCallback != null) {
                drawingView.outOfMemoryCallback = null;
            }
            if (drawingView.currentDrawing != null) {
                drawingView.currentDrawing.clearAllMemory();
                drawingView.currentDrawing = null;
            }
            if (drawingView.brushPaintData != null) {
                drawingView.brushPaintData.refreshAllValues();
                drawingView.brushPaintData = null;
            }
            if (drawingView.shadowLayer != null) {
                drawingView.shadowLayer.radius = 0.0F;
                drawingView.shadowLayer.dx = 0.0F;
                drawingView.shadowLayer.color = Color.BLACK;
                drawingView.shadowLayer = null;
            }
            if (drawingView.currentRect != null) {
                drawingView.currentRect = null;
            }
            if (drawingView.boundsRect != null) {
                drawingView.boundsRect = null;
            }
            // Touch coordinates go back to 0, and the stamp, previous-point and straight-line
            // anchors go back to -1.
            drawingView.lastTouchY = 0.0F;
            drawingView.lastTouchX = 0.0F;
            drawingView.touchDownY = 0.0F;
            drawingView.touchDownX = 0.0F;
            drawingView.lastStampY = -1.0F;
            drawingView.lastStampX = -1.0F;
            drawingView.prevY = -1.0F;
            drawingView.prevX = -1.0F;
            drawingView.straightStartY = -1.0F;
            drawingView.straightStartX = -1.0F;
            if (drawingView.currentPath != null) {
                drawingView.currentPath.reset();
                drawingView.currentPath = null;
            }
            if (drawingView.boundsRect != null) {
                drawingView.boundsRect.setEmpty();
                drawingView.boundsRect = null;
            }
            if (drawingView.straightLinePaint != null) {
                drawingView.straightLinePaint.reset();
                drawingView.straightLinePaint = null;
            }
            if (drawingView.dashPathEffect != null) {
                drawingView.dashPathEffect = null;
            }
            if (drawingView.arrowPaint != null) {
                drawingView.arrowPaint.reset();
                drawingView.arrowPaint = null;
            }
            drawingView.angle = 90.0F;
            drawingView.rawAngle = 0.0;
            drawingView.angle = 0.0;
            if (drawingView.rotationMatrix != null) {
                drawingView.rotationMatrix.reset();
                drawingView.rotationMatrix = null;
            }
            if (drawingView.snapMatrix != null) {
                drawingView.snapMatrix.reset();
                drawingView.snapMatrix = null;
            }
            if (drawingView.circlePaint != null) {
                drawingView.circlePaint.reset();
                drawingView.circlePaint = null;
            }
            if (drawingView.strokeCenterPaint != null) {
                drawingView.strokeCenterPaint.reset();
                drawingView.strokeCenterPaint = null;
            }
            if (drawingView.colorFilter != null) {
                drawingView.colorFilter = null;
            }
            if (drawingView.currentRect != null) {
                drawingView.currentRect.setEmpty();
                drawingView.currentRect = null;
            }
            // From here on the view's own teardown is done; later calls see drawingView as null
            // and skip their view work.
            drawingView = null;
        }

        if (brushTypeFragment != null) {
            brushTypeFragment = null;
        }
        if (brushSizeFragment != null) {
            brushSizeFragment = null;
        }
        if (brushColorFragment != null) {
            brushColorFragment = null;
        }
        if (brushOpacityFragment != null) {
            brushOpacityFragment = null;
        }
        if (eraserFragment != null) {
            eraserFragment = null;
        }
        if (angleFragment != null) {
            angleFragment = null;
        }
        if (spacingFragment != null) {
            spacingFragment = null;
        }
        if (resultHandler != null) {
            resultHandler = null;
        }
        if (configHandler != null) {
            configHandler = null;
        }
        // Just resetting the values:
        brushType = 1;
        brushColor = Color.BLACK;
        neonCenterColor = Color.WHITE;
        brushSize = (int) 15.0F;
        eraserSize = (int) 15.0F;
        brushOpacity = 100;
        straightLineEnabled = false;
        pointerColor = Color.BLACK;
        selectedTab = -1;
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Shows a spinner while an ad loads, reusing the inherited dialog field: it is built once, in
     * the rounded style when AppState.useRoundedDialog is set, and later calls only update the
     * message and show it again if it is hidden. Nothing happens when baseActivity is no longer
     * alive, and errors are printed.
     */
    @Override
    public final void showLoadingAdDialog() {
        int msgRes = R.string.ob_drawing_loading_ad;

        try {
            if (ActivityUtils.isAlive(baseActivity)) {
                if (dialog == null) {
                    if (AppState.getInstance().useRoundedDialog) {
                        dialog = new ProgressDialog(getActivity(), R.style.ObDrawing_RoundedProgressDialog);
                    } else {
                        dialog = new ProgressDialog(getActivity(), R.style.ObDrawing_AppCompatAlertDialogStyle);
                    }
                    dialog.setMessage(getString(msgRes));
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setIndeterminate(true);
                    // Not cancelable, so the user cannot dismiss it while the ad loads;
                    // dismissLoadingDialog is the way it closes.
                    dialog.setCancelable(false);

                    dialog.show();
                } else if (dialog.isShowing()) {
                    dialog.setMessage(getString(msgRes));
                } else {
                    dialog.setMessage(getString(msgRes));

                    dialog.show();
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Closes the spinner but keeps the instance, so the next showLoadingAdDialog reuses it.
     */
    @Override
    public final void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Takes the host from the inherited baseActivity field after super.onAttach runs, not from the
     * context parameter; onCreateView builds the drawing view with it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
    }

    /**
     * Copies launch state from AppState before any view exists: the host layout's window position
     * and size, the layout mode, the callbacks and the brush settings. The host layout must
     * already be laid out for its width and height to be non-zero, because each overlay takes
     * exactly that size. Straight-line mode always starts off.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter keeps this fragment as its host; onViewCreated casts that host back to
        // DrawingFragment to clear old tabs and pages.
        pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());

        savedContainer = AppState.getInstance().drawingLayout;
        if (savedContainer != null) {
            savedContainer.getLocationInWindow(drawingLocation);
            editorWidth = savedContainer.getWidth();
            editorHeight = savedContainer.getHeight();
        }
        layoutMode = AppState.getInstance().layoutMode;

        resultHandler = AppState.getInstance().resultHandler;
        configHandler = AppState.getInstance().configHandler;

        pointerColor = AppState.getInstance().pointerColor;

        eraserSize = AppState.getInstance().eraserSize;
        brushOpacity = AppState.getInstance().brushOpacity;
        brushSize = AppState.getInstance().brushSize;
        neonCenterColor = AppState.getInstance().neonCenterColor;
        brushColor = AppState.getInstance().brushColor;
        brushType = AppState.getInstance().brushType;

        straightLineEnabled = false;
    }

    /**
     * Inflates the root, builds the DrawingView over a snapshot of the host layout, and collects
     * the menu views for the current layoutMode.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ob_drawing_fragment_ob_drawing_root_view, container, false);

        editorLayout = rootView.findViewById(R.id.layoutMainEditor);
        closeButton = rootView.findViewById(R.id.btnClose);
        straightLineButton = rootView.findViewById(R.id.btnStraightLine);
        resetButton = rootView.findViewById(R.id.btnReset);
        saveButton = rootView.findViewById(R.id.btnSave);

        drawingView = new DrawingView(activity);

        if (ActivityUtils.isAlive(activity) && drawingView != null) {
            if (savedContainer != null) {
                // A non-final capture draws the host layout at its own size, scale 1, into
                // drawingBitmap, which then becomes the view's background so the user draws over
                // the existing content.
                captureDrawing(savedContainer, false);
            }
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), drawingBitmap);
            drawingView.setBackground(drawable);
        }

        if (drawingView != null) {
            drawingView.setDrawingEnabled(true);
            drawingView.setCurrentBrushType(brushType);
            drawingView.setCurrentBrushColor(brushColor);
            drawingView.setCurrentBrushSize(brushSize);
            drawingView.setBrushOpacity(brushOpacity);
            drawingView.setEraserBrushSize(eraserSize);
            drawingView.setPointerColor(pointerColor);
            drawingView.setNeonBrushCenterColor(neonCenterColor);
            // set the callbacks
            drawingView.setOnOutOfMemoryCallBack(this);
            drawingView.setInterFace(this);

            // Reads every setting back from the view so the fragment's copies match what the view
            // holds; brush and eraser sizes are truncated to int.
            brushType = drawingView.getCurrentBrushType();
            brushColor = drawingView.getCurrentBrushColor();
            brushSize = (int) drawingView.getCurrentBrushSize();
            brushOpacity = drawingView.getBrushOpacity();
            eraserSize = (int) drawingView.getEraserBrushSize();
            pointerColor = drawingView.getPointerColor();
            neonCenterColor = drawingView.getNeonBrushCenterColor();

            addViewToEditor(drawingView);
        }


        // Mode 1 collects the pager, tab strip, arrows and sheet; any other mode collects the
        // seven panel buttons instead.
        if (layoutMode == 1) {
            viewPager = rootView.findViewById(R.id.viewpager);
            tabLayout = rootView.findViewById(R.id.tabLayout);
            upArrow = rootView.findViewById(R.id.layUpArrow);
            downArrow = rootView.findViewById(R.id.layDownArrow);
            bottomSheetView = rootView.findViewById(R.id.layMainBottomSheet);
            if (bottomSheetView != null) {
                bottomSheet = BottomSheetBehavior.from(bottomSheetView);
                if (bottomSheet != null) {
                    // State 3 is BottomSheetBehavior's expanded state, so the sheet opens expanded
                    // and cannot be hidden, and the first arrow tap collapses it.
                    bottomSheet.setState(3);
                    bottomSheet.setHideable(false);
                    bottomSheet.addBottomSheetCallback(new BottomSheetListener(this));
                }
            }

            if (viewPager != null) {
                // Keeps up to five pages alive; onViewCreated later sets the limit to the
                // adapter's page count.
                viewPager.setOffscreenPageLimit(5);
            }
        } else {
            brushTypeLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushTypeLand);
            brushSizeLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushSizeLand);
            brushColorLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushColorLand);
            brushOpacityLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushOpacityLand);
            brushEraserLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushEraserLand);
            brushSpacingLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushSpacingLand);
            brushAngleLandView = (LinearLayoutCompat) rootView.findViewById(R.id.layBrushAngleLand);
        }

        return rootView;
    }

    /**
     * Preloads the save interstitial, attaches click handling, fills either the tabbed pager or
     * the panel buttons, and finally syncs straight-line mode with the view. The preload runs only
     * when interstitials are enabled and the app is not purchased, the same condition saveDrawing
     * checks before showing the ad.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppState.getInstance().interstitialEnabled && !AppState.getInstance().isPurchased) {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdTrigger.SAVE);
            }
        }

        // Click listeners are attached only when all five views were found; if any one is missing,
        // none of them gets a listener.
        if (saveButton != null && closeButton != null && resetButton != null && straightLineButton != null && editorLayout != null) {
            saveButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            straightLineButton.setOnClickListener(this);
            editorLayout.setOnClickListener(this);
        }
        if (layoutMode == 1) {
            if (upArrow != null) {
                upArrow.setOnClickListener(this);
            }
            if (downArrow != null) {
                downArrow.setOnClickListener(this);
            }

            if (viewPager != null && tabLayout != null && pagerAdapter != null) {

                // Clear the tabs and pages already held by the adapter's host
                DrawingFragment host = (DrawingFragment) pagerAdapter.hostFragment;
                // Empties the host's tabs and pages and the adapter's page and title lists, then
                // re-attaches the adapter, so filling it again below does not add the five pages
                // twice.
                if (host.tabLayout != null && host.viewPager != null && host.pagerAdapter != null) {
                    host.tabLayout.removeAllTabs();
                    host.viewPager.removeAllViews();
                    pagerAdapter.fragments.clear();
                    pagerAdapter.titles.clear();
                    host.viewPager.setAdapter(null);
                    host.viewPager.setAdapter(host.pagerAdapter);
                }
                // Each panel gets the same seeding as in onClick; the spacing and angle panels are
                // also built here but are not added to the pager.
                brushTypeFragment = new BrushTypeFragment();
                brushTypeFragment.brushListener = this;
                brushTypeFragment.brushType = brushType;
                brushTypeFragment.orientation = layoutMode;

                brushSizeFragment = new BrushSizeFragment();
                brushSizeFragment.brushHost = this;
                // brushSize(1)->(1-100) , To Slider->(100-1)
                brushSizeFragment.defaultValue = 101 - brushSize;
                brushSizeFragment.mode = 3;

                brushColorFragment = new BrushColorFragment();
                brushColorFragment.listener = this;
                brushColorFragment.selectedColor = brushColor;
                brushColorFragment.refreshSelection();
                brushColorFragment.orientation = layoutMode;

                brushOpacityFragment = new BrushOpacityFragment();
                brushOpacityFragment.brushListener = this;
                brushOpacityFragment.brushOpacity = brushOpacity;
                brushOpacityFragment.refreshSelection();
                brushOpacityFragment.orientation = layoutMode;

                boolean objectWiseRemove = false;
                if (drawingView != null) {
                    objectWiseRemove = drawingView.objectWiseRemove;
                }
                eraserFragment = new EraserFragment();
                eraserFragment.eraserListener = this;
                eraserFragment.eraserSize = eraserSize;
                eraserFragment.orientation = layoutMode;
                eraserFragment.objectWise = objectWiseRemove;

                spacingFragment = new BrushSizeFragment();
                spacingFragment.brushHost = this;
                // brushSize(1)->(1-100) , To Slider->(100-1)
                spacingFragment.defaultValue = 101 - brushSize;
                spacingFragment.mode = 1;

                angleFragment = new BrushAngleFragment();
                angleFragment.brushListener = this;
                angleFragment.brushAngle = drawingView.getCurrentBrushAngle();
                angleFragment.orientation = layoutMode;

                // Page order must match tabIcons: type, size, color, opacity, eraser.
                pagerAdapter.addFragment(brushTypeFragment, getString(R.string.ob_drawing_menu_name_brush));
                pagerAdapter.addFragment(brushSizeFragment, getString(R.string.ob_drawing_menu_name_size));
                pagerAdapter.addFragment(brushColorFragment, getString(R.string.ob_drawing_menu_name_color));
                pagerAdapter.addFragment(brushOpacityFragment, getString(R.string.ob_drawing_menu_name_opacity));
                pagerAdapter.addFragment(eraserFragment, getString(R.string.ob_drawing_menu_name_eraser));

                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);

                // With the limit equal to the page count (5), every page keeps its view while the
                // user switches tabs.
                viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());

                // Restores the tab chosen earlier; for example, selectedTab 2 with five tabs
                // scrolls the strip and shows the color page, while -1 or 0 leaves the first page
                // showing.
                if (selectedTab > 0 && selectedTab < tabLayout.getTabCount()) {
                    tabLayout.setScrollPosition(selectedTab, 0f, true);
                    viewPager.setCurrentItem(selectedTab);
                }
            }
            if (tabLayout != null && tabLayout.getTabCount() > 0) {
                // Sets one icon per tab from tabIcons by position; a missing tab is skipped.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setIcon(tabIcons[i]);
                    }
                }
            }
            if (tabLayout != null) {
                // The tab listener is bound to this fragment; refreshLayout then measures the tab
                // strip so the collapsed sheet peeks exactly that height.
                tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

                this.refreshLayout();

            }
        } else {
            // Panel listeners are attached only when all seven panel buttons exist.
            if (brushTypeLandView != null && brushSizeLandView != null && brushColorLandView != null && brushOpacityLandView != null && brushEraserLandView != null && brushSpacingLandView != null && brushAngleLandView != null) {
                this.brushTypeLandView.setOnClickListener(this);
                this.brushSizeLandView.setOnClickListener(this);
                this.brushColorLandView.setOnClickListener(this);
                this.brushOpacityLandView.setOnClickListener(this);
                this.brushEraserLandView.setOnClickListener(this);
                this.brushSpacingLandView.setOnClickListener(this);
                this.brushAngleLandView.setOnClickListener(this);
            }
        }

        // Pushes the starting straight-line state, off after onCreate, into the view and sets the
        // matching icon.
        if (drawingView != null) {
            drawingView.setStraightLineEnabled(straightLineEnabled);
            updateStraightLineIcon();
        }
        if (AppState.getInstance() != null) {
            if (AppState.getInstance().useRoundedDialog) {
                AppState.getInstance().useRoundedDialog = true;
            } else {
                AppState.getInstance().useRoundedDialog = false;
            }
        }
    }


    /**
     * Detaches button and tab listeners and drops the view references, emptying editorLayout,
     * which removes the drawing view and any picker from it, and the container passed to
     * showEditorFragment. The drawing view object and the brush fields remain until
     * releaseResources.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (editorLayout != null) {
            editorLayout.removeAllViews();
            editorLayout = null;
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (resetButton != null) {
            resetButton.setOnClickListener(null);
            resetButton = null;
        }
        if (straightLineButton != null) {
            straightLineButton.setOnClickListener(null);
            straightLineButton = null;
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        // fragmentContainer is the layout this editor was mounted into by showEditorFragment; its
        // children are removed here.
        if (fragmentContainer != null) {
            fragmentContainer.removeAllViews();
            fragmentContainer = null;
        }

        // land view
        if (brushTypeLandView != null) {
            brushTypeLandView.removeAllViews();
            brushTypeLandView.setOnClickListener(null);
            brushTypeLandView = null;
        }
        if (brushSizeLandView != null) {
            brushSizeLandView.removeAllViews();
            brushSizeLandView.setOnClickListener(null);
            brushSizeLandView = null;
        }
        if (brushColorLandView != null) {
            brushColorLandView.removeAllViews();
            brushColorLandView.setOnClickListener(null);
            brushColorLandView = null;
        }
        if (brushOpacityLandView != null) {
            brushOpacityLandView.removeAllViews();
            brushOpacityLandView.setOnClickListener(null);
            brushOpacityLandView = null;
        }
        if (brushEraserLandView != null) {
            brushEraserLandView.removeAllViews();
            brushEraserLandView.setOnClickListener(null);
            brushEraserLandView = null;
        }
        if (brushSpacingLandView != null) {
            brushSpacingLandView.removeAllViews();
            brushSpacingLandView.setOnClickListener(null);
            brushSpacingLandView = null;
        }
        if (brushAngleLandView != null) {
            brushAngleLandView.removeAllViews();
            brushAngleLandView.setOnClickListener(null);
            brushAngleLandView = null;
        }
    }

    /**
     * Full teardown runs here and again in onDetach; the second pass only resets fields because
     * drawingView is already null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Resumes the ad timer that onPause paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
    }

    /**
     * Pauses the ad timer while the fragment is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {

            AdManager.getInstance().pauseTimer();
        }
    }

    /**
     * Repeats releaseResources so its references and brush fields are cleared even if onDestroy
     * did not run first.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Closing an interstitial continues the save flow through finishEditing, which acts on
     * saveMode.
     */
    @Override
    public final void onAdClosed() {
        finishEditing();
    }

    /**
     * Completing a rewarded ad continues the save flow the same way as closing an interstitial.
     */
    @Override
    public final void onAdRewardCompleted() {
        finishEditing();
    }

    /**
     * On RESULT_OK with a live activity, sets saveMode 1 so finishEditing only finishes the
     * activity; with showAdOnSave it goes through saveDrawing, so an interstitial may run first.
     * Other result codes do nothing.
     */
    public final void onSaveResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (ActivityUtils.isAlive(activity)) {
                saveMode = DEFAULT_MODE + 1;
                if (AppState.getInstance().showAdOnSave) {
                    saveDrawing();
                } else {
                    finishEditing();
                }
            }
        }
    }

    // Shows the save interstitial ad when enabled, else finishes directly
    public final void saveDrawing() {
        // When ads apply but the activity is gone, the method returns without calling
        // finishEditing, so the save does not complete.
        if (AppState.getInstance().interstitialEnabled && !AppState.getInstance().isPurchased) {
            if (ActivityUtils.isAlive(activity)) {
                AdManager.getInstance().showInterstitialAd(this.activity, this, AdTrigger.SAVE, false);
            }
            return;
        }
        finishEditing();
    }

    /**
     * 0 makes finishEditing do nothing, 1 finishes the activity and 2 captures the drawing as the
     * result; onSaveResult and the save button set it.
     */
    public int saveMode = DEFAULT_MODE;

    /**
     * Mode 1 makes resultHandler's owner header view visible unless the pending list is ad-free,
     * then finishes the activity. Mode 2 renders the drawing view as the final result through
     * captureDrawing, and any other value does nothing.
     */
    public final void finishEditing() {
        if (saveMode == DEFAULT_MODE + 1) {
            if (resultHandler != null) {
                if (!AppStateManager.getPendingList().isAdFree()) {
                    View headerView = resultHandler.owner.headerView;
                    if (headerView != null) {
                        headerView.setVisibility(View.VISIBLE);
                    }
                }
            }
            activity.finish();
        } else if (saveMode == DEFAULT_MODE + 2) {
            if (drawingView != null) {
                captureDrawing(drawingView, true);
            }
        }
    }

    /**
     * Renders view into a new ARGB_8888 drawingBitmap. Non-final captures use the view's own size
     * at scale 1 and only refresh drawingBitmap. Final captures first remove the background
     * snapshot so the host layout is not baked into the result, scale to AppState's editor size
     * when set, and pass the bitmap to resultHandler and finish the activity when a resultHandler
     * is set; errors are printed and swallowed.
     */
    public final void captureDrawing(View view, boolean isFinalState) {
        if (view != null && ActivityUtils.isAlive(activity)) {
            try {
                if (isFinalState) {// remove one of the back layer
                    view.setBackground(null);
                }
                // The drawing cache is built only to check that the view can be rendered; the
                // bitmap itself comes from view.draw, and the cache is destroyed after drawing.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache(true);

                // When hasSameBitmap reports true on a final capture, no bitmap is produced: the
                // header view is shown again as in finishEditing and the activity finishes without
                // a result.
                if (isFinalState && view instanceof DrawingView && ((DrawingView) view).hasSameBitmap()) {
                    if (resultHandler != null && !AppStateManager.getPendingList().isAdFree()) {
                        View headerView = resultHandler.owner.headerView;
                        if (headerView != null) {
                            headerView.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.finish();
                } else if (view.getDrawingCache() != null && !view.getDrawingCache().isRecycled()) {
                    float width;
                    float height;
                    // For example, an AppState editor size of 1080 x 1920 with a 540 x 960 view
                    // gives scale 2.0 on both axes, so the strokes fill the larger bitmap; a 0 in
                    // either AppState dimension falls back to the view's size and scale 1.
                    if (isFinalState && AppState.getInstance().editorWidth > 0 && AppState.getInstance().editorHeight > 0) {
                        width = AppState.getInstance().editorWidth;
                        height = (int) AppState.getInstance().editorHeight;
                    } else {
                        // Normal default mode:
                        width = view.getWidth();
                        height = view.getHeight();
                    }
                    Canvas canvas = new Canvas();
                    this.drawingBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(this.drawingBitmap);
                    float scaleX = (float) 1 * (width / view.getWidth());
                    float scaleY = (float) 1 * (height / view.getHeight());
                    canvas.scale(scaleX, scaleY);
                    view.draw(canvas);
                    view.destroyDrawingCache();
                    if (isFinalState) {
                        if (resultHandler != null) {
                            new BitmapDrawable(activity.getResources(), this.drawingBitmap);
                            resultHandler.setResultBitmap(this.drawingBitmap);
                            activity.finish();
                        }
                    }
                } else {
                    // A final capture with no usable drawing cache still finishes the activity,
                    // but without a result bitmap.
                    if (isFinalState) {
                        activity.finish();
                    }
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * Synchronously pops the top entry of this fragment's manager; with no manager or an empty
     * stack nothing is popped, and errors are printed.
     */
    public final void popBackStack() {
        if (ActivityUtils.isAlive(activity) && isAdded()) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * Closes the first option panel found by its class-name tag in the activity's manager,
     * checking type, size, color, opacity and then eraser, and returns true. The size check also
     * matches the spacing panel, which shares the BrushSizeFragment class and so its tag. The
     * color panel also closes any picker, and the eraser panel switches the pixel eraser off. With
     * no panel open, a floating picker is closed instead; false means nothing was open or the
     * activity is gone.
     */
    public final boolean closeTopOverlay() {
        FragmentActivity fa = getActivity();
        if (ActivityUtils.isAlive(fa)) {
            FragmentManager fm = fa.getSupportFragmentManager();

            // Brush Type
            BrushTypeFragment brushTypeFragment = (BrushTypeFragment) fm.findFragmentByTag(BrushTypeFragment.class.getName());
            if (brushTypeFragment != null) {
                popBackStack();
                return true;
            }

            // Brush Size
            BrushSizeFragment brushSizeFragment = (BrushSizeFragment) fm.findFragmentByTag(BrushSizeFragment.class.getName());
            if (brushSizeFragment != null) {
                popBackStack();
                return true;
            }

            // Color Picker
            BrushColorFragment colorPickerFragment = (BrushColorFragment) fm.findFragmentByTag(BrushColorFragment.class.getName());
            if (colorPickerFragment != null) {
                dismissColorPicker();
                popBackStack();
                return true;
            }

            // Brush Opacity
            BrushOpacityFragment brushOpacityFragment = (BrushOpacityFragment) fm.findFragmentByTag(BrushOpacityFragment.class.getName());
            if (brushOpacityFragment != null) {
                popBackStack();
                return true;
            }

            // Eraser
            EraserFragment eraserFragment = (EraserFragment) fm.findFragmentByTag(EraserFragment.class.getName());
            if (eraserFragment != null) {
                setEraserMode(false);
                popBackStack();
                return true;
            }

            if (colorPicker != null) {
                dismissColorPicker();
                return true;
            }
        }
        return false;
    }

    // 1: color picker dialog, 2: pick a color from the drawing
    public final void handleMenuAction(int id) {
        // Id 1 closes any in-drawing picker and opens a non-cancelable picker dialog preset to the
        // view's current color; its result goes to a MultiCallback bound to this fragment.
        if (id == 1) {
            dismissColorPicker();
            if (ActivityUtils.isAlive(activity) && drawingView != null) {
                final ColorPickerDialog dialog = ColorPickerDialog.create(activity, ColorPickerDialog.THEME_RES);
                if (dialog != null) {
                    dialog.listener = new MultiCallback(this, 15);
                    dialog.setCancelable(false);
                    dialog.selectedColor = drawingView.getCurrentBrushColorForColorPicker();
                    dialog.show();
                }
            }
        } else if (id == 2) {
            // Id 2 first takes a non-final snapshot so the picker's source holds the current
            // strokes over the background, then lays the picker at the drawing view's position; it
            // opens only when none is already showing and the snapshot exists and is not recycled.
            if (drawingView != null) {
                captureDrawing(drawingView, false);
            }
            if (ActivityUtils.isAlive(activity) && colorPicker == null && drawingView != null) {
                if (drawingBitmap != null && !drawingBitmap.isRecycled()) {
                    colorPicker = ColorPickerView.create(activity, drawingBitmap);
                    addViewToEditor(colorPicker);
                    colorPicker.setOnColorPickerListener(new ColorPickedListener(this));
                    colorPicker.setOnOutSideTouchListener(new TouchCallbackDispatcher(this, 18));
                    colorPicker.setSourceBitmap(drawingBitmap, true);
                }
            }
        }
    }

    /**
     * Removes and releases the floating picker, then applies any pendingColor to brushColor, the
     * view and the color panel and clears it, so a picked color takes effect only when the picker
     * closes. Without editorLayout nothing is removed, and without a drawing view pendingColor
     * stays set.
     */
    public final void dismissColorPicker() {
        if (colorPicker != null && editorLayout != null) {
            editorLayout.removeView(colorPicker);
            colorPicker.release();
            colorPicker = null;

            if (drawingView != null) {
                if (pendingColor != null) {
                    brushColor = pendingColor;
                    drawingView.setCurrentBrushColor(pendingColor);
                    if (brushColorFragment != null) {
                        brushColorFragment.selectedColor = pendingColor;
                        brushColorFragment.refreshSelection();
                    }
                    pendingColor = null;
                }
            }
        }
    }
}
