/*
 * ClickDispatcher2 serves many list screens through one ItemClickListener2: the kind fixed at
 * construction picks a switch branch in each callback, and that branch casts the stored target
 * fragment and works on its fields directly. The checked callback opens gradient color dialogs for
 * ad-free users or a signup screen for others, writes repaired design JSON back through a content
 * provider and builds a design options bottom sheet, or asks for delete confirmation. The object
 * and string click callbacks route picked designs, templates, filters and images into analytics
 * events, JSON fetches, file copies, crops and activity results. Several branches share a click
 * lock: they set a boolean on the fragment, post a task from that fragment on its handler 500 ms
 * later, and ignore further clicks while the boolean is true.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Routes list callbacks to a fragment chosen by kind. The target must be the type each branch
 * casts to for that kind (for example 2 → MyDesignFragment, 4 → MyArtImageFragment, 11 →
 * FilterFragment), or the cast throws ClassCastException. A kind a method does not handle returns
 * without effect.
 */
public final class ClickDispatcher2 implements ItemClickListener2 {
    /**
     * Selects the branch in every callback and never changes after construction. The same kind
     * must suit the target in all three callbacks; for example, kinds 4 and 5 expect a
     * MyArtImageFragment in the checked, string and view callbacks alike.
     */
    public final int kind;
    /**
     * The fragment that every handled branch casts and drives. It is never null-checked: casting
     * null succeeds, but the first field access in a branch then throws NullPointerException.
     * Branches that return at once, such as kind 3 in onItemChecked, never touch it.
     */
    public final BaseFragment target;

    /**
     * The fragment comes first and the kind second. Nothing is checked here, so a fragment paired
     * with the wrong kind only fails later, with ClassCastException, when a callback reaches that
     * kind's cast.
     */
    public ClickDispatcher2(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    private final void onSelectA(int position, Object object) {
    }

    private final void onSelectB(int position, View view) {
    }

    private final void onSelectC(int position, Object object) {
    }

    private final void onSelectD(int position, View view) {
    }

    private final void onSelectE(int position, String str) {
    }

    private final void onSelectF(int position, View view) {
    }

    private final void onSelectG(int position, View view) {
    }

    private final void onSelectH(int position, Object object) {
    }

    private final void onSelectI(int position, View view) {
    }

    private final void onSelectJ(int position, String str) {
    }

    private final void onSelectK(int position, View view) {
    }

    private final void onSelectL(int position, String str) {
    }

    private final void onToggleA(int position, Boolean isChecked) {
    }

    private final void onToggleB(int position, Boolean isChecked) {
    }

    private final void onToggleC(int position, Boolean isChecked) {
    }

    private final void onToggleD(int position, Boolean isChecked) {
    }

    private final void onToggleE(int position, Boolean isChecked) {
    }

    private final void onToggleF(int position, Boolean isChecked) {
    }

    private final void onToggleG(int position, Boolean isChecked) {
    }

    private final void onToggleH(int position, Boolean isChecked) {
    }

    private final void onActionI(int position, View view) {
    }

    private final void onActionJ(int position, Object object) {
    }

    private final void onActionK(int position, View view) {
    }

    private final void onActionL(int position, String str) {
    }

    private final void onActionM(int position, String str) {
    }

    private final void onActionN(int position, View view) {
    }

    private final void onActionO(int position, String str) {
    }

    private final void onActionP(int position, Object object) {
    }

    private final void onActionQ(int position, Object object) {
    }

    private final void onActionR(int position, View view) {
    }

    private final void onActionS(int position, Object object) {
    }

    private final void onActionT(int position, View view) {
    }

    private final void onActionU(int position, Object object) {
    }

    private final void onActionV(int position, View view) {
    }

    private final void onActionW(int position, Object object) {
    }

    private final void onActionX(int position, View view) {
    }

    private final void onActionY(int position, String str) {
    }

    private final void onActionZ(int position, View view) {
    }

    /**
     * Only kinds 2, 4 and 5 read position, and only kinds 0 and 11 read isChecked; for those two
     * kinds a null Boolean throws NullPointerException when it is unboxed. Kinds 3, 6 to 10, 14
     * and 15 do nothing. Any kind outside 0 to 15, negative ones included, reaches the default
     * branch and needs a DefaultColorFragment.
     */
    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0:
                {
                    boolean checked = isChecked;
                    BackgroundPresetFilterFragment backgroundFilterFragment2 = (BackgroundPresetFilterFragment) baseFragment;
                    // Only a true flag recolors the blend intensity button, to editorTabTextColor.
                    // A false flag leaves whatever color the string callback last set, which is
                    // subTabDisSelected once a filter path has arrived.
                    if (checked) {
                        TextView textView = backgroundFilterFragment2.blendIntensityButton;
                        if (textView != null) {
                            textView.setTextColor(backgroundFilterFragment2.getResources().getColor(R.color.editorTabTextColor));
                        }
                    }
                    // The listener always receives -1, an empty string and false, whatever the
                    // flag is. The adapter is then refreshed so that every row redraws against the
                    // fragment's current state.
                    EditorListener2 editorListener2 = backgroundFilterFragment2.listener;
                    if (editorListener2 != null) {
                        editorListener2.onNamedFlagChanged(-1, "", false);
                    }
                    RecyclerView.Adapter adapter = backgroundFilterFragment2.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 1:
                {
                    // The ad-free check decides between a gradient color dialog and the signup
                    // screen. The dialog reports through MultiHolder2 with code 10 around the
                    // host. setCancelable(false) stops the back key and outside touches from
                    // closing it.
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    ColorPickerHost colorPickerHost = (ColorPickerHost) baseFragment;
                    if (isPro) {
                        ColorDialog colorDialog = ColorDialog.newInstance(colorPickerHost.hostActivity, ColorDialog.defaultColor);
                        colorDialog.colorListener = new MultiHolder2(colorPickerHost, 10);
                        colorDialog.setCancelable(false);
                        GradientColor brush = TextStyleDefaults.gradientBrush;
                        // The stored brush type is shifted up by one for the dialog: type 0
                        // becomes 1, 1 becomes 2 and 2 becomes 3. Any other type still passes its
                        // colors but makes no setGradientType call, so the dialog keeps its own
                        // type. A null brush or a null color list gives type 1. For example, a
                        // gradientBrush of type 1 calls setGradientType(2).
                        if (brush != null && brush.getColorList() != null) {
                            colorDialog.setGradientColors(AppUtils.parseColorArray(TextStyleDefaults.gradientBrush.getColorList()));
                            int gradientType = TextStyleDefaults.gradientBrush.getGradientType();
                            if (gradientType != 0) {
                                if (gradientType != 1) {
                                    if (gradientType == 2) {
                                        colorDialog.setGradientType(3);
                                    }
                                } else {
                                    colorDialog.setGradientType(2);
                                }
                            } else {
                                colorDialog.setGradientType(1);
                            }
                        } else {
                            colorDialog.setGradientType(1);
                        }
                        colorDialog.show();
                    } else if (AppUtils.isContextValid(colorPickerHost.hostActivity)) {
                        Activity activity = colorPickerHost.hostActivity;
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        colorPickerHost.startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    // A position of -1 keeps the designList the fragment already holds. Any other
                    // position replaces it with a clone of the item at that index. A failing get
                    // or clone, such as an index past the end, is printed, and the method goes on
                    // with the previous designList, which may be null.
                    MyDesignFragment myDesignFragment = (MyDesignFragment) baseFragment;
                    if (position != -1) {
                        try {
                            ArrayList items = myDesignFragment.items;
                            if (items != null && items.size() > 0 && myDesignFragment.items.get(position) != null) {
                                myDesignFragment.designList = ((CardItem) myDesignFragment.items.get(position)).clone();
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    // Fill in missing canvas sizes and store the updated design
                    CardItem designList = myDesignFragment.designList;
                    if (designList != null && designList.getJsonListObjArrayList() != null && myDesignFragment.designList.getJsonListObjArrayList().size() > 0) {
                        boolean canvasUpdated = false;
                        // A template needs repair when either canvas dimension is exactly 0.
                        // computeLayoutSize leaves its result in the fragment's widthDetail and
                        // heightDetail, which are then copied into the template, so the call must
                        // come before both setters. A null canvas width or height throws
                        // NullPointerException here, because this loop is outside the try.
                        for (DesignItem infographicTemplate : myDesignFragment.designList.getJsonListObjArrayList()) {
                            if (infographicTemplate != null && (infographicTemplate.getCanvasHeight().floatValue() == 0.0F
                                    || infographicTemplate.getCanvasWidth().floatValue() == 0.0F)) {
                                MyDesignFragment.computeLayoutSize(myDesignFragment, myDesignFragment.activity, infographicTemplate.getHeight(), infographicTemplate.getWidth());
                                infographicTemplate.setCanvasWidth(myDesignFragment.widthDetail);
                                infographicTemplate.setCanvasHeight(myDesignFragment.heightDetail);
                                canvasUpdated = true;
                            }
                        }
                        // The write-back runs only when a template was repaired, both helpers
                        // exist, and the design has a reEdit id that is neither null nor -1 with
                        // an existing row. For example, with reEdit id 7 and a row present, the
                        // json_data of row 7 is replaced by the Gson JSON of the whole designList,
                        // and observers of CONTENT_URI are notified. The extra field of the
                        // database helper must be a ContentResolver, or the cast throws.
                        if (canvasUpdated && myDesignFragment.storageHelper != null && myDesignFragment.myDesignDatabase != null
                                && myDesignFragment.designList.getReEdit_Id() != null
                                && myDesignFragment.designList.getReEdit_Id().intValue() != -1
                                && myDesignFragment.storageHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) myDesignFragment.designList.getReEdit_Id().intValue())) {
                            DispatchHelper designDatabase = myDesignFragment.myDesignDatabase;
                            String toJson = myDesignFragment.getGson().toJson(myDesignFragment.designList);
                            int reEditId = myDesignFragment.designList.getReEdit_Id();
                            Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
                            ContentResolver contentResolver = (ContentResolver) designDatabase.extra;
                            if (contentResolver != null && contentUri != null) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("json_data", toJson);
                                contentResolver.update(contentUri, contentValues, "id =?", new String[]{String.valueOf(reEditId)});
                                contentResolver.notifyChange(BusinessCardContentProvider.CONTENT_URI, null);
                            }
                        }
                    }
                    // The child views are looked up one at a time, and before each lookup
                    // missingId is set to the id being looked up. When a lookup returns null, the
                    // exception at the end names that id; if btnPrint were absent, the message
                    // would name btnPrint. The root view must itself be a LinearLayout.
                    View view = myDesignFragment.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null, false);
                    int missingId = R.id.btnClose;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
                    if (shapeableImageView != null) {
                        missingId = R.id.btnDelete;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDelete);
                        if (linearLayout != null) {
                            missingId = R.id.btnDuplicate;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDuplicate);
                            if (linearLayout2 != null) {
                                missingId = R.id.btnPreview;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnPreview);
                                if (linearLayout3 != null) {
                                    missingId = R.id.btnPrint;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnPrint);
                                    if (linearLayout4 != null) {
                                        missingId = R.id.btnReEdit;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnReEdit);
                                        if (linearLayout5 != null) {
                                            missingId = R.id.btnSave;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSave);
                                            if (linearLayout6 != null) {
                                                missingId = R.id.btnShare;
                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShare);
                                                if (linearLayout7 != null) {
                                                    LinearLayout linearLayout8 = (LinearLayout) view;
                                                    myDesignFragment.listHolder = new BottomSheetMyDesignBinding(linearLayout8, shapeableImageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7);
                                                    // The two lists are rebuilt only when both exist,
                                                    // and they are cleared first so that repeated opens
                                                    // do not pile up entries. Each non-null template
                                                    // adds at most one preview path: the saved file path
                                                    // if it is non-empty, else the sample image, else
                                                    // nothing. For example, templates with a saved
                                                    // "a.png", with only a sample "b.jpg", and with
                                                    // neither give itemList ["a.png", "b.jpg"].
                                                    ArrayList sourceItems = myDesignFragment.sourceItems;
                                                    if (sourceItems != null) {
                                                        ArrayList itemList = myDesignFragment.itemList;
                                                        if (itemList != null) {
                                                            sourceItems.clear();
                                                            itemList.clear();
                                                            CardItem cardItem = myDesignFragment.designList;
                                                            if (cardItem != null && cardItem.getJsonListObjArrayList() != null) {
                                                                sourceItems.addAll(myDesignFragment.designList.getJsonListObjArrayList());
                                                            }
                                                            if (sourceItems.size() > 0) {
                                                                itemList.clear();
                                                                for (DesignItem infographicTemplate2 : (ArrayList<DesignItem>) sourceItems) {
                                                                    if (infographicTemplate2 != null) {
                                                                        String previewPath;
                                                                        if (infographicTemplate2.getSaveFilePath() != null
                                                                                && !infographicTemplate2.getSaveFilePath().isEmpty()) {
                                                                            previewPath = infographicTemplate2.getSaveFilePath();
                                                                        } else if (infographicTemplate2.getSampleImg() != null
                                                                                && !infographicTemplate2.getSampleImg().isEmpty()) {
                                                                            previewPath = infographicTemplate2.getSampleImg();
                                                                        } else {
                                                                            previewPath = "";
                                                                        }
                                                                        if (previewPath != null && !previewPath.isEmpty()) {
                                                                            itemList.add(previewPath);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The sheet is built and its listeners are attached
                                                    // even when the activity check fails, but it is
                                                    // shown only when the check passes. Outside-touch
                                                    // cancel is turned off right after show.
                                                    Activity hostActivity = myDesignFragment.activity;
                                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(hostActivity, R.style.AppBottomSheetDialogTheme);
                                                    bottomSheetDialog.setContentView(linearLayout8);
                                                    if (AppUtils.isContextValid(myDesignFragment.activity)) {
                                                        bottomSheetDialog.show();
                                                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                                                    }
                                                    CardItem selectedDesign = myDesignFragment.designList;
                                                    // Export type 1 leaves the print button as it is.
                                                    // For any other type, the button is hidden (GONE)
                                                    // when there is more than one template, and shown
                                                    // (VISIBLE) for a null list or at most one.
                                                    if (selectedDesign != null && selectedDesign.getExportType() != 1) {
                                                        if (myDesignFragment.designList.getJsonListObjArrayList() != null
                                                                && myDesignFragment.designList.getJsonListObjArrayList().size() > 1) {
                                                            ((LinearLayout) myDesignFragment.listHolder.printButton).setVisibility(8);
                                                        } else {
                                                            ((LinearLayout) myDesignFragment.listHolder.printButton).setVisibility(0);
                                                        }
                                                    }
                                                    // The close button gets ActionClickHandler with code
                                                    // 10 around the dialog. The other buttons each get a
                                                    // DesignOptionClickListener holding the fragment,
                                                    // the dialog and a code: print 0, preview 1, save 2,
                                                    // reEdit 3, delete 4, duplicate 5, share 6.
                                                    myDesignFragment.listHolder.closeButton.setOnClickListener(new ActionClickHandler(bottomSheetDialog, 10));
                                                    ((LinearLayout) myDesignFragment.listHolder.saveButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 2));
                                                    ((LinearLayout) myDesignFragment.listHolder.reEditButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 3));
                                                    ((LinearLayout) myDesignFragment.listHolder.deleteButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 4));
                                                    ((LinearLayout) myDesignFragment.listHolder.duplicateButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 5));
                                                    ((LinearLayout) myDesignFragment.listHolder.shareButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 6));
                                                    ((LinearLayout) myDesignFragment.listHolder.printButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 0));
                                                    ((LinearLayout) myDesignFragment.listHolder.previewButton).setOnClickListener(new DesignOptionClickListener(myDesignFragment, bottomSheetDialog, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null. getResourceName
                    // turns the tracked id into its resource name for the message.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 3:
                return;
            case 4:
                {
                    // The isLoading flag locks out repeat taps: while it is true, the branch
                    // returns without doing anything. If uiHandler or refreshTask is null, no task
                    // is posted, and nothing in this class clears the flag. The confirmation
                    // listener, FontProviderResult, holds this dispatcher, the row position and
                    // code 4.
                    MyArtImageFragment mediaPickerFragment = (MyArtImageFragment) baseFragment;
                    if (!mediaPickerFragment.isLoading) {
                        mediaPickerFragment.isLoading = true;
                        // Re-enable clicks after a short delay
                        Handler handler = mediaPickerFragment.uiHandler;
                        if (handler != null) {
                            DispatchRunnable2 unlockRunnable = mediaPickerFragment.refreshTask;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        try {
                            AlertDialogFragment confirmDialog = AlertDialogFragment.newDialogWithButtons("Delete !!", "Are you sure you want to delete this image? ", "Yes", "No");
                            confirmDialog.listener = new FontProviderResult(this, position, 4);
                            if (AppUtils.isContextValid(mediaPickerFragment.activity)) {
                                // The dialog is built by calling onCreateDialog directly with the
                                // activity and then shown, instead of showing the dialog fragment.
                                // A null dialog shows nothing. Any Throwable raised while building
                                // it is printed.
                                Dialog dialog = confirmDialog.onCreateDialog(mediaPickerFragment.activity);
                                if (dialog != null) {
                                    dialog.show();
                                    return;
                                }
                            }
                            return;
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5 takes the same lock and asks for the same confirmation as kind 4, but
                    // with text from string resources and listener code 5. It also shows the
                    // dialog only while the fragment is added.
                    MyArtImageFragment myArtImageFragment = (MyArtImageFragment) baseFragment;
                    if (!myArtImageFragment.isLoading) {
                        myArtImageFragment.isLoading = true;
                        Handler handler = myArtImageFragment.uiHandler;
                        if (handler != null) {
                            DispatchRunnable2 unlockRunnable = myArtImageFragment.refreshTask;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        try {
                            AlertDialogFragment confirmDialog = AlertDialogFragment.newDialogWithButtons(myArtImageFragment.getString(R.string.del_card_title), myArtImageFragment.getString(R.string.del_dialog),
                                    myArtImageFragment.getString(R.string.yes), myArtImageFragment.getString(R.string.no));
                            confirmDialog.listener = new FontProviderResult(this, position, 5);
                            if (AppUtils.isContextValid(myArtImageFragment.activity) && myArtImageFragment.isAdded()) {
                                Dialog dialog = confirmDialog.onCreateDialog(myArtImageFragment.activity);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable th3) {
                            th3.printStackTrace();
                        }
                    }
                    return;
                }
            // Kinds 6 to 10 ignore the checked callback.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            case 11:
                {
                    // Kind 11 mirrors kind 0 for FilterFragment: a true flag recolors
                    // intensityButton, and a null Boolean throws on unboxing. The listener is told
                    // onNamedValue(-1, "") instead of a flag change, and the adapter then redraws.
                    boolean checked = isChecked;
                    FilterFragment filterFragment = (FilterFragment) baseFragment;
                    if (checked) {
                        TextView textView2 = filterFragment.intensityButton;
                        if (textView2 != null) {
                            textView2.setTextColor(filterFragment.getResources().getColor(R.color.editorTabTextColor));
                        }
                    }
                    EditorListener2 editorListener22 = filterFragment.listener;
                    if (editorListener22 != null) {
                        editorListener22.onNamedValue(-1, "");
                    }
                    RecyclerView.Adapter adapter2 = filterFragment.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    return;
                }
            case 12:
                {
                    // Kind 12 follows the same ad-free and dialog pattern for GradientFragment,
                    // using backgroundBrush and EditorHolder with code 6. Unlike kind 1, it checks
                    // only the brush for null, so a null color list is passed on to
                    // parseColorArray.
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    GradientFragment gradientFragment = (GradientFragment) baseFragment;
                    if (isPro) {
                        ColorDialog colorDialog = ColorDialog.newInstance(gradientFragment.hostActivity, ColorDialog.defaultColor);
                        colorDialog.colorListener = new EditorHolder(gradientFragment, 6);
                        colorDialog.setCancelable(false);
                        GradientColor brush = TextStyleDefaults.backgroundBrush;
                        if (brush != null) {
                            colorDialog.setGradientColors(AppUtils.parseColorArray(brush.getColorList()));
                            int gradientType = TextStyleDefaults.backgroundBrush.getGradientType();
                            if (gradientType != 0) {
                                if (gradientType != 1) {
                                    if (gradientType == 2) {
                                        colorDialog.setGradientType(3);
                                    }
                                } else {
                                    colorDialog.setGradientType(2);
                                }
                            } else {
                                colorDialog.setGradientType(1);
                            }
                        } else {
                            colorDialog.setGradientType(1);
                        }
                        colorDialog.show();
                    } else if (AppUtils.isContextValid(gradientFragment.hostActivity)) {
                        Activity activity = gradientFragment.hostActivity;
                        Intent intent2 = new Intent(activity, BaseFragmentActivity.class);
                        intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        gradientFragment.startActivity(intent2);
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13 repeats the pattern for GradientPickerFragment, with outlineBrush,
                    // CallbackRouter with code 4, and the fragment's activity field as the
                    // dialog's context.
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    GradientPickerFragment gradientPickerFragment = (GradientPickerFragment) baseFragment;
                    if (isPro) {
                        ColorDialog colorDialog = ColorDialog.newInstance(gradientPickerFragment.activity, ColorDialog.defaultColor);
                        colorDialog.colorListener = new CallbackRouter(gradientPickerFragment, 4);
                        colorDialog.setCancelable(false);
                        GradientColor brush = TextStyleDefaults.outlineBrush;
                        if (brush != null) {
                            colorDialog.setGradientColors(AppUtils.parseColorArray(brush.getColorList()));
                            int gradientType = TextStyleDefaults.outlineBrush.getGradientType();
                            if (gradientType != 0) {
                                if (gradientType != 1) {
                                    if (gradientType == 2) {
                                        colorDialog.setGradientType(3);
                                    }
                                } else {
                                    colorDialog.setGradientType(2);
                                }
                            } else {
                                colorDialog.setGradientType(1);
                            }
                        } else {
                            colorDialog.setGradientType(1);
                        }
                        colorDialog.show();
                    } else if (AppUtils.isContextValid(gradientPickerFragment.activity)) {
                        Activity activity = gradientPickerFragment.activity;
                        Intent intent3 = new Intent(activity, BaseFragmentActivity.class);
                        intent3.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        gradientPickerFragment.startActivity(intent3);
                    }
                    return;
                }
            // A break here leaves the switch, so kinds 14 and 15 do nothing.
            case 14:
            case 15:
                break;
            // Every other kind lands here with a DefaultColorFragment, using shadowBrush and
            // ClickHandler4 with code 15. The break after show ends the branch, so ad-free users
            // never reach the signup code.
            default:
                {
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    DefaultColorFragment defaultColorFragment = (DefaultColorFragment) baseFragment;
                    if (isPro) {
                        ColorDialog colorDialog = ColorDialog.newInstance(defaultColorFragment.hostActivity, ColorDialog.defaultColor);
                        colorDialog.colorListener = new ClickHandler4(defaultColorFragment, 15);
                        colorDialog.setCancelable(false);
                        GradientColor brush = TextStyleDefaults.shadowBrush;
                        if (brush != null) {
                            colorDialog.setGradientColors(AppUtils.parseColorArray(brush.getColorList()));
                            int gradientType = TextStyleDefaults.shadowBrush.getGradientType();
                            if (gradientType != 0) {
                                if (gradientType != 1) {
                                    if (gradientType == 2) {
                                        colorDialog.setGradientType(3);
                                    }
                                } else {
                                    colorDialog.setGradientType(2);
                                }
                            } else {
                                colorDialog.setGradientType(1);
                            }
                        } else {
                            colorDialog.setGradientType(1);
                        }
                        colorDialog.show();
                        break;
                    }
                    if (AppUtils.isContextValid(defaultColorFragment.hostActivity)) {
                        Activity activity = defaultColorFragment.hostActivity;
                        Intent intent4 = new Intent(activity, BaseFragmentActivity.class);
                        intent4.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        defaultColorFragment.startActivity(intent4);
                    }
                    break;
                }
        }
    }

    /**
     * Kinds 1, 2, 3, 9, 13, 15 and the default act on the item; kinds 0, 4 to 8, 10, 11, 12 and 14
     * ignore it. proFlag is used only by kinds 3 and 9, and it starts as "1".
     */
    @Override
    public final void onItemClick(int position, Object item) {
        String proFlag = "1";
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0:
                return;
            case 1:
                {
                    // The item must be a GradientColor, but it is cast only when a callback is
                    // set, so a wrong item does no harm while callback is null.
                    EditorListener2 callback = ((ColorPickerHost) baseFragment).callback;
                    if (callback != null) {
                        callback.onItemSelected((GradientColor) item);
                    }
                    return;
                }
            case 2:
                {
                    // A null item, or one that is not a CardItem, is ignored. A CardItem becomes
                    // designList with businessCardType 1, and its zero-sized canvases are filled
                    // in the same way as in the checked callback. Nothing is written to the
                    // provider on this path. Any Throwable, including a failed cast of the host
                    // activity, is printed.
                    MyDesignFragment myDesignFragment = (MyDesignFragment) baseFragment;
                    if (item != null) {
                        try {
                            if (item instanceof CardItem) {
                                item.toString();
                                CardItem cardItem = myDesignFragment.designList = (CardItem) item;
                                myDesignFragment.businessCardType = 1;
                                if (cardItem.getJsonListObjArrayList() != null && myDesignFragment.designList.getJsonListObjArrayList().size() > 0) {
                                    for (DesignItem infographicTemplate : myDesignFragment.designList.getJsonListObjArrayList()) {
                                        if (infographicTemplate != null && (infographicTemplate.getCanvasHeight().floatValue() == 0.0F
                                                || infographicTemplate.getCanvasWidth().floatValue() == 0.0F)) {
                                            MyDesignFragment.computeLayoutSize(myDesignFragment, myDesignFragment.activity, infographicTemplate.getHeight(), infographicTemplate.getWidth());
                                            infographicTemplate.setCanvasWidth(myDesignFragment.widthDetail);
                                            infographicTemplate.setCanvasHeight(myDesignFragment.heightDetail);
                                        }
                                    }
                                }
                                // checkProAndProceed needs the host activity to be a
                                // NEWBusinessCardMainActivity. Any other host throws
                                // ClassCastException, which the catch prints.
                                if (AppUtils.isContextValid(myDesignFragment.activity)) {
                                    ((NEWBusinessCardMainActivity) myDesignFragment.activity).checkProAndProceed();
                                }
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    return;
                }
            case 3:
                {
                    // The loading lock is taken before the item type is checked, so a click on a
                    // non-DesignItem also blocks clicks until the posted task runs. A null isFree
                    // counts as 0. Any value other than 1, for a user without ad-free status,
                    // opens openFragmentActivity with an empty Bundle, and then only when the
                    // activity is valid.
                    SvgSmartViewFragment smartViewFragment = (SvgSmartViewFragment) baseFragment;
                    if (!smartViewFragment.loading) {
                        smartViewFragment.loading = true;
                        Handler handler = smartViewFragment.handler;
                        if (handler != null) {
                            SwitchRunnable unlockRunnable = smartViewFragment.refreshTask;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        if (item instanceof DesignItem) {
                            smartViewFragment.selectedItem = (DesignItem) item;
                            int isFree = smartViewFragment.selectedItem.getIsFree() != null ? smartViewFragment.selectedItem.getIsFree().intValue() : 0;
                            if (isFree != 1 && !AppStateManager.getPendingList().isAdFree()) {
                                if (AppUtils.isContextValid(smartViewFragment.activity)) {
                                    Bundle bundle = new Bundle();
                                    AppUtils.openFragmentActivity(smartViewFragment.activity, bundle);
                                }
                            } else {
                                // The analytics bundle gets the json id as text, the sample
                                // image's file name in lower case, is_pro and click_from. The "id"
                                // and "name" keys are left out when their source is null or empty.
                                // fetchJsonDetail is then called with the json id even when it is
                                // null.
                                DesignItem template = smartViewFragment.selectedItem;
                                Bundle bundle = new Bundle();
                                if (template.getJsonId() != null) {
                                    bundle.putString("id", "" + template.getJsonId());
                                }
                                if (template.getSampleImg() != null && !template.getSampleImg().isEmpty()) {
                                    bundle.putString("name", FileUtils.getFileName(template.getSampleImg()).toLowerCase());
                                }
                                // proFlag maps isFree 0 to "1", 1 to "0" and any other value to
                                // "". When isFree is null, no is_pro key is put at all.
                                if (template.getIsFree() != null) {
                                    int freeValue = template.getIsFree();
                                    if (freeValue == 1) {
                                        proFlag = "0";
                                    } else if (freeValue != 0) {
                                        proFlag = "";
                                    }
                                    bundle.putString("is_pro", proFlag);
                                }
                                bundle.putString("click_from", "menu_smartview");
                                AnalyticsManager.getInstance().logEvent("smartview_click", bundle);
                                smartViewFragment.fetchJsonDetail(smartViewFragment.selectedItem.getJsonId());
                            }
                        }
                    }
                    return;
                }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return;
            case 9:
                {
                    // Kind 9 copies kind 3, using the pendingRefresh lock and pendingItem. It
                    // calls openFragmentActivity without checking the activity, adds
                    // extra_parameter_2 = "smartview_search", and fetches through
                    // fetchTemplateById.
                    SmartViewSearchFragment searchFragment = (SmartViewSearchFragment) baseFragment;
                    if (!searchFragment.pendingRefresh) {
                        searchFragment.pendingRefresh = true;
                        Handler handler = searchFragment.handler;
                        if (handler != null) {
                            PendingRunnable unlockRunnable = searchFragment.pendingRunnable;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        if (item instanceof DesignItem) {
                            searchFragment.pendingItem = (DesignItem) item;
                            int isFree = searchFragment.pendingItem.getIsFree() != null ? searchFragment.pendingItem.getIsFree().intValue() : 0;
                            if (isFree != 1 && !AppStateManager.getPendingList().isAdFree()) {
                                AppUtils.openFragmentActivity(searchFragment.activity, new Bundle());
                                return;
                            }
                            DesignItem template = searchFragment.pendingItem;
                            Bundle bundle = new Bundle();
                            if (template.getJsonId() != null) {
                                bundle.putString("id", "" + template.getJsonId());
                            }
                            if (template.getSampleImg() != null && !template.getSampleImg().isEmpty()) {
                                bundle.putString("name", FileUtils.getFileName(template.getSampleImg()).toLowerCase());
                            }
                            if (template.getIsFree() != null) {
                                int freeValue = template.getIsFree();
                                if (freeValue == 1) {
                                    proFlag = "0";
                                } else if (freeValue != 0) {
                                    proFlag = "";
                                }
                                bundle.putString("is_pro", proFlag);
                            }
                            bundle.putString("extra_parameter_2", "smartview_search");
                            bundle.putString("click_from", "menu_smartview");
                            AnalyticsManager.getInstance().logEvent("smartview_click", bundle);
                            searchFragment.fetchTemplateById(searchFragment.pendingItem.getJsonId());
                            return;
                        }
                    }
                    return;
                }
            // Kinds 10, 11 and 12 ignore object clicks.
            case 10:
            case 11:
                return;
            case 12:
                return;
            case 13:
                {
                    // The item is forwarded as a GradientColor layer update with index -1, an
                    // empty string and 2. The cast happens only when a callback is set.
                    EditorListener2 callback = ((GradientPickerFragment) baseFragment).callback;
                    if (callback != null) {
                        callback.onLayerUpdated(-1, (GradientColor) item, "", 2);
                    }
                    return;
                }
            case 14:
                break;
            case 15:
                {
                    // A null item or a non-DesignItem hits an unlabeled break, which leaves the
                    // switch and skips printStackTrace. An exception while reading isFree, such as
                    // a null Integer failing to unbox, jumps out of the handled block and is
                    // printed. Here only isFree 0 is locked: isFree 2 passes, while kind 3 would
                    // lock it.
                    Throwable error;
                    handled: {
                        DesignItem template;
                        int isFree;
                        try {
                            if (item == null || !(item instanceof DesignItem)) {
                                break;
                            }
                            item.toString();
                            template = (DesignItem) item;
                            isFree = template.getIsFree();
                        } catch (Throwable th) {
                            error = th;
                            break handled;
                        }
                        // The cast sits between the two try blocks, so a wrong target type throws
                        // out of onItemClick instead of being printed.
                        TextEffectListFragment effectListFragment = (TextEffectListFragment) baseFragment;
                        try {
                            if (isFree == 0 && !AppStateManager.getPendingList().isAdFree()) {
                                // Only isFree 0 without ad-free status sends the user to signup.
                                // Every other value stores the template and fetches its JSON, but
                                // only when the json id is not null.
                                Intent intent = new Intent(effectListFragment.activity, BaseFragmentActivity.class);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                                effectListFragment.startActivity(intent);
                                break;
                            }
                            effectListFragment.textEffectPage = template;
                            if (template.getJsonId() != null) {
                                effectListFragment.fetchJson(effectListFragment.textEffectPage.getJsonId());
                            }
                            break;
                        } catch (Throwable th) {
                            error = th;
                        }
                    }
                    error.printStackTrace();
                    break;
                }
            // Any kind above 15, or a negative one, sends the item to DefaultColorFragment's
            // callback as an added GradientColor, with -1, an empty string and 2.
            default:
                {
                    EditorListener2 callback = ((DefaultColorFragment) baseFragment).callback;
                    if (callback != null) {
                        callback.onItemAdded(-1, (GradientColor) item, "", 2);
                    }
                    return;
                }
        }
    }

    /**
     * Kinds 10 and 14 call isEmpty on the path, so a null path throws there. Kinds 0 and 11 accept
     * null. Kinds 1 to 3, 9, 12 and any kind above 14 ignore the call, and kind 13 ignores the
     * path.
     */
    @Override
    public final void onItemClick(int position, String imagePath) {
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0:
                {
                    // A non-null path recolors the intensity button to subTabDisSelected.
                    // pendingFilter is always stored. selectedFilter is updated and the listener
                    // told only while the activity is valid and the fragment added; the listener
                    // gets the new filter with -1 and false.
                    BackgroundPresetFilterFragment backgroundFilterFragment2 = (BackgroundPresetFilterFragment) baseFragment;
                    if (imagePath != null) {
                        TextView textView = backgroundFilterFragment2.blendIntensityButton;
                        if (textView != null) {
                            textView.setTextColor(backgroundFilterFragment2.getResources().getColor(R.color.subTabDisSelected));
                        }
                    }
                    backgroundFilterFragment2.pendingFilter = imagePath;
                    if (AppUtils.isContextValid(backgroundFilterFragment2.activity) && backgroundFilterFragment2.isAdded()) {
                        String filter = backgroundFilterFragment2.selectedFilter = backgroundFilterFragment2.pendingFilter;
                        EditorListener2 editorListener2 = backgroundFilterFragment2.listener;
                        if (editorListener2 != null) {
                            editorListener2.onNamedFlagChanged(-1, filter, false);
                        }
                    }
                    return;
                }
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                {
                    // The chosen image is copied into selectedDirPath, and the folder is created
                    // first if it is missing. The destination path comes from
                    // FontUtils.buildInfoUrl, given a builder holding the folder, File.separator
                    // and the file name. When that destination already exists, the copy is skipped
                    // and the existing file is used as it is.
                    MyArtImageFragment mediaPickerFragment = (MyArtImageFragment) baseFragment;
                    if (!mediaPickerFragment.getMyArtRepository().directoryExists(mediaPickerFragment.selectedDirPath)) {
                        mediaPickerFragment.getMyArtRepository().createDirectory(mediaPickerFragment.selectedDirPath);
                    }
                    String fileName = FileUtils.getFileName(imagePath);
                    StringBuilder stringBuilder = new StringBuilder().append(mediaPickerFragment.selectedDirPath);
                    String destPath = FontUtils.buildInfoUrl(File.separator, fileName, stringBuilder);
                    if (!mediaPickerFragment.getMyArtRepository().fileExists(destPath)) {
                        mediaPickerFragment.getMyArtRepository().copyFile(FileUtils.getFile(imagePath).getAbsolutePath(), destPath);
                    }
                    String stickerPath = FileUtils.normalizePath(destPath);
                    // With a pending pick request, the image goes to the editor: secondary must be
                    // an EditorFragment whose current page is a StickerEditor, and the sticker is
                    // added only when the pager is ready and the path is non-empty. The primary
                    // bottom sheet is dismissed in every case on this path, even when nothing was
                    // added.
                    TaggedPair pickRequest = mediaPickerFragment.pickRequest;
                    if (pickRequest != null) {
                        if (stickerPath != null && !stickerPath.isEmpty()) {
                            EditorFragment pagerFragment = (EditorFragment) pickRequest.secondary;
                            if (pagerFragment.isPagerReady()) {
                                ((StickerEditor) pagerFragment.getCurrentFragment()).addStickerImage(stickerPath);
                            }
                        }
                        ((FontBottomSheetFragment) pickRequest.primary).dismissSheet();
                        return;
                    }
                    // Without a pick request, the activity finishes with result code -1,
                    // Activity.RESULT_OK. The intent carries img_path, orientation 1,
                    // logo_sticker_type 6 and is_galley_sticker_click false. An invalid activity
                    // or a blank path leaves everything unchanged, apart from the copy already
                    // made.
                    if (AppUtils.isContextValid(mediaPickerFragment.activity) && stickerPath != null && !stickerPath.trim().isEmpty()) {
                        Intent intent = new Intent(mediaPickerFragment.activity, EditorActivity.class);
                        intent.putExtra("img_path", stickerPath);
                        intent.putExtra("orientation", 1);
                        intent.putExtra("logo_sticker_type", 6);
                        intent.putExtra("is_galley_sticker_click", false);
                        mediaPickerFragment.activity.setResult(-1, intent);
                        mediaPickerFragment.activity.finish();
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5 copies the file exactly as kind 4 does. The normalized path is stored
                    // in the fragment's imagePath before either branch runs, even when the
                    // fragment is not added.
                    MyArtImageFragment myArtImageFragment = (MyArtImageFragment) baseFragment;
                    if (!myArtImageFragment.getMyArtRepository().directoryExists(myArtImageFragment.selectedDirPath)) {
                        myArtImageFragment.getMyArtRepository().createDirectory(myArtImageFragment.selectedDirPath);
                    }
                    String fileName = FileUtils.getFileName(imagePath);
                    StringBuilder stringBuilder2 = new StringBuilder().append(myArtImageFragment.selectedDirPath);
                    String destPath = FontUtils.buildInfoUrl(File.separator, fileName, stringBuilder2);
                    if (!myArtImageFragment.getMyArtRepository().fileExists(destPath)) {
                        myArtImageFragment.getMyArtRepository().copyFile(FileUtils.getFile(imagePath).getAbsolutePath(), destPath);
                    }
                    String savedPath = FileUtils.normalizePath(destPath);
                    myArtImageFragment.imagePath = savedPath;
                    // In tools mode the saved path goes to returnToolImage; otherwise resumeCrop
                    // runs. In both modes, the ImagePickerFragment found by its class-name tag
                    // wins over the parent fragment. If neither matches (hosted on its own), the fragment returns it.
                    if (myArtImageFragment.isFromToolsOption) {
                        // In tools mode there is no fallback: if neither the tagged fragment nor
                        // the parent is an ImagePickerFragment, the saved path is not passed
                        // anywhere.
                        if (AppUtils.isContextValid(myArtImageFragment.getActivity()) && myArtImageFragment.isAdded()) {
                            Fragment fragment = myArtImageFragment.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                            if (fragment != null && fragment instanceof ImagePickerFragment) {
                                ((ImagePickerFragment) fragment).returnToolImage(savedPath);
                            } else if (myArtImageFragment.getParentFragment() instanceof ImagePickerFragment) {
                                ((ImagePickerFragment) myArtImageFragment.getParentFragment()).returnToolImage(savedPath);
                            }
                        }
                    } else if (AppUtils.isContextValid(myArtImageFragment.getActivity()) && myArtImageFragment.isAdded()) {
                        Fragment fragment = myArtImageFragment.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                        if (fragment != null && fragment instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) fragment).resumeCrop();
                        } else if (myArtImageFragment.getParentFragment() instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) myArtImageFragment.getParentFragment()).resumeCrop();
                        } else {
                            myArtImageFragment.returnSelectedImage();
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Kind 6 stores the path as given, with no copy. In tools mode only the
                    // fragment found by its tag receives returnToolImage. Otherwise resumeCrop
                    // goes to the tagged fragment or, failing that, the parent. Neither mode has a
                    // fallback of its own.
                    BackgroundPickerFragment backgroundPickerFragment = (BackgroundPickerFragment) baseFragment;
                    backgroundPickerFragment.imagePath = imagePath;
                    if (backgroundPickerFragment.comeFromTools) {
                        if (AppUtils.isContextValid(backgroundPickerFragment.getActivity()) && backgroundPickerFragment.isAdded()) {
                            Fragment fragment = backgroundPickerFragment.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                            if (fragment != null && fragment instanceof ImagePickerFragment) {
                                ((ImagePickerFragment) fragment).returnToolImage(imagePath);
                            }
                        }
                    } else if (AppUtils.isContextValid(backgroundPickerFragment.getActivity()) && backgroundPickerFragment.isAdded()) {
                        Fragment fragment = backgroundPickerFragment.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                        if (fragment != null && fragment instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) fragment).resumeCrop();
                        } else if (backgroundPickerFragment.getParentFragment() instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) backgroundPickerFragment.getParentFragment()).resumeCrop();
                        }
                    }
                    return;
                }
            case 7:
                {
                    // The isFetching lock guards this branch like the other click locks.
                    // stickerItems.get(position) is outside any try, so position must be a valid
                    // index into that list, or IndexOutOfBoundsException leaves the method.
                    // tempPath holds the image id as text, and that id is the key for the history
                    // check.
                    StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) baseFragment;
                    if (!stickerSearchFragment.isFetching) {
                        stickerSearchFragment.isFetching = true;
                        Handler handler = stickerSearchFragment.handler;
                        if (handler != null) {
                            FragmentTask unlockRunnable = stickerSearchFragment.refreshRunnable;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        stickerSearchFragment.imagePath = imagePath;
                        stickerSearchFragment.tempPath = String.valueOf(((ImageListResponse.ImageItem) stickerSearchFragment.stickerItems.get(position)).getImgId());
                        // isUnlocked is true when isFree is 1 or the user is ad-free. For example,
                        // isFree 0 without ad-free status gives false. The signup screen then
                        // opens unless tempPath is already in the keyword history.
                        if (((ImageListResponse.ImageItem) stickerSearchFragment.stickerItems.get(position)).getIsFree() != 1 && !AppStateManager.getPendingList().isAdFree()) {
                            stickerSearchFragment.isUnlocked = false;
                        } else {
                            stickerSearchFragment.isUnlocked = true;
                        }
                        StickerSearchFragment.isKeywordInHistory(stickerSearchFragment.tempPath);
                        if (!stickerSearchFragment.isUnlocked && !StickerSearchFragment.isKeywordInHistory(stickerSearchFragment.tempPath)) {
                            if (AppUtils.isContextValid(stickerSearchFragment.activity)) {
                                Intent intent = new Intent(stickerSearchFragment.activity, BaseFragmentActivity.class);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                                stickerSearchFragment.startActivity(intent);
                            }
                        } else {
                            // A crop runs only when both sample dimensions are non-zero. Web paths
                            // are parsed after ensureHttpPrefix, and other paths after
                            // normalizePath. The output file name uses the current milliseconds,
                            // so each crop gets a new PNG in the files directory. UCrop limits the
                            // result to 1024 by 1024 pixels, uses sampleWidth:sampleHeight as the
                            // ratio (16 and 9 give 16:9), and returns its result to the activity.
                            float aspectX = stickerSearchFragment.sampleWidth;
                            float aspectY = stickerSearchFragment.sampleHeight;
                            if (aspectX != 0.0F && aspectY != 0.0F) {
                                try {
                                    Uri sourceUri;
                                    if (!stickerSearchFragment.imagePath.startsWith("https://") && !stickerSearchFragment.imagePath.startsWith("http://")) {
                                        sourceUri = Uri.parse(FileUtils.normalizePath(stickerSearchFragment.imagePath));
                                    } else {
                                        sourceUri = Uri.parse(AppUtils.ensureHttpPrefix(stickerSearchFragment.imagePath));
                                    }
                                    Uri destinationUri = Uri.fromFile(new File(stickerSearchFragment.activity.getFilesDir(),
                                            "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                                    if (sourceUri != null && destinationUri != null) {
                                        UCrop crop = stickerSearchFragment.applyCropOptions(UCrop.of(sourceUri, destinationUri).withMaxResultSize(1024, 1024));
                                        crop.withAspectRatio(aspectX, aspectY);
                                        crop.start(stickerSearchFragment.activity);
                                    }
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                            }
                            // When either sample dimension is 0, no crop runs. The path goes to
                            // pathListener when deliverToListener is set. Otherwise the activity
                            // finishes with RESULT_OK, img_path and the fragment's orientation.
                            // Both orientation branches build the same intent.
                            if (stickerSearchFragment.deliverToListener) {
                                ImagePathListener pathListener = stickerSearchFragment.pathListener;
                                if (pathListener != null) {
                                    pathListener.onMessage(stickerSearchFragment.imagePath);
                                }
                            } else if (stickerSearchFragment.orientation == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("img_path", stickerSearchFragment.imagePath);
                                intent.putExtra("orientation", stickerSearchFragment.orientation);
                                stickerSearchFragment.activity.setResult(-1, intent);
                                stickerSearchFragment.activity.finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("img_path", stickerSearchFragment.imagePath);
                                intent.putExtra("orientation", stickerSearchFragment.orientation);
                                stickerSearchFragment.activity.setResult(-1, intent);
                                stickerSearchFragment.activity.finish();
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    StickerSearchFragment2 stickerSearchFragment2 = (StickerSearchFragment2) baseFragment;
                    // stickerType 5 without direct download loads the image and hands it to
                    // ImageSaveCallback with this position. Every other case runs the kind 7
                    // unlock check and then finishWithResult. Both branches use the same click
                    // lock.
                    if (stickerSearchFragment2.stickerType == 5 && !stickerSearchFragment2.isDirectDownload) {
                        if (!stickerSearchFragment2.isBusy) {
                            stickerSearchFragment2.isBusy = true;
                            Handler handler = stickerSearchFragment2.handler;
                            if (handler != null) {
                                UiRunnable unlockRunnable = stickerSearchFragment2.uiRunnable;
                                if (unlockRunnable != null) {
                                    handler.postDelayed(unlockRunnable, 500L);
                                }
                            }
                            // The same isBusy lock is taken before loading. The image at imagePath
                            // is loaded with ImageTransform code 14, and ImageSaveCallback
                            // receives this dispatcher, the row position and code 1.
                            stickerSearchFragment2.appStateManager.loadUrlImage(imagePath, new ImageTransform(14), new ImageSaveCallback(this, position, 1));
                        }
                    } else if (!stickerSearchFragment2.isBusy) {
                        stickerSearchFragment2.isBusy = true;
                        Handler handler = stickerSearchFragment2.handler;
                        if (handler != null) {
                            UiRunnable unlockRunnable = stickerSearchFragment2.uiRunnable;
                            if (unlockRunnable != null) {
                                handler.postDelayed(unlockRunnable, 500L);
                            }
                        }
                        // This path follows kind 7: it reads stickerList at position outside any
                        // try, applies the same isFree and ad-free rule, and checks
                        // isInRecentSearches instead of the keyword history. It ends in
                        // finishWithResult when the sticker is unlocked or was found there.
                        stickerSearchFragment2.selectedImagePath = imagePath;
                        stickerSearchFragment2.tempPath = String.valueOf(((ImageListResponse.ImageItem) stickerSearchFragment2.stickerList.get(position)).getImgId());
                        if (((ImageListResponse.ImageItem) stickerSearchFragment2.stickerList.get(position)).getIsFree() != 1 && !AppStateManager.getPendingList().isAdFree()) {
                            stickerSearchFragment2.isUnlocked = false;
                        } else {
                            stickerSearchFragment2.isUnlocked = true;
                        }
                        StickerSearchFragment2.isInRecentSearches(stickerSearchFragment2.tempPath);
                        if (!stickerSearchFragment2.isUnlocked && !StickerSearchFragment2.isInRecentSearches(stickerSearchFragment2.tempPath)) {
                            if (AppUtils.isContextValid(stickerSearchFragment2.activity)) {
                                Intent intent = new Intent(stickerSearchFragment2.activity, BaseFragmentActivity.class);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                                stickerSearchFragment2.startActivity(intent);
                            }
                        } else {
                            stickerSearchFragment2.finishWithResult();
                        }
                    }
                    return;
                }
            case 9:
                break;
            // imagePath must not be null here. An empty path is ignored. Any other path goes to
            // the listener as a text change, and the adapter then redraws every row.
            case 10:
                if (!imagePath.isEmpty()) {
                    StickerBlendFragment stickerBlendFragment = (StickerBlendFragment) baseFragment;
                    EditorListener2 callback = stickerBlendFragment.listener;
                    if (callback != null) {
                        callback.onTextChanged(imagePath);
                    }
                    RecyclerView.Adapter adapter = stickerBlendFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 11:
                {
                    // Kind 11 follows kind 0, but it keeps no pending value, and its listener
                    // receives onNamedValue with 50 and the path. The fragment stores and sends
                    // the path only while the activity is valid and the fragment added.
                    FilterFragment filterFragment = (FilterFragment) baseFragment;
                    if (imagePath != null) {
                        TextView textView = filterFragment.intensityButton;
                        if (textView != null) {
                            textView.setTextColor(filterFragment.getResources().getColor(R.color.subTabDisSelected));
                        }
                    }
                    if (AppUtils.isContextValid(filterFragment.activity) && filterFragment.isAdded()) {
                        filterFragment.selectedFilter = imagePath;
                        EditorListener2 editorListener2 = filterFragment.listener;
                        if (editorListener2 != null) {
                            editorListener2.onNamedValue(50, imagePath);
                        }
                    }
                    return;
                }
            // The GradientPickerFragment callback gets onColorChanged(3); the path and position
            // are not used. With no return, the branch then falls into case 12, which returns.
            case 13:
                {
                    EditorListener2 callback = ((GradientPickerFragment) baseFragment).callback;
                    if (callback != null) {
                        callback.onColorChanged(3);
                    }
                }
            case 12:
                return;
            // BlendFilterFragment passes any non-empty path to its callback. A null path throws at
            // isEmpty.
            case 14:
                if (!imagePath.isEmpty()) {
                    EditorListener2 callback = ((BlendFilterFragment) baseFragment).callback;
                    if (callback != null) {
                        callback.onPathChanged(imagePath);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * The int argument is never read. Only kinds 2, 4 and 5 act; every other kind leaves this
     * method without effect.
     */
    @Override
    public final void onItemClick(View view, int i) {
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0:
            case 1:
                return;
            case 2:
                {
                    // A view click marks the design with businessCardType 2, while an object click
                    // on a CardItem sets 1. Nothing else changes here.
                    MyDesignFragment myDesignFragment = (MyDesignFragment) baseFragment;
                    myDesignFragment.businessCardType = 2;
                    return;
                }
            case 3:
                break;
            case 4:
                // A null view is ignored. Users without ad-free status go to the signup screen
                // through the fragment's static helper; everyone else gets the storage permission
                // request. Kind 5 does the same; its return and kind 4's break both leave the
                // method.
                if (view != null) {
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    MyArtImageFragment mediaPickerFragment = (MyArtImageFragment) baseFragment;
                    if (!isPro) {
                        MyArtImageFragment.openSignupActivity(mediaPickerFragment);
                        break;
                    }
                    MyArtImageFragment.requestStoragePermission(mediaPickerFragment);
                }
                break;
            case 5:
                if (view != null) {
                    boolean isPro = AppStateManager.getPendingList().isAdFree();
                    MyArtImageFragment myArtImageFragment = (MyArtImageFragment) baseFragment;
                    if (!isPro) {
                        MyArtImageFragment.openSignupActivity(myArtImageFragment);
                    } else {
                        MyArtImageFragment.requestStoragePermission(myArtImageFragment);
                    }
                }
                return;
            default:
                return;
        }
    }
}
