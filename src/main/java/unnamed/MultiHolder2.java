/*
 * A single callback object that implements several listener interfaces, so one instance can be
 * handed to dialogs, pickers, seek bars and refresh layouts. The int type picks which branch runs
 * in the callbacks that switch on it. The value field holds the host fragment or activity that the
 * branch casts and acts on. Each callback casts value to the host class it expects, so the type
 * and value given at construction must match the callback that will fire, or a ClassCastException
 * follows. The branches either write settings, open a system screen or delete a row, or forward
 * the event to the host's listener, adapter or reload method.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.core.database.providers.BusinessCardContentProvider;
import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.eraser.EraserActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

public final class MultiHolder2 implements ClickListener, RangeListener, DialogActionListener, SwipeRefreshLayout.OnRefreshListener, ImagesPickedListener, DismissListener {
    /**
     * Selects the branch in the switching callbacks: 1, 18 and 19 in onDialogClick, 8 in
     * onGradientChosen, 14 in onRefresh and 13 in toString, with every other value taking each
     * switch's default. It is final, so one holder serves one role for its whole life.
     */
    public final int type;
    /**
     * Host object that each callback casts to its own expected class; it is public and not final,
     * so callers can swap the host after construction.
     */
    public Object value;

    public MultiHolder2(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Dismisses the text bottom sheet before anything else, so the sheet closes even when no
     * listener is set. The chosen font then goes to the editor's current page only when the
     * editor's pager is ready.
     */
    public final void applyFont(String str, String str2, Typeface typeface) {
        AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment) this.value;
        addTextBottomSheetFragment.dismissSafely();
        TaggedPair taggedPair = addTextBottomSheetFragment.listener;
        if (taggedPair != null) {
            // The listener's secondary slot must hold an EditorFragment, or the cast throws.
            EditorFragment editorFragment = (EditorFragment) taggedPair.secondary;
            // The readiness check runs before getCurrentFragment, and the page it returns is cast
            // to StickerEditor, so any other page type would throw.
            if (editorFragment.isPagerReady()) {
                ((StickerEditor) editorFragment.getCurrentFragment()).onFontLoaded(false, str, 0, str2, typeface);
            }
        }
    }

    public final void doNothing() {
    }

    /**
     * Button codes follow DialogInterface: -1 is positive, -2 negative and -3 neutral. Branches
     * that test only some codes ignore the rest.
     */
    @Override
    public final void onDialogClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // In the type 1 dialog, neutral just dismisses. Positive and negative both clear the
            // request queue cache first, then positive stores is_api_caching_enabled as false and
            // negative stores it as true.
            case 1:
                if (i != -3) {
                    BaseFragment viewHolderHost = (BaseFragment) this.value;
                    if (i != -2) {
                        if (i == -1) {
                            // Without a valid activity there is no application context to reach
                            // the cache, so this path only reads a tag and changes nothing.
                            if (AppUtils.isContextValid(viewHolderHost.baseActivity)) {
                                CodedOutput.getInstance(viewHolderHost.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                                // The primary slot is used as a SharedPreferences.Editor, and
                                // commit writes the flag synchronously before the handler returns.
                                AppStateManager appStateManagerGetPendingList = AppStateManager.getPendingList();
                                ((SharedPreferences.Editor) appStateManagerGetPendingList.primary).putBoolean("is_api_caching_enabled", false);
                                ((SharedPreferences.Editor) appStateManagerGetPendingList.primary).commit();
                            } else {
                                String str = ApiConstants.TAG;
                            }
                        }
                    } else if (AppUtils.isContextValid(viewHolderHost.baseActivity)) {
                        CodedOutput.getInstance(viewHolderHost.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                        AppStateManager appStateManagerGetPendingList2 = AppStateManager.getPendingList();
                        ((SharedPreferences.Editor) appStateManagerGetPendingList2.primary).putBoolean("is_api_caching_enabled", true);
                        ((SharedPreferences.Editor) appStateManagerGetPendingList2.primary).commit();
                    } else {
                        String str2 = ApiConstants.TAG;
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            // In the type 18 dialog, both positive and negative cancel the dialog. Only positive
            // then goes on to open this app's settings screen, and neutral does nothing.
            case 18:
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        int i2 = EditActivity.DEFAULT_STATE;
                        EditActivity editActivity = (EditActivity) this.value;
                        editActivity.getClass();
                        // Any throwable from building or starting the settings intent is printed
                        // instead of propagating into the dialog callback.
                        try {
                            if (AppUtils.isContextValid(editActivity)) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // A package scheme URI with the app's own package name makes the
                                // settings screen open on this app's details page. The result
                                // comes back to the activity under request code 123.
                                intent.setData(Uri.fromParts("package", editActivity.getPackageName(), null));
                                editActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            // The type 19 dialog reacts only to the positive button. It resets the eraser fragment
            // if one is found under its class-name tag, then swaps the reset button icon whether
            // or not that fragment was found.
            case 19:
                if (i == -1) {
                    int i3 = EraserActivity.DEFAULT_MODE;
                    EraserActivity eraserActivity = (EraserActivity) this.value;
                    ImageEraserFragment eraserFragment2 = (ImageEraserFragment) eraserActivity.getSupportFragmentManager().findFragmentByTag(ImageEraserFragment.class.getName());
                    if (eraserFragment2 != null) {
                        eraserFragment2.resetAll();
                    }
                    ImageView imageView = eraserActivity.resetButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.er_ic_reset_all);
                    }
                }
                break;
            // Every other type is treated as the delete-design dialog, and only the positive
            // button acts. It deletes the selected design by its re-edit id through the content
            // resolver. The failure message is shown when the storage helper, database, design or
            // id is missing, or when no row was deleted.
            default:
                if (i == -1) {
                    MyDesignFragment myDesignFragment = (MyDesignFragment) this.value;
                    MediaStoreQuery mediaStoreQuery = myDesignFragment.storageHelper;
                    if (mediaStoreQuery != null && myDesignFragment.myDesignDatabase != null) {
                        CardItem designItem = myDesignFragment.designList;
                        if (designItem != null && designItem.getReEdit_Id() != null) {
                            DispatchHelper dispatchHelper = myDesignFragment.myDesignDatabase;
                            int reEditId = myDesignFragment.designList.getReEdit_Id();
                            dispatchHelper.getClass();
                            // delete returns the number of rows removed. For example, 1 means the
                            // design row matched and was deleted, so the list is reloaded from
                            // loadAllCards, while 0 falls through to the failure message.
                            if (((ContentResolver) dispatchHelper.extra).delete(BusinessCardContentProvider.CONTENT_URI, FontUtils.buildWhereClause(reEditId, "id = "), null) > 0) {
                                DispatchHelper dispatchHelper2 = myDesignFragment.myDesignDatabase;
                                if (dispatchHelper2 != null) {
                                    myDesignFragment.updateList(dispatchHelper2.loadAllCards());
                                }
                                // Leaving the switch here skips the failure message at the end of
                                // the branch.
                                break;
                            }
                            MyDesignFragment.forwardToActivity(myDesignFragment, myDesignFragment.getString(R.string.my_design_delete_template));
                            break;
                        }
                    }
                    MyDesignFragment.forwardToActivity(myDesignFragment, myDesignFragment.getString(R.string.my_design_delete_template));
                }
                break;
        }
    }

    @Override
    public final void onImagesPicked(List list) {
        PickedImage mediaItem2;
        try {
            list.size();
            BackgroundFragment backgroundFragment = (BackgroundFragment) this.value;
            // The error snackbar needs an empty list, an existing gallery button and a valid
            // activity all at once.
            if (list.size() == 0 && backgroundFragment.galleryButton != null && AppUtils.isContextValid(backgroundFragment.activity)) {
                backgroundFragment.showSnackbar(backgroundFragment.activity.getString(R.string.err_failed_to_pick_img));
            } else {
                mediaItem2 = (PickedImage) list.get(0);
                if (AppUtils.isContextValid(backgroundFragment.activity) && backgroundFragment.isAdded()) {
                    // The picked image and this holder are posted to the activity's UI thread in a
                    // DispatchRunnable of kind 5, but only while the activity is valid and the
                    // fragment is added.
                    backgroundFragment.activity.runOnUiThread(new DispatchRunnable(5, this, mediaItem2));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onReset() {
        int type = this.type;
    }

    /**
     * Both branches build a GradientColor only when the color array is non-null and non-empty;
     * otherwise the pick is dropped without notice. The index i is stored as the free flag.
     */
    @Override
    public final void onGradientChosen(GradientData gradientData, int i) {
        switch (this.type) {
            // Type 8 sends the gradient up to the parent listener, then redraws the picker's list.
            case 8:
                gradientData.toString();
                GradientColor gradientColor = new GradientColor();
                if (gradientData.getColorArray() != null && gradientData.getColorArray().length > 0) {
                    // The angle is narrowed to float, and the colors are turned into a list of
                    // strings for storage.
                    gradientColor.setAngle((float) gradientData.getAngle());
                    gradientColor.setGradientRadius(gradientData.getGradientRadius());
                    gradientColor.setGradientType(gradientData.getGradientType());
                    gradientColor.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
                    gradientColor.setIsFree(i);
                    gradientColor.toString();
                    BgGradientFragment gradientPickerFragment2 = (BgGradientFragment) this.value;
                    ValueListener2 valueListener2 = gradientPickerFragment2.parentListener;
                    if (valueListener2 != null) {
                        valueListener2.onResult(gradientColor);
                    }
                    if (gradientPickerFragment2.linearAdapter != null) {
                        Objects.toString(gradientColor);
                        gradientPickerFragment2.linearAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                // The default branch sends the gradient to the editor callback and marks it as
                // selected in the gradient adapter.
                GradientColor gradientColor2 = new GradientColor();
                if (gradientData.getColorArray() != null && gradientData.getColorArray().length > 0) {
                    gradientColor2.setAngle((float) gradientData.getAngle());
                    gradientColor2.setGradientRadius(gradientData.getGradientRadius());
                    gradientColor2.setGradientType(gradientData.getGradientType());
                    gradientColor2.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
                    gradientColor2.setIsFree(i);
                    ColorPickerHost colorPickerHost = (ColorPickerHost) this.value;
                    EditorListener2 editorListener2 = colorPickerHost.callback;
                    if (editorListener2 != null) {
                        editorListener2.onItemSelected(gradientColor2);
                    }
                    GradientListAdapter gradientListAdapter = colorPickerHost.gradientAdapter;
                    if (gradientListAdapter != null) {
                        // The selection is set before notifyDataSetChanged so that the rebound
                        // rows show the new highlight.
                        gradientListAdapter.setSelectedGradient(gradientColor2);
                        colorPickerHost.gradientAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        FontListFragment fontListFragment = (FontListFragment) this.value;
        RecyclerView.Adapter gVar = fontListFragment.adapter;
        if (gVar != null) {
            gVar.notifyDataSetChanged();
        }
        fontListFragment.loadFonts(true);
    }

    /**
     * Type 14 refreshes the sample image list, and every other type reloads the tags of the search
     * fragment.
     */
    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 14:
                ((SampleImageListFragment) this.value).refresh();
                break;
            default:
                SearchTagFragment searchTagFragment = (SearchTagFragment) this.value;
                String str = searchTagFragment.query;
                searchTagFragment.reloadTags();
                break;
        }
    }

    @Override
    public final void onRangeChanged(RangeSeekBar rangeSeekBar) {
        int i = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) this.value;
        if (i != 0) {
            if (i != 25) {
                if (i != 50) {
                    if (i != 75) {
                        if (i == 100) {
                            String str = ApiConstants.TAG;
                            EditorListener2 editorListener2 = backgroundPatternFragment.listener;
                            if (editorListener2 != null) {
                                editorListener2.onNamedIndex(5, backgroundPatternFragment.pendingPath);
                            }
                        }
                    } else {
                        String str2 = ApiConstants.TAG;
                        EditorListener2 editorListener22 = backgroundPatternFragment.listener;
                        if (editorListener22 != null) {
                            editorListener22.onNamedIndex(4, backgroundPatternFragment.pendingPath);
                        }
                    }
                } else {
                    String str3 = ApiConstants.TAG;
                    EditorListener2 editorListener23 = backgroundPatternFragment.listener;
                    if (editorListener23 != null) {
                        editorListener23.onNamedIndex(3, backgroundPatternFragment.pendingPath);
                    }
                }
            } else {
                String str4 = ApiConstants.TAG;
                EditorListener2 editorListener24 = backgroundPatternFragment.listener;
                if (editorListener24 != null) {
                    editorListener24.onNamedIndex(2, backgroundPatternFragment.pendingPath);
                }
            }
        } else {
            String str5 = ApiConstants.TAG;
            EditorListener2 editorListener25 = backgroundPatternFragment.listener;
            if (editorListener25 != null) {
                editorListener25.onNamedIndex(1, backgroundPatternFragment.pendingPath);
            }
        }
    }

    /**
     * For type 13, value is read as a LinkedList and each element's text is followed by a newline,
     * so entries a and b give "a\nb\n". An empty list gives "", and a null list breaks out to the
     * final "". Other types use Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 13:
                if (((LinkedList) this.value) != null) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((LinkedList) this.value).iterator();
                    while (it.hasNext()) {
                        Object timedEntry = it.next();
                        sb.append(timedEntry.toString());
                        sb.append('\n');
                    }
                    return sb.toString();
                }
                break;
            default:
                return super.toString();
        }
        return "";
    }

    /**
     * Updates the loading state first in every case. The message then shows as a snackbar only
     * when the fragment is visible to the user, its activity is valid, the fragment is added and
     * the activity is the main business card activity.
     */
    public final void notifyActivity(String str) {
        CategoryListFragment categoryListFragment = (CategoryListFragment) this.value;
        categoryListFragment.updateLoadingState();
        if (categoryListFragment.getUserVisibleHint() && AppUtils.isContextValid(categoryListFragment.activity)) {
            categoryListFragment.getClass();
            // Any throwable raised while showing the message is printed, so a failing snackbar
            // does not break the loading-state update.
            try {
                if (AppUtils.isContextValid(categoryListFragment.activity) && categoryListFragment.isAdded()) {
                    Activity activity = categoryListFragment.activity;
                    if (activity instanceof NEWBusinessCardMainActivity) {
                        ((NEWBusinessCardMainActivity) activity).showSnackbar(str);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }


}
