/*
 * Bottom tool bar of the eraser screen that drives an ImageEraserFragment by writing its fields
 * directly. onViewCreated binds every button, icon and label, registers this fragment as the click
 * listener and starts with zoom selected. onClick first clears all highlights through
 * resetToolIcons and then handles the clicked id. Each tool pairs an editor state with a sub-menu
 * number: zoom uses brush mode 0 and sub-menu 0, and eraser and AI removal use sub-menu 1. Auto
 * uses eraseMode 4 with brush mode 2, lasso eraseMode 7 with brush mode 3, and restore eraseMode 2
 * with brush mode 1, with sub-menus 4, 7 and 2. Views must be bound and activity set before any
 * highlight method runs.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;
import com.ui.eraser.view.BrushView;

/**
 * Tool menu for the eraser screen. Each button marks itself as pressed, switches the editor's
 * erase and brush mode, and replaces the `sub_menu` child with that tool's sub-menu. With no
 * editor set, only the highlight changes. The editor must be an ImageEraserFragment, or the casts
 * throw.
 */
public class EraserMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Views found in onViewCreated; each tool has a container, an icon and a label. resetToolIcons
     * uses the icons and labels without null checks, so the layout must supply each of them.
     */
    public LinearLayoutCompat aiRemovalButton;
    public ImageView aiRemovalIcon;
    public TextView aiRemovalLabel;
    public ImageView aiRemoverProIcon;
    public LinearLayoutCompat autoButton;
    public ImageView autoIcon;
    public TextView autoLabel;
    /**
     * Set from baseActivity in onAttach; used as the context for colors and for the reset dialog.
     */
    public Activity activity;

    public LinearLayoutCompat eraserButton;
    public ImageView eraserIcon;
    public TextView eraserLabel;
    /**
     * Handed unchanged to every sub-menu SubMenuFactory builds; null by default.
     */
    public EraserSession editorData = null;
    /**
     * Null by default; while it is null a click only moves the highlight and no sub-menu is shown.
     * Every use casts it to ImageEraserFragment.
     */
    public EditorCallbacks editor = null;
    public LinearLayoutCompat lassoButton;
    public ImageView lassoIcon;
    public TextView lassoLabel;

    public RelativeLayout magicButton;
    public ImageView magicIcon;
    public TextView magicLabel;

    public LinearLayoutCompat resetButton;
    public ImageView resetIcon;
    public TextView resetLabel;

    public LinearLayoutCompat restoreButton;
    public ImageView restoreIcon;
    public TextView restoreLabel;

    public LinearLayoutCompat zoomButton;
    public ImageView zoomIcon;
    public TextView zoomLabel;

    /**
     * Puts every tool back to its unpressed drawable and the editorIconColor label color, so a
     * following select leaves exactly one tool highlighted.
     */
    public final void resetToolIcons() {
        this.aiRemovalIcon.setImageResource(R.drawable.er_ic_ai_remover);
        this.eraserIcon.setImageResource(R.drawable.er_ic_eraser_unpress);
        this.autoIcon.setImageResource(R.drawable.er_ic_auto);
        this.lassoIcon.setImageResource(R.drawable.er_ic_lasso);
        this.restoreIcon.setImageResource(R.drawable.er_ic_restore);
        this.zoomIcon.setImageResource(R.drawable.er_ic_zoom);
        this.resetIcon.setImageResource(R.drawable.er_ic_reset_all);
        this.magicIcon.setImageResource(R.drawable.er_ic_magic);
        this.aiRemovalLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.eraserLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.autoLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.lassoLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.restoreLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.zoomLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.resetLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
        this.magicLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.editorIconColor));
    }

    /**
     * Highlights zoom and, with an editor, turns on zoom, sets brush mode 0, redraws and swaps in
     * sub-menu 0. Called from onViewCreated so zoom is the tool in use when the menu first
     * appears.
     */
    public final void selectZoomTool() {
        this.zoomIcon.setImageResource(R.drawable.er_ic_zoom_press);
        this.zoomLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
        if (this.editor != null) {
            ImageEraserFragment object = (ImageEraserFragment) this.editor;
            // An exception from the brush view is printed and ignored, so the sub-menu swap below
            // still runs.
            try {
                object.zoomEnabled = true;
                // brush mode 0: zoom / pan
                object.brushView.setMode(0);
                object.brushView.invalidate();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction beginFragmentTransaction = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
            beginFragmentTransaction.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 0));
            // commitAllowingStateLoss lets the swap run even after the host's state is saved; the
            // change is then lost if that saved state is restored.
            beginFragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach((Context) context);
        // Read after super.onAttach, so whatever BaseFragment holds at that point becomes the
        // context used by this fragment.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // Clears every highlight before the branch below presses the clicked tool.
        resetToolIcons();
        int id = v.getId();
        if (id == R.id.btn_ai_removal) {
            this.aiRemovalIcon.setImageResource(R.drawable.er_ic_ai_remover_press);
            this.aiRemovalLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            if (this.editor != null) {
                ImageEraserFragment editorFragment = (ImageEraserFragment) this.editor;
                // AI removal first takes the same eraser setup and sub-menu 1 as the eraser
                // button, then switches the brush back to zoom mode 0 and starts EraserMaskTask
                // with the editor and 1.
                editorFragment.selectEraserMode();
                FragmentManager childFragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 1));
                transaction.commitAllowingStateLoss();
            }
            if (this.editor != null) {
                try {
                    ImageEraserFragment object = (ImageEraserFragment) this.editor;
                    object.zoomEnabled = true;
                    object.brushView.setMode(0);
                    object.brushView.invalidate();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ImageEraserFragment editorFragment2 = (ImageEraserFragment) this.editor;
                // Set before execute() so the flag is already in place when the task starts.
                editorFragment2.aiRemovalRequested = true;
                new EraserMaskTask(editorFragment2, 1).execute(new Void[0]);
            }
            // new Handler() binds to the looper of the calling thread, here the one dispatching
            // the click; ToolSwitchTask with 0 runs 150 ms later.
            new Handler().postDelayed(new ToolSwitchTask(this, 0), 150);
        } else if (id == R.id.btn_eraser) {
            this.eraserIcon.setImageResource(R.drawable.er_ic_eraser_press);
            this.eraserLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            if (this.editor != null) {
                ImageEraserFragment editorFragment4 = (ImageEraserFragment) this.editor;
                editorFragment4.selectEraserMode();
                FragmentManager childFragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 1));
                transaction.commitAllowingStateLoss();
            }
        } else if (id == R.id.btn_auto) {
            this.autoIcon.setImageResource(R.drawable.er_ic_auto_press);
            this.autoLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            if (this.editor != null) {
                ImageEraserFragment editorFragment5 = (ImageEraserFragment) this.editor;
                // Entering auto from another mode clears autoModeInitialized; pressing auto while
                // already in mode 4 keeps it.
                if (editorFragment5.eraseMode != 4) {
                    editorFragment5.autoModeInitialized = false;
                }
                // leaving restore mode first
                if (editorFragment5.eraseMode == 2) {
                    // eraseMode is changed to 4 before finishRestoreMode(false) runs, so that call
                    // sees the new mode rather than 2.
                    editorFragment5.eraseMode = 4;
                    editorFragment5.finishRestoreMode(false);
                }
                editorFragment5.eraseMode = 4;
                // Auto works with zoom off and brush mode 2.
                editorFragment5.zoomEnabled = false;
                editorFragment5.brushView.setMode(2);
                editorFragment5.brushView.invalidate();
                FragmentManager childFragmentManager4 = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager4.beginTransaction();
                transaction2.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 4));
                transaction2.commitAllowingStateLoss();
            }
        } else if (id == R.id.btn_lasso) {
            this.lassoIcon.setImageResource(R.drawable.er_ic_lasso_press);
            this.lassoLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            if (this.editor != null) {
                ImageEraserFragment editorFragment6 = (ImageEraserFragment) this.editor;
                // As with auto, restore mode is closed with finishRestoreMode(false) after
                // eraseMode already reads 7; lasso leaves autoModeInitialized untouched.
                if (editorFragment6.eraseMode == 2) {
                    editorFragment6.eraseMode = 7;
                    editorFragment6.finishRestoreMode(false);
                }
                editorFragment6.zoomEnabled = false;
                editorFragment6.eraseMode = 7;
                editorFragment6.brushView.setMode(3);
                editorFragment6.brushView.invalidate();
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction3 = childFragmentManager2.beginTransaction();
                transaction3.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 7));
                transaction3.commitAllowingStateLoss();
            }
        } else if (id == R.id.btn_restore) {
            this.restoreIcon.setImageResource(R.drawable.er_ic_restore_press);
            this.restoreLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            if (this.editor != null) {
                ImageEraserFragment editorFragment7 = (ImageEraserFragment) this.editor;
                // Without both bitmaps the editor state is left as it is, but sub-menu 2 is still
                // shown below.
                if (editorFragment7.editedBitmap != null && editorFragment7.originalBitmap != null) {
                    try {
                        // The preview is redrawn only when entering restore mode; pressing restore
                        // again while in mode 2 skips it, so the tint is not laid on twice.
                        if (editorFragment7.eraseMode != 2) {
                            // show the original under a green tint with the current result on top
                            Bitmap copy = editorFragment7.editedBitmap.copy(editorFragment7.editedBitmap.getConfig(), false);
                            editorFragment7.canvas.drawBitmap(editorFragment7.originalBitmap, 0.0f, 0.0f, null);
                            // Alpha 150 of 255 lays the green tint over the original at about 59%;
                            // transparent pixels of the copy drawn next let that tinted original
                            // show through.
                            editorFragment7.canvas.drawColor(Color.argb(150, 0, 255, 20));
                            editorFragment7.canvas.drawBitmap(copy, 0.0f, 0.0f, null);
                        }
                        editorFragment7.zoomEnabled = false;
                        editorFragment7.eraseMode = 2;
                        editorFragment7.brushView.setMode(1);
                        editorFragment7.brushView.invalidate();
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                FragmentManager childFragmentManager5 = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction beginFragmentTransaction = MiscUtils.beginFragmentTransaction(childFragmentManager5, childFragmentManager5);
                beginFragmentTransaction.replace(R.id.sub_menu, SubMenuFactory.newInstance(this.editorData, 2));
                beginFragmentTransaction.commitAllowingStateLoss();
            }
        } else if (id == R.id.btn_zoom) {
            selectZoomTool();
        } else if (id == R.id.btn_reset) {
            this.resetIcon.setImageResource(R.drawable.er_ic_reset_all_press);
            this.resetLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.color_eraser_tool_label_press));
            // Asks for confirmation before resetting; the dialog's buttons are handled by
            // MultiCallback with this fragment and 5.
            AlertDialogFragment newDialogWithButtons = AlertDialogFragment.newDialogWithButtons(getString(R.string.stop_editing_dialog), getString(R.string.reset_dialog), getString(R.string.Reset), getString(R.string.btn_cancel));
            newDialogWithButtons.listener = new MultiCallback(this, 5);
            // The dialog is built and shown only while the activity is still usable;
            // onCreateDialog may return null, and then nothing is shown.
            if (AppUtils.isContextValid(this.activity)) {
                Dialog onCreateDialog = newDialogWithButtons.onCreateDialog(this.activity);
                if (onCreateDialog != null) {
                    onCreateDialog.show();
                }
            }
            // ToolSwitchTask with 1 is posted 150 ms later whether or not the dialog appeared.
            new Handler().postDelayed(new ToolSwitchTask(this, 1), 150);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.aiRemoverProIcon != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the pro badge shows only when the pending list
            // is not ad-free, and this is rechecked on every resume.
            this.aiRemoverProIcon.setVisibility(AppStateManager.getPendingList().isAdFree() ? 8 : 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() already returns the view passed in here, since onCreateView has returned.
        this.aiRemovalButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_ai_removal);
        this.eraserButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_eraser);
        this.autoButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_auto);
        this.lassoButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_lasso);
        this.restoreButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_restore);
        this.zoomButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_zoom);
        this.resetButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_reset);
        this.magicButton = (RelativeLayout) getView().findViewById(R.id.btnMagic);
        this.aiRemovalIcon = (ImageView) getView().findViewById(R.id.img_ai_removal);
        this.aiRemoverProIcon = (ImageView) getView().findViewById(R.id.img_ai_remover_pro);
        this.eraserIcon = (ImageView) getView().findViewById(R.id.img_eraser);
        this.autoIcon = (ImageView) getView().findViewById(R.id.img_auto);
        this.lassoIcon = (ImageView) getView().findViewById(R.id.img_lasso);
        this.restoreIcon = (ImageView) getView().findViewById(R.id.img_restore);
        this.zoomIcon = (ImageView) getView().findViewById(R.id.img_zoom);
        this.resetIcon = (ImageView) getView().findViewById(R.id.img_reset);
        this.magicIcon = (ImageView) getView().findViewById(R.id.imgMagic);
        this.aiRemovalLabel = (TextView) getView().findViewById(R.id.tv_ai_removal);
        this.eraserLabel = (TextView) getView().findViewById(R.id.tv_eraser);
        this.autoLabel = (TextView) getView().findViewById(R.id.tv_auto);
        this.lassoLabel = (TextView) getView().findViewById(R.id.tv_lasso);
        this.restoreLabel = (TextView) getView().findViewById(R.id.tv_restore);
        this.zoomLabel = (TextView) getView().findViewById(R.id.tv_zoom);
        this.resetLabel = (TextView) getView().findViewById(R.id.tv_reset);
        this.magicLabel = (TextView) getView().findViewById(R.id.txtMagic);
        // The static hideAiRemoval flag takes the AI button out of the layout; its listener is
        // still set below, but a GONE view receives no taps.
        if (ImageEraserFragment.hideAiRemoval && this.aiRemovalButton != null) {
            this.aiRemovalButton.setVisibility(8);
        }
        // Each listener is set only for a button the layout actually contains.
        if (this.aiRemovalButton != null) {
            this.aiRemovalButton.setOnClickListener(this);
        }
        if (this.eraserButton != null) {
            this.eraserButton.setOnClickListener(this);
        }
        if (this.autoButton != null) {
            this.autoButton.setOnClickListener(this);
        }
        if (this.lassoButton != null) {
            this.lassoButton.setOnClickListener(this);
        }
        if (this.restoreButton != null) {
            this.restoreButton.setOnClickListener(this);
        }
        if (this.zoomButton != null) {
            this.zoomButton.setOnClickListener(this);
        }
        if (this.resetButton != null) {
            this.resetButton.setOnClickListener(this);
        }
        if (this.magicButton != null) {
            this.magicButton.setOnClickListener(this);
        }
        // Clearing first leaves only zoom pressed in the initial state.
        resetToolIcons();
        selectZoomTool();
    }
}
