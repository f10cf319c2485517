/*
 * Implements several unrelated callbacks in one class (file download, dialog click, billing
 * purchase updates, font loading and task completion), plus a validating build step and a URI
 * launcher. Each method reads its inputs from the two untyped slots primary and secondary and
 * casts them to the types it expects. A caller must therefore fill those slots with matching
 * objects for the callback it registers, or the cast throws ClassCastException. The kind value is
 * read only by onCallback, where 24 saves an edited card and any other value applies fonts.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaggedHolder implements DialogActionListener, com.downloader.OnDownloadListener, PurchasesUpdatedListener, FontCallback, OnCompleteListener {
    // Selects which of the merged behaviours this instance performs
    public final int kind;

    /**
     * Untyped payloads whose meaning depends on the callback in use; for example,
     * onPurchasesUpdated expects a BillingSource here and a BillingManager in secondary.
     */
    public Object primary;
    public Object secondary;


    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Keeps the text view as primary and the view as secondary; the ViewGroup argument is not
     * stored.
     */
    public TaggedHolder(ViewGroup viewGroup, MaterialTextView textView, View view, int case_id) {
        kind = case_id;
        primary = textView;
        secondary = view;
    }


    /**
     * Primary is a file name relative to the activity's rootFolder. Nothing happens once the
     * activity is no longer alive. The downloaded file is kept, and the view is refreshed with
     * true.
     */
    @Override
    public void onDownloadComplete() {
        EditActivity target = (EditActivity) secondary;
        if (AppUtils.isActivityAlive(target)) {
            // Deletes the file at rootFolder/primary, then removes the same path from FileManager,
            // before telling the activity the download succeeded.
            FileUtils.deleteFile(target.rootFolder + "/" + ((String) primary));
            FileManager.removeEntry(target.rootFolder + "/" + ((String) primary));
            target.onImageDownloaded(true);
        }

    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int n) {
        BillingManager billingManager = (BillingManager) this.secondary;
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button only dismisses the dialog.
        if (n == -1) {
            Purchase purchase = (Purchase) this.primary;
            // This stays empty when the purchase has no non-empty product id, and then no page
            // is opened.
            String productId = "";
            if (purchase != null && purchase.getProducts() != null && purchase.getProducts().size() > 0) {
                // Takes the first product that is neither null nor empty, so a product list of ""
                // followed by "pro" yields "pro".
                Iterator<String> iterator = purchase.getProducts().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (next != null && !next.isEmpty()) {
                        productId = next;
                        break;
                    }
                }
            }
            if (purchase != null && !productId.isEmpty() && BillingManager.isContextValid(billingManager.context)) {
                // When it auto-renews, the store's subscription page for productId and this package
                // is opened. Otherwise the order history page is opened.
                if (purchase.isAutoRenewing()) {
                    // Any Throwable from opening the tab, including a failed cast of the context
                    // to Activity, is caught and reported with a long error toast.
                    try {
                        AppUtils.openCustomTab((android.app.Activity) billingManager.context, "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + billingManager.context.getPackageName());
                    } catch (Throwable throwable) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        AppUtils.openCustomTab((android.app.Activity) billingManager.context, "https://play.google.com/store/account/orderhistory");
                    } catch (Throwable throwable) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            dialogInterface.dismiss();
        }
        // Cleared after either button, so the manager no longer records the dialog as showing.
        billingManager.dialogVisible = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult productDetailsError, List list) {
        int n = productDetailsError.getResponseCode();
        BillingManager billingManager = (BillingManager) this.secondary;
        // Stored first, because processPurchases is later given lastResult rather than the
        // argument itself.
        billingManager.lastResult = productDetailsError;
        // The shared list is created on demand and cleared under its own lock, so a failed or
        // empty update leaves processPurchases with no purchases.
        if (billingManager.purchases == null)
            billingManager.purchases = MiscUtils.newSynchronizedList();
        List list2 = ((BillingManager) this.secondary).purchases;
        if (list2 != null) {
            synchronized (list2) {
                ((BillingManager) this.secondary).purchases.clear();
            }
        }
        // 0 is BillingResponseCode.OK, and only then are the delivered purchases copied in; for
        // example, an OK result with 2 purchases leaves exactly those 2 in the list.
        if (productDetailsError.getResponseCode() == 0 && list != null && list.size() > 0) {
            list.size();
            BillingManager storeCommon = ((BillingManager) this.secondary);
            if (storeCommon.purchases == null)
                storeCommon.purchases = MiscUtils.newSynchronizedList();
            list2 = ((BillingManager) this.secondary).purchases;
            if (list2 != null) {
                synchronized (list2) {
                    ((BillingManager) this.secondary).purchases.addAll(list);
                }
            }
        }
        ((BillingManager) this.secondary).processPurchases(((BillingManager) this.secondary).productDetails, ((BillingManager) this.secondary).productType, ((BillingManager) this.secondary).lastResult, ((BillingManager) this.secondary).purchases, (BillingSource) this.primary);
    }


    /**
     * Checks primary as the product id and secondary as the product type before wrapping this
     * holder in a StringPair. A type of "first_party" is rejected outright. Because equals is
     * called on the literal, a null type passes that first check and fails at the later null test
     * rather than with a NullPointerException.
     */
    public StringPair build() {
        if ("first_party".equals(this.secondary))
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        if (((String) this.primary) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (((String) this.secondary) == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new StringPair(this);
    }

    @Override
    public void onError(com.downloader.Error s) {
        EditActivity editActivity2 = (EditActivity) this.secondary;
        editActivity2.getClass();
        // Reports a failed download to the activity under the same liveness check as
        // onDownloadComplete; unlike that path, no file is deleted.
        if (AppUtils.isActivityAlive(editActivity2)) {
            editActivity2.onImageDownloaded(false);
            boolean bl = s.isConnectionError();
        }

    }

    @Override
    public void onCallback() {
        switch (kind) {
            default:
                // On this default path primary is a list of TextViews and secondary is the
                // FontCatalog that resolves each view's typeface. The catch sits outside the loop,
                // so one failing view stops the remaining views from being restyled.
                try {
                    ArrayList<TextView> arrayList = (ArrayList<TextView>) primary;
                    for (TextView s : arrayList) {
                        s.setTypeface(FontCatalog.resolveTypeface((FontCatalog) secondary, s));
                        DebugLog.log();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            case 24:
                // Primary is the card to save and secondary the EditorFragment; the save is
                // skipped when the card, database helper or card store is missing.
                CardItem cardData = (CardItem) this.primary;
                if (cardData != null) {
                    EditorFragment ef = (EditorFragment) secondary;
                    if (ef.databaseHelper != null && ef.cardStore != null) {
                        // -1 marks a card with no stored row yet. The id returned by
                        // insertCardJson is parsed and kept so the next save updates that row, and
                        // a non-numeric id throws NumberFormatException out of this branch.
                        if (ef.reEditId != -1) {
                            // Update the stored card if it still exists, otherwise insert it again
                            if (ef.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) ef.reEditId)) {
                                ef.cardStore.updateCardJson(ef.reEditId, ef.getGson().toJson(cardData));
                            } else {
                                ef.reEditId = Integer.parseInt(ef.cardStore.insertCardJson(ef.getGson().toJson(cardData)));
                            }
                        } else {
                            ef.reEditId = Integer.parseInt(ef.cardStore.insertCardJson(ef.getGson().toJson(cardData)));
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onComplete(Task task) {
        // elapsedRealtime counts from boot and ignores wall-clock changes; the comparison below
        // relies on startTime using the same clock.
        long l = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) this.secondary;
        long l2 = ratingDialog.startTime;
        RateDialogBuilder dialogBuilder = ratingDialog.builder;
        long l3 = dialogBuilder.minDelay;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.primary;
        // The rating flow appears only if the request finished within minDelay of startTime.
        // For example, with a start of 1000, now at 2500 and a delay of 2000, the elapsed 1500 is
        // below 2000, so the rating shows.
        if (l - l2 < l3) {
            // For the hope-rating style, the builder's update listener, if set, is notified before
            // handleHopeRating receives the bottom sheet; other styles open the store.
            if (ratingDialog.style == RateDialogStyle.HOPE_RATING) {
                UpdateListener listener = dialogBuilder.updateListener;
                if (listener != null) {
                    listener.notifyListener();
                }
                ratingDialog.handleHopeRating(bottomSheetDialog);
            } else {
                ratingDialog.openStore();
            }
        } else {
            RatingDialog.dismissDialog(ratingDialog, bottomSheetDialog);
        }
        // Reset on every path, including dismissal, so the dialog no longer counts as requesting.
        ratingDialog.isRequesting = false;

    }



    /**
     * Primary must be an Intent and secondary a Bundle of start options or null. The URI is
     * written into the stored Intent itself, so each call replaces the previous data before
     * launching.
     */
    public void openUri(Context baseContext, Uri uri) {
        ((Intent) primary).setData(uri);
        ContextCompat.startActivity(baseContext, (Intent) primary, (Bundle) secondary);
    }

    /**
     * Sets only kind; the flag is ignored, and both slots stay null until assigned, since those
     * fields are not final.
     */
    public TaggedHolder(int kind, boolean useHardwareLayout) {
        this.kind = kind;
    }

    /**
     * Takes secondary before kind and primary, unlike the first constructor; the flag is not
     * stored.
     */
    public TaggedHolder(Object secondary, int kind, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }


}
