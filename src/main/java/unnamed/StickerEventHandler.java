/*
 * Receives sticker, image, dialog and panel callbacks from the sticker canvas and turns them into
 * calls on one shared StickerEditor. Most sticker callbacks branch on the sticker's runtime type
 * (TextSticker, DrawableSticker, or StickerDrawable split by sticker type 8). They pass a
 * per-event code to updateSticker, may write selection data into the editor and the static
 * StickerState fields, and usually finish with refreshEditor. Panel state travels in a Bundle
 * under "text_sticker", "logo_sticker" or "svg_sticker", either to openEditor or to an options
 * fragment found by its tag in the activity's fragment manager. The editor's isOpeningPanel flag
 * gates most openEditor calls; each time it is raised, a StickerPanelTask holding this handler and
 * an index is posted 100 ms later.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ui.activity.EditorActivity;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;

/**
 * One class serves all four listener interfaces. Only onDialogClick reads dialogId, so outside
 * that method every instance bound to the same editor behaves the same way.
 */
public final class StickerEventHandler implements DialogActionListener, ClickListener, ImageEventListener, StickerLifecycleListener {
    /**
     * Picks the onDialogClick branch. 0 restarts the activity. 3 either finishes editing or
     * restores the earlier mask. Any other value cancels the dialog or opens the app's details
     * page in system settings.
     */
    public final int dialogId;
    /**
     * Every callback that does work dereferences this without a null check, so the constructor
     * must be given a non-null editor. Each non-null editor.callback is cast to EditorFragment
     * wherever it is used, so any other EditorCallback implementation would throw
     * ClassCastException.
     */
    public final StickerEditor editor;

    /**
     * Handlers built only for sticker events can pass any id, because only onDialogClick reads it.
     */
    public StickerEventHandler(StickerEditor stickerEditor, int i2) {
        this.dialogId = i2;
        this.editor = stickerEditor;
    }

    /**
     * A null sticker only clears ghostTool and resets selection state. For any other sticker the
     * kind-specific panel work runs first, then the layer switch, the selected id and refreshEditor,
     * except on the type-8 early return.
     */
    @Override
    public void onStickerSelected(StickerItem sticker) {
        StickerEditor stickerEditor = this.editor;
        // onStickerChanged rebuilds link positions only while ghostTool is true, so a selection
        // stops that until ghostTool is set again.
        stickerEditor.ghostTool = false;
        stickerEditor.resetSelectionState();
        if (sticker != null) {
            // showEditorPanel runs before the type checks. A sticker of none of the three kinds
            // still gets it, along with the layer switch, the selected id and refreshEditor below.
            stickerEditor.showEditorPanel();
            if (sticker instanceof TextSticker) {
                // closeActivePanel runs while currentSticker still holds the previous selection;
                // the new sticker is assigned only after it.
                stickerEditor.closeActivePanel();
                stickerEditor.currentSticker = sticker;
                sticker.getId();
                // The panel opens only for a visible, unlocked sticker. A hidden or locked one
                // still becomes currentSticker and enables copy, but the options panel is hidden.
                if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                    // extractText snapshots the sticker's text settings into a Serializable Text.
                    // onStickerOpen, onStickerPreview and onStickerChanged use the same key and
                    // snapshot type, so every text bundle built in this class has the same shape.
                    Text textState = stickerEditor.stickerView.extractText((TextSticker) sticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("text_sticker", textState);
                    EditorCallback callback = stickerEditor.callback;
                    if (callback != null) {
                        String bullet = textState.getBullet();
                        ((EditorFragment) callback).highlightBullet(bullet);
                    }
                    EditorCallback copyCallback = stickerEditor.callback;
                    if (copyCallback != null) {
                        ((EditorFragment) copyCallback).updateCopyButton(true, false);
                    }
                    // Guard against opening the panel twice in quick succession
                    if (!stickerEditor.isOpeningPanel) {
                        // The flag is raised right after openEditor, so another selection event in
                        // the same pass skips openEditor(3) entirely. new Handler() binds to the
                        // calling thread's Looper, so this method must run on a Looper thread,
                        // normally the UI thread. The StickerPanelTask with index 3 runs at least
                        // 100 ms later on that thread.
                        stickerEditor.openEditor(3, bundle);
                        stickerEditor.isOpeningPanel = true;
                        new Handler().postDelayed(new StickerPanelTask(this, 3), 100L);
                    }
                } else {
                    // A hidden or locked text sticker keeps copy enabled, but closeToolPanel runs
                    // in place of opening the panel.
                    EditorCallback callback = stickerEditor.callback;
                    if (callback != null) {
                        ((EditorFragment) callback).updateCopyButton(true, false);
                    }
                    stickerEditor.closeToolPanel();
                }
            } else if (sticker instanceof DrawableSticker) {
                stickerEditor.closeActivePanel();
                stickerEditor.currentSticker = sticker;
                // selectedStickerKind is 1 for drawables and 3 for both SVG variants. Selecting
                // text leaves the previous value unchanged.
                stickerEditor.selectedStickerKind = 1;
                // The selected size is taken from the bound rectangle as floats with no
                // truncation, unlike the first-draw size that onStickerDrawn stores as int.
                StickerState.selectedWidth = sticker.getBound().width();
                StickerState.selectedHeight = sticker.getBound().height();
                sticker.isStickerVisible();
                EditorCallback callback = stickerEditor.callback;
                // Copy is enabled before the visibility check. A hidden or locked drawable
                // therefore gets updateCopyButton(true, false) twice, once here and once in the
                // else branch.
                if (callback != null) {
                    ((EditorFragment) callback).updateCopyButton(true, false);
                }
                if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                    Bundle bundle = new Bundle();
                    // If the activity is not valid, openEditor(6) still runs, with an empty bundle
                    // and no "logo_sticker" entry, so the receiver must tolerate a missing key.
                    if (AppUtils.isContextValid(stickerEditor.activity)) {
                        bundle.putSerializable("logo_sticker", stickerEditor.stickerView.toLogoState(sticker));
                    }
                    if (!stickerEditor.isOpeningPanel) {
                        stickerEditor.openEditor(6, bundle);
                        stickerEditor.isOpeningPanel = true;
                        new Handler().postDelayed(new StickerPanelTask(this, 4), 100L);
                    }
                } else {
                    EditorCallback hiddenCallback = stickerEditor.callback;
                    if (hiddenCallback != null) {
                        ((EditorFragment) hiddenCallback).updateCopyButton(true, false);
                    }
                    stickerEditor.closeToolPanel();
                }
                // hideTipCard runs for every drawable selection, visible or not. No other kind
                // calls it in this method.
                EditorCallback toolbarCallback = stickerEditor.callback;
                if (toolbarCallback != null) {
                    ((EditorFragment) toolbarCallback).hideTipCard();
                }
            } else if (sticker instanceof StickerDrawable) {
                sticker.getStickerType();
                if (sticker.getStickerType() == 8) {
                    MenuFragment menuFragment = null;
                    InfographicEditSheet editSheet = null;
                    // Both lookups sit in one try. If anything throws, menuFragment and editSheet
                    // stay null and the code below acts as if neither is attached. The menu is
                    // looked up by its full class name but the sheet by its simple name, so the
                    // sheet must have been added under the simple-name tag.
                    try {
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager fragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            Fragment menu = fragmentManager.findFragmentByTag(MenuFragment.class.getName());
                            menuFragment = menu instanceof MenuFragment ? (MenuFragment) menu : null;
                            Fragment sheet = fragmentManager.findFragmentByTag(InfographicEditSheet.class.getSimpleName());
                            editSheet = sheet instanceof InfographicEditSheet ? (InfographicEditSheet) sheet : null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StickerItem current;
                    // If the edit sheet is open for a different sticker, it is closed before
                    // switching. With no sheet, tapping the sticker that is already selected while
                    // the SVG menu shows closes that menu and returns. That return skips the layer
                    // switch, the selected id and refreshEditor.
                    if (editSheet != null && (current = stickerEditor.currentSticker) != null && current.getId() != sticker.getId()) {
                        stickerEditor.closeActivePanel();
                    } else if (editSheet == null) {
                        StickerItem selected = stickerEditor.currentSticker;
                        if (selected != null && selected.getId() == sticker.getId() && stickerEditor.isSvgMenuShown && menuFragment != null) {
                            stickerEditor.closeSvgMenu();
                            return;
                        }
                    }
                    int selectedId = TemplateState.selectedId;
                    // Both template pairs are reset to an empty name with FALSE before the type-8
                    // sticker becomes current. A failure here is only logged, and selection goes
                    // on.
                    try {
                        Boolean notSelected = Boolean.FALSE;
                        TemplateState.defaultPair = new Pair<>("", notSelected);
                        TemplateState.alternatePair = new Pair<>("", notSelected);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // closeActivePanel has run above only when a sheet was open for another
                    // sticker. Otherwise the earlier panel is not closed before this assignment.
                    stickerEditor.currentSticker = sticker;
                    stickerEditor.selectedStickerKind = 3;
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    sticker.getBound().width();
                    sticker.getBound().height();
                    sticker.isStickerVisible();
                    if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                        Bundle bundle = new Bundle();
                        if (AppUtils.isContextValid(stickerEditor.activity)) {
                            bundle.putSerializable("svg_sticker", stickerEditor.stickerView.createInfographic((StickerDrawable) sticker));
                        }
                        EditorCallback callback = stickerEditor.callback;
                        if (callback != null) {
                            ((EditorFragment) callback).updateCopyButton(true, false);
                        }
                        // openEditor(12) is not gated by isOpeningPanel and does not raise it, so
                        // every repeated type-8 selection reaches it. If the activity was invalid,
                        // the bundle is empty.
                        stickerEditor.openEditor(12, bundle);
                        // After openEditor, a MenuFragment already attached under its class-name
                        // tag gets the same bundle through restoreFromBundle. This cast is
                        // unchecked, unlike the instanceof test used for the earlier lookup.
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                MenuFragment menuFragment2 = (MenuFragment) supportFragmentManager.findFragmentByTag(MenuFragment.class.getName());
                                if (menuFragment2 != null) {
                                    menuFragment2.restoreFromBundle(bundle);
                                }
                            }
                        }
                    } else {
                        EditorCallback callback = stickerEditor.callback;
                        if (callback != null) {
                            ((EditorFragment) callback).updateCopyButton(true, false);
                        }
                        stickerEditor.closeToolPanel();
                    }
                } else {
                    // Selecting a non-type-8 SVG skips closeActivePanel. It also leaves
                    // StickerState.selectedWidth and selectedHeight as the previous selection set
                    // them.
                    stickerEditor.currentSticker = sticker;
                    stickerEditor.selectedStickerKind = 3;
                    sticker.getBound().width();
                    sticker.getBound().height();
                    sticker.isStickerVisible();
                    if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                        // Non-type-8 SVG stickers use createSvgData, not createInfographic, under the same
                        // "svg_sticker" key. Readers of that key must accept both types.
                        StickerData res = stickerEditor.stickerView.createSvgData((StickerDrawable) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("svg_sticker", res);
                        EditorCallback callback = stickerEditor.callback;
                        if (callback != null) {
                            ((EditorFragment) callback).updateCopyButton(true, false);
                        }
                        // Same guard as the text path, with StickerPanelTask index 5. The fragment
                        // refresh below runs whether or not openEditor was skipped.
                        if (!stickerEditor.isOpeningPanel) {
                            stickerEditor.openEditor(14, bundle);
                            stickerEditor.isOpeningPanel = true;
                            new Handler().postDelayed(new StickerPanelTask(this, 5), 100L);
                        }
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) supportFragmentManager.findFragmentByTag(StickerEditorFragment.class.getName());
                                if (stickerEditorFragment != null) {
                                    stickerEditorFragment.restoreState(bundle);
                                }
                            }
                        }
                    } else {
                        EditorCallback callback = stickerEditor.callback;
                        if (callback != null) {
                            ((EditorFragment) callback).updateCopyButton(true, false);
                        }
                        stickerEditor.closeToolPanel();
                    }
                }
            }
            // Every non-null sticker reaches this point, except a type-8 reselection that closed
            // the SVG menu. The main stickerView is marked inactive and overlayStickerView active.
            stickerEditor.stickerView.setLayerActive(false);
            stickerEditor.overlayStickerView.setLayerActive(true);
            // Drawing stickers store -1 instead of their id, the same value onStickerRemoved
            // writes, so they never count as the selected id.
            if (sticker.isDrawingSticker()) {
                StickerState.selectedStickerId = -1;
            } else {
                StickerState.selectedStickerId = sticker.getId();
            }
            stickerEditor.refreshEditor();
        }
    }

    /**
     * Records the first-draw size, truncated by the int cast (120.7 becomes 120), and logs by
     * kind. Type-8 SVG stickers record and log nothing; only refreshEditor runs for them.
     */
    @Override
    public void onStickerDrawn(StickerItem sticker) {
        StickerEditor stickerEditor = this.editor;
        stickerEditor.ghostTool = false;
        // A null sticker only clears ghostTool; nothing is recorded or refreshed.
        if (sticker != null) {
            if (sticker instanceof TextSticker) {
                // Text stickers are logged with code 9 and get no first-draw size.
                stickerEditor.updateSticker(9, sticker);
            } else if (sticker instanceof DrawableSticker) {
                sticker.setStickerFirstTimeDrawWidth((int) sticker.getBound().width());
                sticker.setStickerFirstTimeDrawHeight((int) sticker.getBound().height());
                stickerEditor.updateSticker(5, sticker);
            } else if (sticker instanceof StickerDrawable) {
                if (sticker.getStickerType() == 8) {
                    int selectedId = TemplateState.selectedId;
                } else {
                    // pendingCode is set to 14 before updateSticker(26) runs, so it is already in
                    // place during that call. Here the first-draw size is written after the log
                    // call, whereas the drawable branch writes it before its updateSticker(5).
                    stickerEditor.pendingCode = 14;
                    stickerEditor.updateSticker(26, sticker);
                    sticker.setStickerFirstTimeDrawWidth((int) sticker.getBound().width());
                    sticker.setStickerFirstTimeDrawHeight((int) sticker.getBound().height());
                }
            }
            stickerEditor.refreshEditor();
        }
    }

    /**
     * The int argument is the pressed button: -1 is DialogInterface.BUTTON_POSITIVE and -2 is
     * BUTTON_NEGATIVE. Each case returns, so nothing falls through.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i) {
        StickerEditor stickerEditor = this.editor;
        switch (this.dialogId) {
            case 0:
                if (i == -1) {
                    // A positive answer restarts the editor screen: finish is called first, then
                    // the same Intent is started from the finishing activity. If the activity is
                    // not an EditorActivity, the cast throws, the Throwable catch only logs it,
                    // and the screen stays as it is.
                    FragmentActivity activity = stickerEditor.getActivity();
                    if (AppUtils.isContextValid(activity)) {
                        try {
                            EditorActivity editorActivity = (EditorActivity) activity;
                            editorActivity.finish();
                            editorActivity.startActivity(editorActivity.getIntent());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                // pendingDialog is cleared for every button before anything else, so later checks
                // see no dialog pending.
                stickerEditor.pendingDialog = null;
                if (i == -1) {
                    // post queues the StickerEditorTask for a later pass of the Looper, so
                    // finishEditing below has already returned by the time the task runs.
                    new Handler().post(new StickerEditorTask(stickerEditor, 10));
                    stickerEditor.finishEditing();
                } else {
                    // Any answer other than positive, including a neutral button, restores the
                    // screen. The preview image and help icon become VISIBLE (0), and the mask
                    // undo and redo buttons become INVISIBLE (4), which keeps their layout space.
                    EditorCallback callback = stickerEditor.callback;
                    if (callback != null) {
                        EditorFragment editorFragment = (EditorFragment) callback;
                        editorFragment.previewImage2.setVisibility(0);
                        editorFragment.helpIcon.setVisibility(0);
                        editorFragment.maskUndoButton.setVisibility(4);
                        editorFragment.maskRedoButton.setVisibility(4);
                    }
                    StickerView currentView = stickerEditor.stickerView;
                    // The mask is restored only when the view's current sticker is a
                    // DrawableSticker; otherwise only finishEditing follows.
                    if (currentView != null && currentView.getCurrentSticker() instanceof DrawableSticker) {
                        StickerView stickerView = stickerEditor.stickerView;
                        // The mask work reads the view's currentSticker field directly, while the
                        // check above went through getCurrentSticker().
                        StickerItem activeSticker = stickerView.currentSticker;
                        // Restore the mask that was active before editing, or clear it
                        if (activeSticker != null && activeSticker.getBeforeMaskBitmap() != null) {
                            // The saved before-mask is reapplied and then also stored as the
                            // sticker's mask, so both fields refer to the same bitmap afterwards.
                            // With no saved mask, clearMask runs and the mask field is set to null
                            // if a current sticker exists.
                            stickerView.applyMask(stickerView.currentSticker.getBeforeMaskBitmap(), stickerView.currentSticker);
                            StickerItem maskedSticker = stickerView.currentSticker;
                            maskedSticker.setMaskBitmap(maskedSticker.getBeforeMaskBitmap());
                        } else {
                            stickerView.clearMask();
                            StickerItem clearedSticker = stickerView.currentSticker;
                            if (clearedSticker != null) {
                                clearedSticker.setMaskBitmap(null);
                            }
                        }
                        // The view is refreshed and invalidated before resetToolbars and
                        // refreshStickers run.
                        stickerView.refreshView();
                        stickerEditor.stickerView.invalidate();
                        stickerEditor.resetToolbars();
                        stickerEditor.refreshStickers();
                        // Shadow is turned back on only if it was enabled, after resetToolbars and
                        // refreshStickers. The view is then invalidated again so the shadow
                        // is drawn.
                        if (stickerEditor.isShadowEnabled) {
                            stickerEditor.stickerView.setStickerShadowEnable(true);
                        }
                        stickerEditor.stickerView.invalidate();
                    }
                    // finishEditing runs for every non-positive answer, whether or not a mask was
                    // restored.
                    stickerEditor.finishEditing();
                }
                return;
            default:
                // For any other dialogId, a negative answer cancels the dialog. A positive answer
                // cancels it and opens the system app-details page for this package, using request
                // code 123 with the editor's startActivityForResult, so the result comes back to
                // the editor. Other buttons do nothing.
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        // Open the app's system settings page
                        try {
                            // The settings intent is built only while the activity is valid. Any
                            // failure in building or starting it is caught and logged.
                            if (AppUtils.isContextValid(stickerEditor.activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", stickerEditor.activity.getPackageName(), null));
                                stickerEditor.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
        }
    }

    /**
     * Pushes fresh state into an options fragment that is already attached for the sticker's kind.
     * Nothing is opened here, so with no such fragment only logging and refreshEditor happen.
     */
    @Override
    public void onStickerOpen(StickerItem sticker) {
        if (sticker != null) {
            boolean isText = sticker instanceof TextSticker;
            StickerEditor stickerEditor = this.editor;
            if (isText) {
                // The log call comes first, so it runs even when stickerView is null and no bundle
                // is built.
                stickerEditor.updateSticker(11, sticker);
                StickerView stickerView = stickerEditor.stickerView;
                if (stickerView != null) {
                    Text textState = stickerView.extractText((TextSticker) sticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("text_sticker", textState);
                    // isAdded and a valid activity are checked before getActivity() is
                    // dereferenced, because a detached fragment has no activity. A
                    // TextMainFragment found under its class-name tag gets the snapshot; if none
                    // is attached, the bundle is dropped.
                    if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                        FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            TextMainFragment textOptionsFragment = (TextMainFragment) supportFragmentManager.findFragmentByTag(TextMainFragment.class.getName());
                            if (textOptionsFragment != null) {
                                textOptionsFragment.restoreFragments(bundle);
                            }
                        }
                    }
                }
            } else if (sticker instanceof DrawableSticker) {
                stickerEditor.updateSticker(7, sticker);
                StickerView stickerView = stickerEditor.stickerView;
                if (stickerView != null) {
                    StickerConfig logoState = stickerView.toLogoState(sticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("logo_sticker", logoState);
                    if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                        FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            BottomSheetHolder logoOptionsFragment = (BottomSheetHolder) supportFragmentManager.findFragmentByTag(BottomSheetHolder.class.getName());
                            if (logoOptionsFragment != null) {
                                logoOptionsFragment.restoreState(bundle);
                            }
                        }
                    }
                }
            } else if (sticker instanceof StickerDrawable) {
                // Unlike the other three branches, the type-8 branch assumes stickerView is
                // non-null.
                if (sticker.getStickerType() == 8) {
                    stickerEditor.updateSticker(23, sticker);
                    StickerData2 svgState = stickerEditor.stickerView.createInfographic((StickerDrawable) sticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("svg_sticker", svgState);
                    if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                        FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            MenuFragment menuFragment = (MenuFragment) supportFragmentManager.findFragmentByTag(MenuFragment.class.getName());
                            if (menuFragment != null) {
                                menuFragment.restoreFromBundle(bundle);
                            }
                        }
                    }
                } else {
                    stickerEditor.updateSticker(26, sticker);
                    StickerView stickerView = stickerEditor.stickerView;
                    if (stickerView != null) {
                        StickerData svgData = stickerView.createSvgData((StickerDrawable) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("svg_sticker", svgData);
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) supportFragmentManager.findFragmentByTag(StickerEditorFragment.class.getName());
                                if (stickerEditorFragment != null) {
                                    stickerEditorFragment.restoreState(bundle);
                                }
                            }
                        }
                    }
                }
            }
            stickerEditor.refreshEditor();
        }
    }

    /**
     * Only a null sticker can close the panel, and only while activeTab equals lastTab and
     * isDismissAllowed agrees. Deselecting a specific sticker does nothing here.
     */
    @Override
    public void onStickerDeselected(StickerItem sticker) {
        StickerEditor stickerEditor = this.editor;
        if (stickerEditor.activeTab == stickerEditor.lastTab && sticker == null && StickerEditor.isDismissAllowed(stickerEditor)) {
            stickerEditor.closeActivePanel();
        }
    }

    /**
     * Index changes are ignored.
     */
    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onStickerChanged(StickerItem sticker) {
        StickerEditor stickerEditor = this.editor;
        boolean selectionEnabled = stickerEditor.selectionEnabled;
        // Recompute the link position from the sticker's current bounds
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            if (textSticker.isStickerLinkAdded()) {
                // Link id, value, icon and prefix come from the event's sticker, but the geometry
                // and the rebuilt link below belong to the view's current sticker. The two match
                // only when the changed sticker is the selected one.
                int linkId = textSticker.getStickerLink().getLinkId();
                String linkValue = textSticker.getStickerLink().getLinkValue();
                String linkIcon = textSticker.getStickerLink().getLinkIcon();
                String linkPrefix = textSticker.getStickerLink().getLinkPrefix();
                boolean ghostTool = stickerEditor.ghostTool;
                // Nothing is recomputed for a null or empty link value, a missing view, or while
                // ghostTool is false. Selection, draw and removal events all reset ghostTool to
                // false.
                if (stickerEditor.stickerView != null && linkValue != null && !linkValue.isEmpty() && ghostTool) {
                    StickerItem currentSticker = stickerEditor.stickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof TextSticker) {
                        TextSticker currentText = (TextSticker) currentSticker;
                        float width = currentText.getWidth();
                        // Each size is the raw width or height multiplied by currentScale and
                        // divided by tempScale. Example: width 200, currentScale 1.5 and tempScale
                        // 1.0 give 300. A tempScale of 0 makes the float division return Infinity
                        // or NaN.
                        float scaledWidth = currentSticker.getCurrentScale() * width / currentSticker.getTempScale();
                        float height = currentText.getHeight();
                        float scaledHeight = currentSticker.getCurrentScale() * height / currentSticker.getTempScale();
                        double angle = currentText.getCurrentAngle();
                        float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                        // mappedBoundPoints holds four corners as x,y pairs, so even indices are x
                        // and odd indices are y. minX and maxY give the lower-left corner of the
                        // rotated box in screen coordinates. Example: corners (10,20), (110,20),
                        // (110,70) and (10,70) give minX 10 and maxY 70.
                        float minX = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]),
                                Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                        float maxY = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]),
                                Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                        currentSticker.getCurrentScale();
                        currentSticker.getTempScale();
                        StickerLinkJson link;
                        // Arguments run x, y, height, width, angle, with height before width. A
                        // NaN angle is stored as 0.0, so the link never carries NaN.
                        link = new StickerLinkJson(linkId, linkValue, linkIcon, linkPrefix, Float.valueOf(minX), Float.valueOf(maxY),
                                Float.valueOf(scaledHeight), Float.valueOf(scaledWidth), Double.valueOf(Double.isNaN(angle) ? 0.0 : angle));
                        link.toString();
                        currentText.setStickerLink(link);
                        // The added flag is set again along with the new link. postInvalidate can
                        // be called from any thread and schedules a redraw.
                        currentText.setISStickerLinkAdded(true);
                        stickerEditor.stickerView.postInvalidate();
                    }
                }
            }
        }
        // Drawables repeat the text recompute step by step with DrawableSticker casts. The NaN
        // test is written the other way round but gives the same result.
        if (sticker instanceof DrawableSticker) {
            StickerItem drawableSticker = (DrawableSticker) sticker;
            if (drawableSticker.isStickerLinkAdded()) {
                int linkId = drawableSticker.getStickerLink().getLinkId();
                String linkValue = drawableSticker.getStickerLink().getLinkValue();
                String linkIcon = drawableSticker.getStickerLink().getLinkIcon();
                String linkPrefix = drawableSticker.getStickerLink().getLinkPrefix();
                boolean ghostTool = stickerEditor.ghostTool;
                if (stickerEditor.stickerView != null && linkValue != null && !linkValue.isEmpty() && ghostTool) {
                    StickerItem currentSticker = stickerEditor.stickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof DrawableSticker) {
                        DrawableSticker currentDrawable = (DrawableSticker) currentSticker;
                        float width = currentDrawable.getWidth();
                        float scaledWidth = currentSticker.getCurrentScale() * width / currentSticker.getTempScale();
                        float height = currentDrawable.getHeight();
                        float scaledHeight = currentSticker.getCurrentScale() * height / currentSticker.getTempScale();
                        double angle = currentDrawable.getCurrentAngle();
                        float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                        float minX = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]),
                                Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                        float maxY = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]),
                                Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                        currentSticker.getCurrentScale();
                        currentSticker.getTempScale();
                        StickerLinkJson link;
                        link = new StickerLinkJson(linkId, linkValue, linkIcon, linkPrefix, Float.valueOf(minX), Float.valueOf(maxY),
                                Float.valueOf(scaledHeight), Float.valueOf(scaledWidth), Double.valueOf(!Double.isNaN(angle) ? angle : 0.0));
                        link.toString();
                        currentDrawable.setStickerLink(link);
                        currentDrawable.setISStickerLinkAdded(true);
                        stickerEditor.stickerView.postInvalidate();
                    }
                }
            }
        }
        if (sticker != null) {
            // currentSticker, selected size and the 8/4/21/24 records change only while
            // selectionEnabled. When pendingAddLog is also set, text and drawable stickers are
            // logged a second time below.
            if (stickerEditor.selectionEnabled) {
                // currentSticker is replaced before the size and the log record, so the new
                // sticker is already current while updateSticker runs.
                stickerEditor.currentSticker = sticker;
                if (sticker instanceof TextSticker) {
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    stickerEditor.updateSticker(8, sticker);
                } else if (sticker instanceof DrawableSticker) {
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    stickerEditor.updateSticker(4, sticker);
                } else if (sticker instanceof StickerDrawable) {
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    sticker.getBound().width();
                    sticker.getBound().height();
                    sticker.getBound().width();
                    sticker.getBound().height();
                    if (sticker.getStickerType() == 8) {
                        stickerEditor.updateSticker(21, sticker);
                    } else {
                        stickerEditor.updateSticker(24, sticker);
                    }
                }
            }
            // pendingAddLog is cleared for every kind, so an SVG sticker uses up the flag without
            // a second log.
            if (stickerEditor.pendingAddLog) {
                if (sticker instanceof TextSticker) {
                    stickerEditor.updateSticker(8, sticker);
                } else if (sticker instanceof DrawableSticker) {
                    stickerEditor.updateSticker(4, sticker);
                }
                stickerEditor.pendingAddLog = false;
            }
            // The first-draw size is overwritten on every change and truncated to int: a bound of
            // 88.9 by 45.2 stores 88 by 45.
            sticker.setStickerFirstTimeDrawWidth((int) sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight((int) sticker.getBound().height());
            // refreshEditor runs here for every non-null sticker, and runs again at the end of the
            // block below when selectionEnabled is true.
            stickerEditor.refreshEditor();
            if (stickerEditor.selectionEnabled) {
                // This block repeats onStickerSelected's panel work, with differences. The preview
                // is hidden, closeActivePanel is never called, copy is set once after the type
                // branches, and StickerPanelTask indexes 0 to 2 are used.
                stickerEditor.showEditorPanel();
                EditorCallback callback = stickerEditor.callback;
                if (callback != null) {
                    ((EditorFragment) callback).setPreviewVisible(false);
                }
                if (sticker instanceof TextSticker) {
                    stickerEditor.currentSticker = sticker;
                    sticker.getId();
                    if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                        Text textState = stickerEditor.stickerView.extractText((TextSticker) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("text_sticker", textState);
                        EditorCallback bulletCallback = stickerEditor.callback;
                        if (bulletCallback != null) {
                            String bullet = textState.getBullet();
                            ((EditorFragment) bulletCallback).highlightBullet(bullet);
                        }
                        if (!stickerEditor.isOpeningPanel) {
                            stickerEditor.openEditor(3, bundle);
                            stickerEditor.isOpeningPanel = true;
                            new Handler().postDelayed(new StickerPanelTask(this, 0), 100L);
                        }
                    } else {
                        stickerEditor.closeToolPanel();
                    }
                } else if (sticker instanceof DrawableSticker) {
                    stickerEditor.currentSticker = sticker;
                    stickerEditor.selectedStickerKind = 1;
                    sticker.isStickerVisible();
                    if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                        Bundle bundle = new Bundle();
                        if (AppUtils.isContextValid(stickerEditor.activity)) {
                            bundle.putSerializable("logo_sticker", stickerEditor.stickerView.toLogoState(sticker));
                        }
                        if (!stickerEditor.isOpeningPanel) {
                            // A drawing sticker skips openEditor(6) but still raises
                            // isOpeningPanel and posts index 1, so the guard is raised even though
                            // no panel opened.
                            if (!sticker.isDrawingSticker()) {
                                stickerEditor.openEditor(6, bundle);
                            }
                            stickerEditor.isOpeningPanel = true;
                            new Handler().postDelayed(new StickerPanelTask(this, 1), 100L);
                        }
                    } else {
                        stickerEditor.closeToolPanel();
                    }
                    EditorCallback toolbarCallback = stickerEditor.callback;
                    if (toolbarCallback != null) {
                        ((EditorFragment) toolbarCallback).hideTipCard();
                    }
                } else if (sticker instanceof StickerDrawable) {
                    stickerEditor.currentSticker = sticker;
                    stickerEditor.selectedStickerKind = 3;
                    // In this path type-8 again opens 12 without the isOpeningPanel guard, and no
                    // bundle is pushed to MenuFragment.
                    if (sticker.getStickerType() == 8) {
                        if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                            StickerData2 svgState = stickerEditor.stickerView.createInfographic((StickerDrawable) sticker);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("svg_sticker", svgState);
                            stickerEditor.openEditor(12, bundle);
                        } else {
                            stickerEditor.closeToolPanel();
                        }
                    } else if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                        StickerData svgData = stickerEditor.stickerView.createSvgData((StickerDrawable) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("svg_sticker", svgData);
                        if (!stickerEditor.isOpeningPanel) {
                            stickerEditor.openEditor(14, bundle);
                            stickerEditor.isOpeningPanel = true;
                            new Handler().postDelayed(new StickerPanelTask(this, 2), 100L);
                        }
                    } else {
                        stickerEditor.closeToolPanel();
                    }
                    // updateLayerState runs for both SVG types, visible or not, and for no other
                    // kind in this block.
                    stickerEditor.updateLayerState();
                }
                // Drawing stickers get copy disabled and every other kind gets it enabled; this is
                // the only selection path in the class that disables copy.
                if (!sticker.isDrawingSticker()) {
                    EditorCallback copyCallback = stickerEditor.callback;
                    if (copyCallback != null) {
                        ((EditorFragment) copyCallback).updateCopyButton(true, false);
                    }
                } else {
                    EditorCallback copyCallback = stickerEditor.callback;
                    if (copyCallback != null) {
                        ((EditorFragment) copyCallback).updateCopyButton(false, false);
                    }
                }
                // Unlike onStickerSelected, this path null-checks both views before the layer
                // switch.
                StickerView stickerView = stickerEditor.stickerView;
                if (stickerView != null) {
                    stickerView.setLayerActive(false);
                }
                StickerView otherStickerView = stickerEditor.overlayStickerView;
                if (otherStickerView != null) {
                    otherStickerView.setLayerActive(true);
                }
                if (sticker.isDrawingSticker()) {
                    StickerState.selectedStickerId = -1;
                } else {
                    StickerState.selectedStickerId = sticker.getId();
                }
                stickerEditor.refreshEditor();
            }
        }
    }

    /**
     * With a null zoomLayout the call does nothing; otherwise locked is written directly as given.
     */
    @Override
    public void setZoomLocked(boolean z) {
        StickerEditor stickerEditor = this.editor;
        ZoomLayout zoomLayout = stickerEditor.zoomLayout;
        if (zoomLayout != null) {
            zoomLayout.locked = z;
        }
    }

    /**
     * Logs with the same codes as onStickerOpen (11, 7, 23 and 26) and then refreshes, without
     * building any bundle or touching fragments.
     */
    @Override
    public void onStickerUpdated(StickerItem sticker) {
        if (sticker != null) {
            boolean isText = sticker instanceof TextSticker;
            StickerEditor stickerEditor = this.editor;
            if (isText) {
                stickerEditor.updateSticker(11, sticker);
            } else if (sticker instanceof DrawableSticker) {
                stickerEditor.updateSticker(7, sticker);
            } else if (sticker instanceof StickerDrawable) {
                if (sticker.getStickerType() == 8) {
                    stickerEditor.updateSticker(23, sticker);
                } else {
                    stickerEditor.updateSticker(26, sticker);
                }
            }
            stickerEditor.refreshEditor();
        }
    }

    @Override
    public void onImageSelected(int i, CustomImageView customImageView) {
    }

    @Override
    public void onImageClicked(CustomImageView customImageView) {
    }

    /**
     * The text dialog opens on the original text: updateFont receives it with the sticker's font
     * path when one is set, otherwise updateText receives it as an update. Non-text stickers only
     * trigger refreshEditor.
     */
    @Override
    public void onStickerTextChanged(StickerItem sticker) {
        if (sticker != null) {
            boolean isText = sticker instanceof TextSticker;
            StickerEditor stickerEditor = this.editor;
            if (isText) {
                TextSticker textSticker = (TextSticker) sticker;
                if (textSticker.getFontPath() != null) {
                    stickerEditor.updateFont(textSticker.getOriginalText(), textSticker.getFontPath());
                } else {
                    stickerEditor.updateText(textSticker.getOriginalText(), true);
                }
            }
            stickerEditor.refreshEditor();
        }
    }

    @Override
    public void onStickerRemoved(StickerItem sticker) {
        if (sticker != null) {
            StickerEditor stickerEditor = this.editor;
            stickerEditor.ghostTool = false;
            // StickerDrawable is tested first in this method. The removal codes are 22 and 25 for
            // the two SVG types, 10 for text and 6 for drawables.
            if (sticker instanceof StickerDrawable) {
                if (sticker.getStickerType() == 8) {
                    stickerEditor.updateSticker(22, sticker);
                    // updateLayerState runs for both SVG types, before any type-8 closeActivePanel.
                    stickerEditor.updateLayerState();
                    stickerEditor.closeActivePanel();
                } else {
                    stickerEditor.updateSticker(25, sticker);
                    stickerEditor.updateLayerState();
                }
            } else if (sticker instanceof TextSticker) {
                stickerEditor.updateSticker(10, sticker);
                EditorCallback callback = stickerEditor.callback;
                if (callback != null) {
                    ((EditorFragment) callback).hideTipCard();
                }
            } else if (sticker instanceof DrawableSticker) {
                stickerEditor.updateSticker(6, sticker);
            }
            // After the kind-specific work, every removal closes the tool panel, disables copy and
            // sets the selected id to -1, in that order, then refreshes.
            stickerEditor.closeToolPanel();
            EditorCallback callback = stickerEditor.callback;
            if (callback != null) {
                ((EditorFragment) callback).updateCopyButton(false, false);
            }
            StickerState.selectedStickerId = -1;
            stickerEditor.refreshEditor();
        }
    }

    @Override
    public void onImageReleased(CustomImageView customImageView) {
    }

    /**
     * z reaches setPreviewVisible only when activeTab equals lastTab. On every other tab the
     * info is hidden whatever z is.
     */
    @Override
    public void onPanelVisibilityChanged(boolean z) {
        StickerEditor stickerEditor = this.editor;
        if (stickerEditor.activeTab == stickerEditor.lastTab) {
            EditorCallback callback = stickerEditor.callback;
            if (callback != null) {
                ((EditorFragment) callback).setPreviewVisible(z);
            }
        } else {
            EditorCallback callback = stickerEditor.callback;
            if (callback != null) {
                ((EditorFragment) callback).setPreviewVisible(false);
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // obj must be a Boolean or null; anything else makes the cast throw ClassCastException
        // before refreshEditorState runs.
        Boolean result = (Boolean) obj;
        this.editor.refreshEditorState();
    }

    @Override
    public void onRefresh() {
        this.editor.refreshEditor();
    }

    @Override
    public void onImageRemoved(CustomImageView customImageView) {
    }

    /**
     * Mirrors onStickerOpen but also records StickerState's selected size for drawables and both
     * SVG types, though not for text. The text branch assumes stickerView is non-null, unlike the
     * drawable and SVG branches.
     */
    @Override
    public void onStickerPreview(StickerItem sticker) {
        if (sticker != null) {
            boolean isText = sticker instanceof TextSticker;
            StickerEditor stickerEditor = this.editor;
            if (isText) {
                stickerEditor.updateSticker(11, sticker);
                Text textState = stickerEditor.stickerView.extractText((TextSticker) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("text_sticker", textState);
                if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                    FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        TextMainFragment textOptionsFragment = (TextMainFragment) supportFragmentManager.findFragmentByTag(TextMainFragment.class.getName());
                        if (textOptionsFragment != null) {
                            textOptionsFragment.restoreFragments(bundle);
                        }
                    }
                }
            } else if (sticker instanceof DrawableSticker) {
                StickerState.selectedWidth = sticker.getBound().width();
                StickerState.selectedHeight = sticker.getBound().height();
                stickerEditor.updateSticker(7, sticker);
                StickerView stickerView = stickerEditor.stickerView;
                if (stickerView != null) {
                    StickerConfig logoState = stickerView.toLogoState(sticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("logo_sticker", logoState);
                    if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                        FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            BottomSheetHolder logoOptionsFragment = (BottomSheetHolder) supportFragmentManager.findFragmentByTag(BottomSheetHolder.class.getName());
                            if (logoOptionsFragment != null) {
                                logoOptionsFragment.restoreState(bundle);
                            }
                        }
                    }
                }
            } else if (sticker instanceof StickerDrawable) {
                if (sticker.getStickerType() == 8) {
                    // The type-8 log with code 23 runs before the size is recorded, while the
                    // drawable branch records the size before its log.
                    stickerEditor.updateSticker(23, sticker);
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    sticker.getBound().width();
                    sticker.getBound().height();
                    StickerView stickerView = stickerEditor.stickerView;
                    if (stickerView != null) {
                        StickerData2 svgState = stickerView.createInfographic((StickerDrawable) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("svg_sticker", svgState);
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                MenuFragment menuFragment = (MenuFragment) supportFragmentManager.findFragmentByTag(MenuFragment.class.getName());
                                if (menuFragment != null) {
                                    menuFragment.restoreFromBundle(bundle);
                                }
                            }
                        }
                    }
                } else {
                    stickerEditor.updateSticker(26, sticker);
                    StickerState.selectedWidth = sticker.getBound().width();
                    StickerState.selectedHeight = sticker.getBound().height();
                    sticker.getBound().width();
                    sticker.getBound().height();
                    StickerView stickerView = stickerEditor.stickerView;
                    if (stickerView != null) {
                        StickerData svgData = stickerView.createSvgData((StickerDrawable) sticker);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("svg_sticker", svgData);
                        if (AppUtils.isContextValid(stickerEditor.getActivity()) && stickerEditor.isAdded()) {
                            FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) supportFragmentManager.findFragmentByTag(StickerEditorFragment.class.getName());
                                if (stickerEditorFragment != null) {
                                    stickerEditorFragment.restoreState(bundle);
                                }
                            }
                        }
                    }
                }
            }
            // refreshEditor runs even when no fragment was found to receive the bundle.
            stickerEditor.refreshEditor();
        }
    }
}
