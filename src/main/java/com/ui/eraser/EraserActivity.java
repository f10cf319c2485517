/*
 * Hosts the manual eraser screen: onCreate wires six header buttons to onClick, loads a banner
 * unless the user is ad-free and adds ImageEraserFragment to content_main under its class name as
 * tag. Undo and redo move the newest stroke between the fragment's four parallel undo and redo
 * lists, refresh the canvas, and switch the matching buttons on or off through updateUndoState and
 * updateRedoState. Back, the home item and the back button all go through showExitDialog, which
 * finds the fragment by that same tag.
 */
package com.ui.eraser;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.infographicmaker.R;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.ApiConstants;
import unnamed.BgRemoverState;
import unnamed.AppStateManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.AlertDialogFragment;
import unnamed.ImageEraserFragment;
import unnamed.FontUtils;
import unnamed.MultiHolder2;
import unnamed.CodedOutput;
import unnamed.TaskRunner;
import unnamed.UndoRedoListener;

/**
 * Hosts ImageEraserFragment under undo, redo, save, back, info and reset buttons. A banner ad is shown
 * unless the user is ad-free.
 */
public class EraserActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;


    public ImageView undoButton, redoButton, backButton, infoButton, resetButton;
    public FrameLayout bannerContainer;
    public TextView saveButton;

    /**
     * Cast to ImageEraserFragment by undo and redo; while null, those clicks do nothing.
     */
    public UndoRedoListener undoRedoListener = null;

    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                showExitDialog();
                break;
            case R.id.btnSave:
                // The save task runs 300 ms after the tap rather than at once.
                new Handler().postDelayed(new TaskRunner(this, 15), 300L);
                break;
            case R.id.img_info: {
                BgRemoverState appState = BgRemoverState.getInstance();
                StringBuilder builder = new StringBuilder();
                // The help video address is built from ApiConstants.baseUrl and the video's file
                // name, stored on the shared BgRemoverState and opened from there.
                appState.infoUrl = FontUtils.buildInfoUrl(ApiConstants.baseUrl, "Android_Infographic_JNA_Manual_Refine_Edges.mp4", builder);
                appState.open(this, null);
                break;
            }
            case R.id.img_redo: {
                if (undoRedoListener != null) {
                    ImageEraserFragment eraserFragment = (ImageEraserFragment) undoRedoListener;
                    eraserFragment.isDrawing = false;
                    // The redo size alone decides whether a step exists, so the four redo lists
                    // must stay the same length or the removals below throw.
                    int size = eraserFragment.redoPaths.size();
                    if (size != 0) {
                        // the last redo step disables the redo button
                        if (size == 1 && AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                            eraserFragment.activity.updateRedoState(0.5F);
                        }
                        // The newest entry is the last one; with size 3, index 2 is moved from
                        // each redo list to the end of the matching undo list.
                        size--;
                        eraserFragment.undoVectors.add(eraserFragment.redoVectors.remove(size));
                        eraserFragment.undoPaths.add(eraserFragment.redoPaths.remove(size));
                        eraserFragment.undoSizes.add(eraserFragment.redoSizes.remove(size));
                        eraserFragment.undoModes.add(eraserFragment.redoModes.remove(size));
                        // After a redo at least one undo step exists, so the undo button is always
                        // re-enabled.
                        if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                            eraserFragment.activity.updateUndoState(1.0F);
                        }
                        eraserFragment.refreshCanvas(false);
                    }
                    if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                        eraserFragment.undoPaths.size();
                        eraserFragment.redoPaths.size();
                    }
                    return;
                }
                break;
            }
            case R.id.img_reset: {
                // The reset confirmation is shown only while the activity is still valid; the
                // chosen button is handled by the attached listener.
                AlertDialogFragment alerterDialogFragment4 = AlertDialogFragment.newDialogWithButtons(this.getString(R.string.stop_editing_dialog), this.getString(R.string.reset_dialog), this.getString(R.string.Reset), this.getString(R.string.btn_cancel));
                alerterDialogFragment4.listener = new MultiHolder2(this, 19);
                if (AppUtils.isContextValid(this)) {
                    Dialog alertDialog = alerterDialogFragment4.onCreateDialog(this);
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
                break;
            }
            case R.id.img_undo: {
                if (undoRedoListener != null) {
                    ImageEraserFragment eraserFragment = (ImageEraserFragment) undoRedoListener;
                    eraserFragment.undoPaths.size();
                    eraserFragment.isDrawing = false;
                    // The undo lists move in step, so vectors, paths, sizes and modes must keep
                    // the same length; undoing with size 1 disables undo before its last entry
                    // moves to redo.
                    int size = eraserFragment.undoPaths.size();
                    if (size != 0) {
                        // the last undo step disables the undo button
                        if (size == 1 && AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                            eraserFragment.activity.updateUndoState(0.5F);
                        }
                        size--;
                        eraserFragment.redoVectors.add(eraserFragment.undoVectors.remove(size));
                        eraserFragment.redoPaths.add(eraserFragment.undoPaths.remove(size));
                        eraserFragment.redoSizes.add(eraserFragment.undoSizes.remove(size));
                        eraserFragment.redoModes.add(eraserFragment.undoModes.remove(size));
                        // After an undo at least one redo step exists, so the redo button is
                        // always re-enabled.
                        if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                            eraserFragment.activity.updateRedoState(1.0F);
                        }
                        eraserFragment.refreshCanvas(false);
                    }
                    if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                        eraserFragment.undoPaths.size();
                        eraserFragment.redoPaths.size();
                    }
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);

        bannerContainer = findViewById(R.id.bannerAdView);
        undoButton = findViewById(R.id.img_undo);
        redoButton = findViewById(R.id.img_redo);
        TextView undoCount = findViewById(R.id.undoCount);
        TextView redoCount = findViewById(R.id.redoCount);
        saveButton = findViewById(R.id.btnSave);
        backButton = findViewById(R.id.btnBack);
        infoButton = findViewById(R.id.img_info);
        resetButton = findViewById(R.id.img_reset);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // The banner loads only for users without ad-free status and only when the layout has the
        // container.
        if (!AppStateManager.getPendingList().isAdFree() && bannerContainer!=null && AppUtils.isContextValid(this)) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, this, AdPosition.BOTH);
        }

        // The intent's extras become the eraser fragment's arguments unchanged.
        Bundle args = getIntent().getExtras();
        ImageEraserFragment eraserFragment = new ImageEraserFragment();
        eraserFragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_main, eraserFragment, ImageEraserFragment.class.getName());
        // Unlike commit, this does not throw when the activity's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The home item opens the exit dialog, yet the call still goes on to the superclass.
        if (itemId == android.R.id.home) {
            showExitDialog();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Hides a banner loaded earlier if the user has since become ad-free; any failure here
            // is printed and ignored.
            if (AppStateManager.getPendingList().isAdFree() && bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Without an attached eraser fragment no dialog is shown, so back does nothing.
        Fragment fragment = fragmentManager.findFragmentByTag(ImageEraserFragment.class.getName());
        if (fragment != null) {
            ImageEraserFragment eraserFragment = (ImageEraserFragment) fragment;
            AlertDialogFragment confirmDialogFragment = AlertDialogFragment.newDialogWithButtons(eraserFragment.getString(R.string.dialog_confirm), eraserFragment.getString(R.string.stop_editing_dialog), eraserFragment.getString(R.string.yes), eraserFragment.getString(R.string.no));
            confirmDialogFragment.listener = new CodedOutput(eraserFragment, 25);
            // The dialog is built on the fragment's activity, and only while that activity is
            // valid and the fragment is added.
            if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                Dialog alertDialog = confirmDialogFragment.onCreateDialog(eraserFragment.activity);
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
    }

    public final void updateRedoState(float alpha) {
        // Only exactly 0.5f disables and greys the button; callers pass 0.5F or 1.0F, and every
        // other value enables it, tints it with the accent colour and shows the pressed reset
        // icon.
        if (alpha == 0.5f) {
            redoButton.setClickable(false);
            redoButton.setColorFilter(EraserActivity.this.getResources().getColor(R.color.color_unselect), PorterDuff.Mode.SRC_ATOP);
        } else {
            redoButton.setClickable(true);
            redoButton.setColorFilter(EraserActivity.this.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            if (resetButton != null) {
                resetButton.setImageResource(R.drawable.er_ic_reset_all_press);
            }
        }

    }

    public final void updateUndoState(float alpha) {
        // Same rule as updateRedoState: 0.5f disables and greys undo, and any other value enables
        // it and switches the reset icon to its pressed drawable.
        if (alpha == 0.5f) {
            undoButton.setClickable(false);
            undoButton.setColorFilter(EraserActivity.this.getResources().getColor(R.color.color_unselect), PorterDuff.Mode.SRC_ATOP);
        } else {
            undoButton.setClickable(true);
            undoButton.setColorFilter(EraserActivity.this.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            if (resetButton != null) {
                resetButton.setImageResource(R.drawable.er_ic_reset_all_press);
            }
        }

    }
}
