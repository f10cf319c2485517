/*
 * Routes callbacks from many screens through one object: kind picks the behaviour and target holds
 * the object that is acted upon. onVisibilityChanged, onColorSelected and onDialogClick switch on
 * kind; any value without its own case falls into the default branch. onQueryChanged, onDataReady,
 * onClickThrottled, onFontSelected and onCallback cast target straight to one fragment type
 * without checking kind. For those, the creator must pair kind and target correctly, or the cast
 * throws ClassCastException. The constructors differ only in how they set kind and target.
 */
package unnamed;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;

public final class MultiTypeHandler implements ColorSelectionListener, DialogActionListener, PatternOptionListener, FontCallback, InputEventListener {
    /**
     * Fixed at construction; it picks the case in every switch, and kinds without their own case
     * use the default branch.
     */
    public final int kind;
    /**
     * Cast to whatever type the callback expects; it must be non-null for any callback that
     * dereferences it.
     */
    public Object target;


    /**
     * target stays null here, so only callbacks that never touch target can be used with this
     * instance.
     */
    public MultiTypeHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 24 and keeps the card as target.
     */
    public MultiTypeHandler(RelativeLayout layout, MaterialCardView card) {
        kind = 24;
        target = card;
    }

    /**
     * Fixes kind at 26 and stores a GestureDetector driven by the given gesture handler as target.
     */
    public MultiTypeHandler(Context context, GestureHandler gestureHandler) {
        kind = 26;
        target = new GestureDetector(context, gestureHandler, null);
    }

    @Override
    public void onQueryChanged(String str) {
        // Passes the query text straight to the pattern fragment's showPatternOptions.
        BackgroundPatternFragment pattern = (BackgroundPatternFragment) target;
        pattern.showPatternOptions(str);
    }

    @Override
    public void onDataReady(ItemData itemData, int i) {
        // The position and heading are stored on the fragment before PictogramConfig.open runs, so
        // they are already set when it does.
        HeadingFragment headingFragment = (HeadingFragment) target;
        headingFragment.pendingPosition = i;
        headingFragment.pendingHeading = itemData;
        PictogramConfig.getInstance().getClass();
        PictogramConfig.open(headingFragment);
    }

    @Override
    public void onVisibilityChanged(boolean val) {
        // Every kind except 7 toggles SampleImageListFragment's scroll-to-top button. Visibility
        // is written only when it differs from the wanted state.
        switch (kind) {
            default:
                SampleImageListFragment sample = (SampleImageListFragment) target;
                if (val) {
                    if (((ShapeableImageView) sample.binding.btnBottomTop).getVisibility() != View.VISIBLE) {
                        ((ShapeableImageView) sample.binding.btnBottomTop).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (((ShapeableImageView) sample.binding.btnBottomTop).getVisibility() != View.GONE) {
                        ((ShapeableImageView) sample.binding.btnBottomTop).setVisibility(View.GONE);
                    }
                }
                break;
            case 7: {
                // Kind 7 uses BackgroundListFragment, whose button may be null; in that case the
                // call does nothing.
                BackgroundListFragment list = (BackgroundListFragment) target;
                if (val) {
                    if ((list.bottomTopImage != null) && (list.bottomTopImage.getVisibility() != View.VISIBLE)) {
                        list.bottomTopImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if ((list.bottomTopImage != null) && (list.bottomTopImage.getVisibility() != View.GONE)) {
                        list.bottomTopImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onColorSelected(int i) {
        // The default branch and kind 7 post a DelayedAction to the list's message queue, so it
        // runs after the current call returns rather than inline; the third argument differs per
        // screen (4 and 1).
        switch (kind) {
            default: {
                SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) target;
                RecyclerView recyclerView = (RecyclerView) sampleImageListFragment.binding.listAllImgByCat;
                recyclerView.post(new DelayedAction(this, i, 4));
                break;
            }
            // Kind 6: a swatch of ColorGridFragment's grid; the colour goes to its listener.
            case 6: {
                ValueListener2 colorListener = ((ColorGridFragment) target).colorListener;
                if (colorListener != null) {
                    colorListener.onPosition(i);
                }
                break;
            }
            case 7: {
                BackgroundListFragment backgroundListFragment = (BackgroundListFragment) target;
                RecyclerView recyclerView = backgroundListFragment.recyclerView;
                recyclerView.post(new DelayedAction(this, i, 1));
            }
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int dialogAction) {
        // The default branch treats the target as ImagePickerFragment: action 0 opens the camera
        // and action 1 opens the gallery; other actions do nothing.
        switch (kind) {
            default:
                ImagePickerFragment pickerFragment = (ImagePickerFragment) target;
                switch (dialogAction) {
                    case 0: {
                        // On API 34 and above, the CAMERA permission is requested through Dexter
                        // first; older versions open the camera directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            if (AppUtils.isContextValid(pickerFragment.activity)) {
                                ArrayList<String> permissionArr = new ArrayList<>();
                                permissionArr.add(Manifest.permission.CAMERA);
                                Dexter.withContext(pickerFragment.activity).withPermissions(permissionArr).withListener(new CameraPermissionListener(pickerFragment, 0)).withErrorListener(new RetryBinding(1)).onSameThread().check();
                            }
                        } else {
                            ImagePickerFragment.openCamera(pickerFragment);
                        }
                    }
                    break;
                    case 1: {
                        if (AppUtils.isContextValid(pickerFragment.activity) && pickerFragment.isAdded()) {
                            // A new ImagePicker is built on each gallery tap, with the fragment's
                            // callback, the app_name folder, and metadata and thumbnails turned
                            // off, before pickImage starts.
                            pickerFragment.galleryPicker = new ImagePicker(pickerFragment);
                            pickerFragment.galleryPicker.callback = pickerFragment.cameraCallback;
                            pickerFragment.galleryPicker.setFolderName(pickerFragment.getString(com.karumi.dexter.R.string.app_name));
                            pickerFragment.galleryPicker.generateMetadata = false;
                            pickerFragment.galleryPicker.generateThumbnails = false;
                            pickerFragment.galleryPicker.pickImage();
                        }
                    }
                    break;
                }
                break;

            // Kind 8: the positive button opens this app's system settings page from
            // BackgroundFragment with request code 101; the negative button only cancels the
            // dialog.
            case 8: {

                switch (dialogAction) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        BackgroundFragment background = (BackgroundFragment) target;
                        try {
                            if (AppUtils.isContextValid(background.activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", background.activity.getPackageName(), null));
                                String ignored = ObFontMainActivity.N;
                                background.startActivityForResult(intent, 101);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case DialogInterface.BUTTON_NEGATIVE: {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    }
                    break;
                }
            }
            break;
            case 11: {
                // Kind 11: only the positive button opens the store subscriptions page, with a
                // toast if no app can open it. Every action then dismisses the dialog, which must
                // be non-null, and clears isDialogShown so the dialog can be shown again.
                BillingManager billingManager = (BillingManager) target;
                if (dialogAction == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        AppUtils.openCustomTab((android.app.Activity) billingManager.context, "https://play.google.com/store/account/subscriptions");
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                dialog.dismiss();
                billingManager.isDialogShown = false;
            }
            break;

            // Kind 28 behaves like kind 8 but starts the settings page from MyDesignFragment with
            // request code 220822.
            case 28: {

                switch (dialogAction) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        MyDesignFragment myDesignFragment = (MyDesignFragment) target;
                        try {
                            if (AppUtils.isContextValid(myDesignFragment.activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", myDesignFragment.activity.getPackageName(), null));
                                myDesignFragment.startActivityForResult(intent, 220822);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                    case DialogInterface.BUTTON_NEGATIVE: {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void onClickThrottled() {
        // Clicks are throttled to one per 1000 ms. With the last click at 5000, a click at 5800
        // (gap 800) is ignored and one at 6100 (gap 1100) proceeds. The timestamp is updated
        // before the attach check, so even a click while detached restarts the window.
        long now = SystemClock.elapsedRealtime();
        BackgroundPatternFragment patternFragment = (BackgroundPatternFragment) target;
        long lastClick = patternFragment.timestamp;
        if (now - lastClick > 1000L) {
            patternFragment.timestamp = SystemClock.elapsedRealtime();
            if (AppUtils.isContextValid(patternFragment.getActivity()) && patternFragment.isAdded()) {
                DialogController patternCountDialog = new DialogController();
                patternCountDialog.setStyle(0, R.style.AddTextBSDRemoveBgStyle);
                patternCountDialog.listener = new TaggedPair(4, this, patternCountDialog);
                patternCountDialog.show(patternFragment.getActivity().getSupportFragmentManager(), DialogController.class.getName());
            }
        }
    }

    @Override
    public void onFontSelected(String pathOfSelected) {
        BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) target;
        backgroundPatternFragment.pendingPath = pathOfSelected;
        String tag = ApiConstants.TAG;
        EditorListener2 listener = backgroundPatternFragment.listener;
        if (listener != null) {
            listener.onNamedIndex(3, pathOfSelected);
        }
        OptionAdapter textOptionsAdapter = backgroundPatternFragment.adapter;
        if (textOptionsAdapter != null) {
            String shapeName = TextStyleDefaults.shapeName;
            if (shapeName != null) {
                textOptionsAdapter.indexOfItem(shapeName);
                backgroundPatternFragment.adapter.notifyDataSetChanged();
                backgroundPatternFragment.updateTabColors();
            }
        }
    }

    @Override
    public void onCallback() {
        FontListFragment fontListFragment = (FontListFragment) target;
        try {
            if (fontListFragment.fontUrls != null && fontListFragment.fontUrls.size() > 0) {
                String fontUrl = TextStyleDefaults.fontFamily;
                if (fontUrl != null && !fontUrl.isEmpty() && fontListFragment.fontUrls.contains(TextStyleDefaults.fontFamily)) {
                    TextStyleDefaults.textGravity = 0;
                    TextStyleDefaults.fontSize = -1;
                    FontListFragment.selectedFontPath = "";
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // An exception during the first check ends the method without scanning.
            return;
        }
        // Reached when fontUrls is null or empty, or does not contain fontFamily.
        ArrayList<FontFamily> categories = fontListFragment.fontItems;
        if (categories != null) {
            try {
                if (fontListFragment.adapter != null && categories.size() > 0) {
                    int p_cat = 0;
                    // The break below leaves only the inner loop, so scanning continues through
                    // later categories and the last match wins. A match at category 2, item 5 sets
                    // textGravity 2, fontSize 5 and selectedFontPath to that URL.
                    while (true) {
                        if (p_cat >= categories.size()) {
                            break;
                        }
                        if (categories.get(p_cat) != null && categories.get(p_cat).getFontList() != null && categories.get(p_cat).getFontList().size() > 0) {
                            int p_item = 0;
                            while (true) {
                                if (p_item >= categories.get(p_cat).getFontList().size()) {
                                    break;
                                }
                                // If fontFamily is null, equals throws and the catch below ends
                                // the scan with the earlier values unchanged.
                                if (TextStyleDefaults.fontFamily.equals(((FontItem) categories.get(p_cat).getFontList().get(p_item)).getFontUrl())) {
                                    String fontUrl = TextStyleDefaults.fontFamily;
                                    TextStyleDefaults.textGravity = p_cat;
                                    TextStyleDefaults.fontSize = p_item;
                                    FontListFragment.selectedFontPath = fontUrl;
                                    break;
                                }
                                p_item++;
                            }
                        }
                        p_cat++;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
