/*
 * Routes many unrelated ad, consent, dialog, picker, font and drawing callbacks through one class.
 * Each method with a body casts the shared target to the one type it expects, and kind picks the
 * branch where one method serves several hosts. Because target is only typed when a call arrives,
 * a dispatcher must only receive the callbacks that match its target, or the cast throws
 * ClassCastException. Several callbacks move work to the UI thread by posting DispatchRunnable or
 * DelayedAction objects that carry this dispatcher, a numeric code and the payload.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ump.FormError;
import com.karumi.dexter.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackDispatcher4 implements UpdateListener, ClickListener, Glide.RequestOptionsFactory,
        ScrollListener, ResultCallback, DialogResultListener, Task2, DialogActionListener, ColorSelectionListener,
        CatalogListener, ScreenLifecycleListener, FontCallback, PickerCallback, FeedbackListener, ConsentListener {

    private void cleanup() {
    }

    private void release() {
    }

    /**
     * kind is read only by onAdClicked (13 or other), onImagesChosen2 (11, 2 or other), onError
     * and onDialogClick (10, 18 or other). Every other method ignores it.
     */
    public final int kind;
    /**
     * Holds the object that each callback casts to its own expected type. No check is made here,
     * so the type is fixed by whoever builds the dispatcher.
     */
    public final Object target;

    public CallbackDispatcher4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClicked(AdItem adItem) {
        // kind 13 expects an AdHost target and every other kind an InHouseAdHost. Both act only when the
        // ad id and url are set and the url has more than one character.
        switch (kind) {
            case 13: {
                AdHost host = (AdHost) target;
                // For example, a url of "x" has length 1 and fails this test, so nothing is
                // opened.
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    // ActivityNotFoundException is caught, so a url that no installed app can open
                    // shows a toast instead of crashing.
                    try {
                        AppCompatDrawableLoader.openUrl(host.activity, adItem.getUrl());
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(host.activity, AdStrings.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    AppStoreLauncher launcher = AppStoreLauncher.getInstance();
                    adItem.getAdsId().intValue();
                    launcher.getClass();
                    break;
                }
                break;
            }
            default: {
                InHouseAdHost host2 = (InHouseAdHost) target;
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    try {
                        AppCompatDrawableLoader.openUrl(host2.activity, adItem.getUrl());
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(host2.activity, AdStrings.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    AppStoreLauncher launcher = AppStoreLauncher.getInstance();
                    adItem.getAdsId().intValue();
                    launcher.getClass();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onConsentComplete(FormError formError) {
        if (formError != null) {
            AppLog.log("DN", " ** consentGatheringComplete: Getting Error  --> ");
            AppLog.log("DN", formError.getErrorCode() + ": " + formError.getMessage());
        }
        // This runs whether or not formError was null, so canRequestAds is checked and logged
        // after both a failed and a successful consent flow.
        ConsentManager consentManager = ConsentManager.getInstance(((AdManager) target).context);
        consentManager.getClass();
        AppLog.log("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            AppLog.log("DN", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            AppLog.log("DN", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public RequestOptions build() {
        RequestOptions self = (RequestOptions) target;
        // A null target yields new RequestOptions, so build never returns null.
        return self == null ? new RequestOptions() : self;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button leaves the drawing untouched,
        // and a null drawingView is skipped.
        if (which == -1) {
            DrawingFragment drawingFragment = (DrawingFragment) target;
            if (drawingFragment.drawingView != null) {
                drawingFragment.drawingView.clearDrawing(true);
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void run() {
        ((SvgSmartViewFragment) target).reloadFirstPage();
    }

    @Override
    public void sendFeedback(String str) {
        // Nothing is sent when the activity fails the context check. The subject becomes "FeedBack
        // (" plus the app_name string plus ")".
        PurchaseSuccessDialogFragment fragment = (PurchaseSuccessDialogFragment) target;
        if (AppUtils.isContextValid(fragment.activity)) {
            AppUtils.sendFeedbackEmail(fragment.activity, "FeedBack" + " (" + fragment.activity.getString(R.string.app_name) + ")", str);
        }
    }

    @Override
    public void onResult2(int result, Object source) {
        int i = ColorDialog.REQUEST_CODE;
        ColorDialog colorDialog = (ColorDialog) target;
        // Result index n from 0 to 7 sets angle to 45 * n; for example 3 gives 135. Any other
        // value keeps the previous angle, and the rotation below still runs.
        switch (result) {
            case 0:
                colorDialog.angle = 0;
                break;
            case 1:
                colorDialog.angle = 45;
                break;
            case 2:
                colorDialog.angle = 90;
                break;
            case 3:
                colorDialog.angle = 135;
                break;
            case 4:
                colorDialog.angle = 180;
                break;
            case 5:
                colorDialog.angle = 225;
                break;
            case 6:
                colorDialog.angle = 270;
                break;
            case 7:
                colorDialog.angle = 315;
                break;
            default:
                break;
        }
        // rotation was stored as 360 - oldAngle, so this argument is newAngle - oldAngle. For
        // example, going from 90 to 180 passes 270 - 180 = 90.
        ColorDialog.rotate(colorDialog, colorDialog.rotation - (360 - colorDialog.angle));
        int gradient = colorDialog.angle;
        // Stored so that the next call can compute its difference from the current angle.
        colorDialog.rotation = 360 - gradient;
        TextView textView = colorDialog.angleText;
        if (textView != null) {
            // Shows the degrees with a degree sign, for example "225°".
            textView.setText(String.valueOf(gradient) + "\u00b0");
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        PatternListFragment fragment = (PatternListFragment) target;
        if (visibility) {
            View view = fragment.bottomImage;
            // Visibility is changed only when it differs from the wanted state. GONE is used
            // rather than INVISIBLE, so the hidden image takes no layout space.
            if (view != null && view.getVisibility() != View.VISIBLE) {
                fragment.bottomImage.setVisibility(View.VISIBLE);
            }
        } else {
            View view = fragment.bottomImage;
            if (view != null && view.getVisibility() != View.GONE) {
                fragment.bottomImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onColorSelected(int color) {
        View recyclerView = ((PatternListFragment) target).recyclerView;
        if (recyclerView != null) {
            // The selected color runs later, through the view's message queue. A null recyclerView
            // drops it.
            recyclerView.post(new DelayedAction(this, color, 16));
        }
    }

    @Override
    public void onImagesChosen2(List mediaFiles) {
        List list = mediaFiles;
        switch (kind) {
            case 11: {
                MyArtImageFragment fragment = (MyArtImageFragment) target;
                try {
                    // A null list throws here and is caught below, so nothing is posted. The whole
                    // list is then handed to the UI thread with code 22.
                    list.size();
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        fragment.activity.runOnUiThread(new DispatchRunnable(22, this, mediaFiles));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            case 2: {
                int size;
                try {
                    // Reading the size first makes a null list return early without touching the
                    // fragment.
                    size = list.size();
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }

                ImagePickerFragment fragment = (ImagePickerFragment) target;
                try {
                    // Only the first picked image is used; any further ones are ignored. An empty
                    // list shows an error snackbar instead.
                    if (size != 0) {
                        PickedImage item = (PickedImage) list.get(0);
                        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                            fragment.activity.runOnUiThread(new DispatchRunnable(18, this, item));
                        }
                    } else {
                        fragment.showSnackBar(fragment.getString(com.infographicmaker.R.string.err_failed_to_pick_img));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) target;
                try {
                    int i = ObIconsPickerIconsActivity.REQUEST_CODE;
                    AppLog.logDebug("ObIconsPickerIconsActivity", "onImagesChosen() " + list.size());
                    // Every failure path (empty list, inactive activity or any throwable) hides
                    // the progress bar, so the spinner never stays up after a failed pick.
                    if (list.size() == 0) {
                        activity.hideProgressBar();
                        activity.showSnackbar(activity.getString(Strings.obIconsPicker_err_failed_to_pick_img));
                    } else {
                        PickedImage item = (PickedImage) list.get(0);
                        if (AppUtils.isContextActive(activity)) {
                            // Code 26 carries only the first picked image back to the UI thread.
                            activity.runOnUiThread(new DispatchRunnable(26, this, item));
                        } else {
                            activity.hideProgressBar();
                            activity.showSnackbar(activity.getString(Strings.obIconsPicker_err_failed_to_pick_img));
                            AppLog.log("ObIconsPickerIconsActivity", "activity Null");
                        }
                    }
                } catch (Throwable e) {
                    activity.hideProgressBar();
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError() {
        // Only the default kind has a progress bar to hide; kinds 2 and 11 ignore a failed pick.
        switch (kind) {
            case 2:
            case 11:
                break;
            default:
                int i = ObIconsPickerIconsActivity.REQUEST_CODE;
                ((ObIconsPickerIconsActivity) target).hideProgressBar();
                break;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 10: {
                MyArtImageFragment fragment = (MyArtImageFragment) target;
                // -2 is BUTTON_NEGATIVE and only cancels the dialog. -1 is BUTTON_POSITIVE and
                // cancels it, then opens this app's details settings screen. Any other button
                // value does nothing.
                if (which == -2) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return;
                } else if (which == -1) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    fragment.getClass();
                    try {
                        if (AppUtils.isContextValid(fragment.activity)) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                            // Request code 123 lets the fragment recognise the return from the
                            // settings screen. The activity branch below uses 101.
                            fragment.startActivityForResult(intent, 123);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            }
            case 18: {
                // Only the positive button counts. It saves the confirmation flag before the
                // controller continues, so the flag is committed before continueAfterConfirmation
                // runs.
                if (which != -1) {
                    return;
                }
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.getClass();
                DebugLog.log();
                tracker.editor.putBoolean("ob_font_is_confirmation", true);
                tracker.editor.commit();
                String str2 = FontPickerController.TAG;
                FontPickerController controller = (FontPickerController) target;
                controller.continueAfterConfirmation();
                return;
            }
            default: {
                if (which == -2) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return;
                } else if (which == -1) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    ObFontMainActivity activity = (ObFontMainActivity) target;
                    String str = ObFontMainActivity.TAG;
                    activity.getClass();
                    try {
                        if (AppUtils.isContextValid(activity)) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivityForResult(intent, 101);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Rebuilds items as a copy of allItems and then refreshes the adapter with first. If either
     * items or adapter is null, the whole call does nothing.
     */
    public void refreshFonts(FontDownloadViewHolder first) {
        DebugLog.log();
        FontCatalog self = (FontCatalog) target;
        ArrayList list = self.items;
        if (list != null && self.adapter != null) {
            list.clear();
            self.items.addAll(self.allItems);
            self.adapter.refresh(first);
        }
    }

    @Override
    public void onResult(Object result) {
        Boolean granted = (Boolean) result;
        DebugLog.log();
        PermissionResultFragment fragment = (PermissionResultFragment) target;
        // Loading is turned off whenever the activity is valid, whatever the boolean result was.
        if (AppUtils.isContextValid(fragment.activity)) {
            fragment.setLoading(false);
        }
    }

    @Override
    public void onCallback() {
        FontFragment fragment = (FontFragment) target;
        // Needs both a localCatalog and a non-empty localFonts list, or nothing is changed.
        if (fragment.localCatalog == null) {
            return;
        }
        ArrayList<FontItem> arrayList = fragment.localFonts;
        if (arrayList != null && arrayList.size() > 0) {
            // newCatalog and fragment.localCatalog are the same object, so changes through either
            // name affect both.
            FontFamily newCatalog = fragment.localCatalog;
            int catalogId = newCatalog.getCatalogId();
            ArrayList<FontItem> fontList = new ArrayList<>();
            for (FontItem item : fragment.localFonts) {
                // Fonts with a null or empty url are dropped. The rest have their url rewritten in
                // place, for example to rootPath + "/5/a.ttf" for catalog 5 and file a.ttf, and
                // are then normalized.
                if (item.getFontUrl() != null && !item.getFontUrl().equals("")) {
                    String fontFile = item.getFontFile();
                    item.setFontUrl(FileUtils.normalizePath(AppConfig.rootPath + "/" + catalogId + "/" + fontFile));
                    fontList.add(item);
                }
            }
            newCatalog.setFontList(fontList);
            String json = AnalyticsTracker.getInstance().getCachedJson();
            FontResponse fontCatalog = AppConfig.getInstance().getGson().fromJson(json, FontResponse.class);

            // The merge only happens when the cached JSON parses into a catalog with a non-empty
            // font family list.
            if (fontCatalog != null && fontCatalog.getData() != null && fontCatalog.getData().getFontFamily() != null && FontUtils.getFontFamilyCount(fontCatalog) > 0) {
                // Any throwable while pruning corrupted urls is caught and printed, so the merge
                // and save below still run.
                try {
                    // delete corrupted url
                    if (fragment.corruptedUrls != null && fragment.corruptedUrls.size() > 0) {
                        fragment.corruptedUrls.size();
                        DebugLog.log();
                        Iterator it = fontCatalog.getData().getFontFamily().iterator();
                        while (it.hasNext()) {
                            // Only the first family with the fixed catalog id 17122018 is pruned,
                            // because the loop breaks after it.
                            FontFamily f = (FontFamily) it.next();
                            if (f.getCatalogId().intValue() == 17122018) {
                                DebugLog.log();
                                if (f.getFontList() != null && f.getFontList().size() > 0) {
                                    Iterator<String> iterator = fragment.corruptedUrls.iterator();
                                    while (iterator.hasNext()) {
                                        String string = (String) iterator.next();
                                        DebugLog.log();
                                        for (int i = 0; i < f.getFontList().size(); i++) {
                                            ((FontItem) f.getFontList().get(i)).getFontUrl();
                                            DebugLog.log();
                                            // For each corrupted url, only the first font with an
                                            // equal url is removed. The break stops the indexed
                                            // loop right after the removal, so no index is
                                            // skipped.
                                            if (((FontItem) f.getFontList().get(i)).getFontUrl().equals(string)) {
                                                f.getFontList().remove(i);
                                                DebugLog.log();
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        for (int i = 0; i < fontCatalog.getData().getFontFamily().size(); i++) {
                            if (((FontFamily) fontCatalog.getData().getFontFamily().get(i)).getCatalogId().intValue() == 17122018) {
                                if (((FontFamily) fontCatalog.getData().getFontFamily().get(i)).getFontList() != null && ((FontFamily) fontCatalog.getData().getFontFamily().get(i)).getFontList().size() != 0) {
                                    break;
                                }
                                // If pruning left that family with a null or empty font list, the
                                // family itself is removed from the catalog.
                                fontCatalog.getData().getFontFamily().remove(i);
                                DebugLog.log();
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Iterator it = fontCatalog.getData().getFontFamily().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // catalog not found then add
                        fontCatalog.getData().getFontFamily().add(0, fragment.localCatalog);
                        break;
                    }
                    FontFamily catalog = (FontFamily) it.next();
                    // equals compares the boxed Integer ids by value, unlike a == check on two
                    // Integer objects.
                    if (catalog != null && catalog.getCatalogId().equals(newCatalog.getCatalogId())) {
                        // Because localCatalog is newCatalog, this flag is set on the source
                        // before its values are copied into the cached entry.
                        fragment.localCatalog.setCorruptedCatalog(Boolean.FALSE);
                        catalog.setAllValues(newCatalog);
                        break;
                    }
                }
                // The whole updated catalog, including any pruning, is written back as JSON.
                AnalyticsTracker.getInstance().setJson(AppConfig.getInstance().getGson().toJson(fontCatalog));
            }
        }
    }

}
