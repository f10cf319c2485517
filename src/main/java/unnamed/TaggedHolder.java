package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Each instance holds two untyped slots whose meaning depends on kind. Every method casts primary
 * and secondary to what its own kind stored, so calling a method meant for another kind throws
 * ClassCastException.
 */
public class TaggedHolder implements ActionModeListener, ResultProvider, DialogActionListener, SpanApplier, DownloadStatusListener, ResponseListener, PurchaseListener, FontCallback, OnCompleteListener {
    // Selects which of the merged behaviours this instance performs
    public final int kind;

    /**
     * These are shared single instances. The no-kind-specific constructor posts sharedIdleState as
     * the first state.
     */
    public static final SuccessState sharedHolder = new SuccessState();
    public static final IdleState sharedIdleState = new IdleState();
    public Object primary;
    public Object secondary;


    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaggedHolder(ViewGroup viewGroup, MaterialTextView textView, View view, int case_id) {
        kind = case_id;
        primary = textView;
        secondary = view;
    }


    @Override
    public boolean onActionItemSelected(ActionModeCallback callback, MenuItem menuItem) {
        return ((ActionModeListener) primary).onActionItemSelected(callback, menuItem);
    }

    /**
     * Primary is a file name relative to the activity's rootFolder. Nothing happens once the
     * activity is no longer alive. The file is deleted before its path is dropped from
     * FileStorage, and only then is the view refreshed with true.
     */
    @Override
    public void deleteFileAndRefresh() {
        EditActivity target = (EditActivity) secondary;
        if (AppUtils.isActivityAlive(target)) {
            FileUtils.deleteFile(target.rootFolder + "/" + ((String) primary));
            FileStorage.removePath(target.rootFolder + "/" + ((String) primary));
            target.onImageDownloaded(true);
        }

    }

    @Override
    public void onPurchaseDialogClick(DialogInterface dialogInterface, int n) {
        BillingManager billingManager = (BillingManager) this.secondary;
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button only dismisses the dialog.
        if (n == -1) {
            Purchase purchase = (Purchase) this.primary;
            // This stays empty when the purchase has no non-empty entry in e(), and then no page
            // is opened.
            String productId = "";
            if (purchase != null && purchase.e() != null && purchase.e().size() > 0) {
                Iterator<String> iterator = purchase.e().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (next != null && !next.isEmpty()) {
                        productId = next;
                        break;
                    }
                }
            }
            if (purchase != null && !productId.isEmpty() && BillingManager.isContextValid(billingManager.context)) {
                // When d() is true, the store's subscription page for productId and this package
                // is opened. Otherwise the order history page is opened.
                if (purchase.d()) {
                    try {
                        // Throwable is caught so that a device with no handler shows a toast
                        // instead of crashing.
                        AppUtils.openCustomTab(billingManager.context, "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + billingManager.context.getPackageName());
                    } catch (Throwable throwable) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        AppUtils.openCustomTab(billingManager.context, "https://play.google.com/store/account/orderhistory");
                    } catch (Throwable throwable) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            dialogInterface.dismiss();
        }
        // This is reset for every button, so the dialog can be shown again.
        billingManager.dialogVisible = false;
    }

    /**
     * The delegate is notified first, then the popup is torn down: the pending dismiss is
     * cancelled, the anchor fades out, the support delegate is told, the mode is cleared and
     * insets are requested.
     */
    @Override
    public void onActionModeDestroyed(ActionModeCallback callback) {
        ((ActionModeListener) this.primary).onActionModeDestroyed(callback);
        PopupHost2 popupHost2 = ((PopupHost2) this.secondary);
        if (popupHost2.popupView != null)
            popupHost2.window.getDecorView().removeCallbacks(popupHost2.dismissRunnable);
        if (popupHost2.anchorView != null) {
            // Any running anchor animation is cancelled before a new one starts. The new one is
            // stored so the next call can cancel it.
            ViewPropertyAnimation viewAnimator2 = popupHost2.anchorAnimator;
            if (viewAnimator2 != null) viewAnimator2.cancel();
            ViewPropertyAnimation viewAnimator = ViewAttributeHelper.animate(popupHost2.anchorView);
            viewAnimator.setAlpha(0.0f);
            popupHost2.anchorAnimator = viewAnimator;
            viewAnimator.setListener(new ViewAnimatorListener(this, 2));
        }
        SupportDelegate i;
        if ((i = popupHost2.supportDelegate) != null)
            i.onSupportActionModeFinished(popupHost2.actionMode);
        // This is cleared only after the support delegate has received the finished mode.
        popupHost2.actionMode = null;
        InsetsHelper.requestApplyInsets(popupHost2.decorGroup);
        popupHost2.onActionModeClosed();
    }

    /**
     * The stored purchases are cleared on every update, including failed ones, so a failed query
     * leaves the list empty. processPurchases always runs with the latest result.
     */
    @Override
    public void onPurchasesUpdated(ProductDetailsError productDetailsError, List list) {
        int n = productDetailsError.responseCode;
        BillingManager billingManager = (BillingManager) this.secondary;
        billingManager.lastResult = productDetailsError;
        if (billingManager.purchases == null)
            billingManager.purchases = MiscUtils.newSynchronizedList();
        List list2 = ((BillingManager) this.secondary).purchases;
        if (list2 != null) {
            // Clearing and refilling happen under the list's own lock, because the list is created
            // as a synchronized list.
            synchronized (list2) {
                ((BillingManager) this.secondary).purchases.clear();
            }
        }
        // Only a zero response code with a non-empty list refills the purchases.
        if (productDetailsError.responseCode == 0 && list != null && list.size() > 0) {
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

    @Override
    public boolean onActionItemPrepared(ActionModeCallback callback, ActionMenu menuBuilder) {
        return ((ActionModeListener) this.primary).onActionItemPrepared(callback, menuBuilder);
    }

    @Override
    public boolean onCreateActionMode(ActionModeCallback callback, ActionMenu menuBuilder) {
        PopupHost2 decorViewConfig = (PopupHost2) this.secondary;
        // Insets are requested before the delegate builds the mode.
        InsetsHelper.requestApplyInsets(decorViewConfig.decorGroup);
        return ((ActionModeListener) this.primary).onCreateActionMode(callback, menuBuilder);
    }

    @Override
    public boolean equals(Object object) {
        switch (this.kind) {
            default:
                return super.equals(object);
            // Kind 23 acts as a value pair. It equals a ValuePair whose first and second match
            // primary and secondary, with null equal to null.
            case 23:
                if (!(object instanceof ValuePair)) {
                    return false;
                }
                ValuePair pair = (ValuePair) object;
                return Objects.equals(pair.first, this.primary) && Objects.equals(pair.second, this.secondary);
        }
    }

    @Override
    public Object getResult() {
        return (SpannedText) this.primary;
    }

    /**
     * Always returns true so the caller keeps scanning. When bit 4 of version is set, the range is
     * skipped and no span is created.
     */
    @Override
    public boolean applySpan(CharSequence charSequence, int start, int end, CodepointTable codepointTable) {
        if ((codepointTable.version & 4) > 0)
            return true;
        if ((SpannedText) this.primary == null) {
            // The wrapper is created on the first span only. An existing Spannable is used
            // directly, so spans land on the caller's text; other text is copied.
            this.primary = new SpannedText(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((ErrorCallback) this.secondary).getClass();
        CodepointSpan span = new CodepointSpan(codepointTable);
        ((SpannedText) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 23:
                // A null slot counts as 0, matching the null handling of equals. For example, a
                // primary hash of 5 with a null secondary gives 5.
                return ((this.primary == null ? 0 : this.primary.hashCode())
                        ^ (this.secondary == null ? 0 : this.secondary.hashCode()));
            default:
                return super.hashCode();
        }
    }


    /**
     * The checks run in this order: a "first_party" type is rejected first, then a null product
     * id, then a null type.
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
    public void onStatusChanged(ResponseData s) {
        // getClass throws NullPointerException if no activity was stored.
        EditActivity editActivity2 = (EditActivity) this.secondary;
        editActivity2.getClass();
        if (AppUtils.isActivityAlive(editActivity2)) {
            editActivity2.onImageDownloaded(false);
            boolean bl = s.cached;
        }

    }

    /**
     * Decodes n2 hex characters starting at offset n, using the kind 19 lookup table. For example,
     * "0aFf" with 0 and 4 gives {10, (byte) 255}, because 'F' and 'f' both map to 15.
     */
    public byte[] hexToBytes(String string, int n, int n2) throws IOException {
        if (string == null) {
            throw new NullPointerException("'str' cannot be null");
        }
        // Comparing n against length minus n2 avoids the int overflow that n + n2 could cause.
        if (n < 0 || n2 < 0 || n > string.length() - n2) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        if ((n2 & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }
        byte[] arrby = new byte[n2 >>> 1];
        int n3 = 0;
        while (n3 < arrby.length) {
            int n4 = n + 1;
            // An invalid character maps to -1, which makes the combined value negative in either
            // position: -1 << 4 is -16, and OR with -1 is -1. A character at or above 128 lies
            // outside the table and raises ArrayIndexOutOfBoundsException instead.
            int n5 = (((byte[]) secondary)[string.charAt(n)] << 4) | ((byte[]) this.secondary)[string.charAt(n4)];
            if (n5 < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            arrby[n3] = (byte) n5;
            n = n4 + 1;
            ++n3;
        }
        return arrby;
    }

    /**
     * The cacheKey parameter is treated as a content type and defaults to JSON when null. When
     * fillColor and the manager are both non-null, the stream is first written to a cache file and
     * parsed from there using url as the key. Otherwise the stream is parsed directly with no key.
     */
    public CompositionResult parseAnimation(Context context, String url, InputStream inputStream, String cacheKey, String fillColor) throws IOException {
        if (cacheKey == null) {
            cacheKey = "application/json";
        }

        CacheFormat format;
        CompositionResult composition;
        MultiTypeHandler requestManager = (MultiTypeHandler) primary;

        // Splitting on "?" drops the query, so "a.lottie?x=1" still counts as a zip.
        if (!cacheKey.contains("application/zip") && !cacheKey.contains("application/x-zip") && !cacheKey.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (cacheKey.contains("application/gzip") || cacheKey.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
                Logger3.ensureInitialized();
                format = CacheFormat.GZIP;
                if (fillColor != null && requestManager != null) {
                    File temporaryAnimationFile = requestManager.writeToCache(url, inputStream, format);
                    composition = LottieCompositionHelper.fromInputStream(new GZIPInputStream(new FileInputStream(temporaryAnimationFile)), url);
                } else {
                    composition = LottieCompositionHelper.fromInputStream(new GZIPInputStream(inputStream), (String) null);
                }
            } else {
                Logger3.ensureInitialized();
                format = CacheFormat.JSON;
                if (fillColor != null && requestManager != null) {
                    File temporaryAnimationFile = requestManager.writeToCache(url, inputStream, format);
                    composition = LottieCompositionHelper.fromInputStream(new FileInputStream(temporaryAnimationFile.getAbsolutePath()), url);
                } else {
                    composition = LottieCompositionHelper.fromInputStream(inputStream, (String) null);
                }
            }
        } else {
            Logger3.ensureInitialized();
            format = CacheFormat.ZIP;
            if (fillColor != null && requestManager != null) {
                File temporaryAnimationFile = requestManager.writeToCache(url, inputStream, format);
                composition = LottieCompositionHelper.fromZipStream(context, new ZipInputStream(new FileInputStream(temporaryAnimationFile)), url);
            } else {
                composition = LottieCompositionHelper.fromZipStream(context, new ZipInputStream(inputStream), (String) null);
            }
        }

        // The rename runs only after a successful parse. When data is null, the cache file keeps
        // its name.
        if (fillColor != null && composition.data != null && requestManager != null) {
            String relativeCachePath = MultiTypeHandler.cacheFileName(url, format, true);
            File tempFile = new File(requestManager.getNetworkCacheDir(), relativeCachePath);
            // Every ".temp" in the absolute path is removed to form the final name.
            String newPath = tempFile.getAbsolutePath().replace(".temp", "");
            File targetFile = new File(newPath);
            boolean isRenamed = tempFile.renameTo(targetFile);
            targetFile.toString();
            Logger3.ensureInitialized();
            // A failed rename is only logged, and the composition is still returned.
            if (!isRenamed) {
                Logger3.logWarning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + targetFile.getAbsolutePath() + ".");
            }
        }

        return composition;
    }

    /**
     * Each name is recorded once, in first-seen order, and findRegisteredTypes walks names in that
     * order. Both methods lock on this instance.
     */
    public synchronized List getOrCreateListFor(String registryName) {
        if (!((ArrayList<String>) this.primary).contains(registryName)) {
            ((ArrayList<String>) this.primary).add(registryName);
        }
        List list = (List) ((HashMap) this.secondary).get(registryName);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(registryName, list);
        }
        return list;
    }

    public synchronized ArrayList<Class> findRegisteredTypes(Class baseClass, Class targetClass) {
        ArrayList<Class> resultList = new ArrayList<>();
        for (String registryName : (ArrayList<String>) primary) {
            List<TypeRegistration> registrations = (List) ((HashMap) this.secondary).get(
                    registryName);
            if (registrations == null) continue;
            for (TypeRegistration registration : registrations) {
                // A registration matches when its registered class is a supertype of baseClass and
                // its implementation is a subtype of targetClass. Repeats are dropped, and the
                // first position is kept.
                if (!registration.registeredClass.isAssignableFrom(baseClass)
                        || !targetClass.isAssignableFrom(registration.implClass)
                        || resultList.contains(registration.implClass))
                    continue;
                resultList.add(registration.implClass);
            }
        }
        return resultList;
    }

    @Override
    public void applyTypeface() {
        switch (kind) {
            default:
                // The catch sits outside the loop, so one failing view stops the remaining views
                // from being updated.
                try {
                    ArrayList<FontTextView> arrayList = (ArrayList<FontTextView>) primary;
                    for (FontTextView s : arrayList) {
                        s.setTypeface(FontCatalog.resolveTypeface((FontCatalog) secondary, s));
                        ViewUtils2.invalidateViews();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            case 24:
                CardItem cardData = (CardItem) this.primary;
                if (cardData != null) {
                    EditorFragment ef = (EditorFragment) secondary;
                    if (ef.databaseHelper != null && ef.cardStore != null) {
                        // -1 means the card was never stored. The id returned by insert is parsed
                        // as an int, so a non-numeric id throws NumberFormatException.
                        if (ef.reEditId != -1) {
                            // Update the stored card if it still exists, otherwise insert it again
                            if (ef.databaseHelper.recordExists(BusinessCardContentProvider.cardUri, "id", (long) ef.reEditId)) {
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
    public void onCancel() {
        ((Animator) this.primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.secondary);
        }
    }

    @Override
    public void onComplete(Task task) {
        long l = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) this.secondary;
        long l2 = ratingDialog.startTime;
        RateDialogBuilder dialogBuilder = ratingDialog.builder;
        long l3 = dialogBuilder.delayMillis;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.primary;
        // The rating flow appears only if the request finished within delayMillis of startTime.
        // For example, with a start of 1000, now at 2500 and a delay of 2000, the elapsed 1500 is
        // below 2000, so the rating shows.
        if (l - l2 < l3) {
            if (ratingDialog.ratingStyle == RateDialogStyle.HOPE_RATING) {
                UpdateListener listener = dialogBuilder.updateListener;
                if (listener != null) {
                    listener.notifyListener();
                }
                ratingDialog.handleHopeRating(bottomSheetDialog);
            } else {
                ratingDialog.showStoreRating();
            }
        } else {
            RatingDialog.dismissRatingDialog(ratingDialog, bottomSheetDialog);
        }
        // This is cleared on both paths so another request can start.
        ratingDialog.isRequesting = false;

    }


    /**
     * The same bundle is overwritten on every call, so values from a previous call are lost. The
     * method returns secondary.
     */
    public Object setValues(float f, float f1, Object a, Object p, float l, float l1, float t) {
        ((ValueBundle) primary).firstFloat = f;
        ((ValueBundle) primary).secondFloat = f1;
        ((ValueBundle) primary).firstObject = a;
        ((ValueBundle) primary).secondObject = p;
        ((ValueBundle) primary).thirdFloat = l;
        ((ValueBundle) primary).fourthFloat = l1;
        ((ValueBundle) primary).fifthFloat = t;
        return getHolder(((ValueBundle) primary));
    }


    public Object getHolder(ValueBundle value) {
        return secondary;
    }

    /**
     * This mirrors LiveData.postValue. The pending value is swapped under the lock, and the
     * runnable is posted only when nothing was pending, so several calls before it runs deliver
     * only the latest state.
     */
    public void setState(OperationState state) {
        LiveData liveData = (StateLiveData) primary;
        boolean wasEmpty;
        synchronized (liveData.mDataLock) {
            wasEmpty = liveData.mPendingData == LiveData.NOT_SET;
            liveData.mPendingData = state;
        }
        if (wasEmpty) {
            AppComponent.getInstance().dispatchChange(liveData.mPostValueRunnable);
        }
        // Only success and failure complete the future. Other states update just the LiveData.
        if (state instanceof SuccessState) {
            ((WorkFuture) secondary).onSuccess((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failureState = (FailureState) state;
            ((WorkFuture) secondary).onFailure(failureState.reason);
        }
    }

    public TaggedHolder(Animator animator) {
        kind = 14;
        primary = null;
        secondary = animator;
    }

    public TaggedHolder(Animation animatorSet) {
        kind = 14;
        primary = animatorSet;
        secondary = null;
    }

    public void openUri(Context baseContext, Uri uri) {
        ((Intent) primary).setData(uri);
        ContextColors.startActivity(baseContext, (Intent) primary, (Bundle) secondary);
    }

    public TaggedHolder(int kind, boolean useHardwareLayout) {
        this.kind = kind;
    }

    public TaggedHolder(Object secondary, int kind, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TaggedHolder(Owner start) {
        kind = 21;
        primary = new ValueBundle();
        secondary = start;
    }

    /**
     * Kinds not listed get a LiveData and a future and start in the idle state.
     */
    public TaggedHolder(int dimension) {
        kind = dimension;
        switch (dimension) {

            case 18:
                // This is the sentinel head of a circular list. toString stops when it returns
                // here.
                primary = new LinkedNode(null);
                secondary = new HashMap<Object, LinkedNode>();
                return;
            case 19:
                primary = new byte[]{'0', '1', '2', '3', '4', '5',
                        '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                // Reverse lookup table from hex character to nibble value, -1 for invalid characters
                secondary = new byte[128];
                // The -1 fill is what lets hexToBytes detect characters that are not hex.
                for (int i = 0; i < ((byte[]) secondary).length; i++)
                    ((byte[]) secondary)[i] = -1;
                for (int i = 0; i < ((byte[]) primary).length; i++)
                    ((byte[])secondary)[((byte[])primary)[i]] = (byte) i;
                // Upper-case 'A'..'F' map to the same values as lower-case
                ((byte[])secondary)[65] = ((byte[])secondary)[97];
                ((byte[])secondary)[66] = ((byte[])secondary)[98];
                ((byte[])secondary)[67] = ((byte[])secondary)[99];
                ((byte[])secondary)[68] = ((byte[])secondary)[100];
                ((byte[])secondary)[69] = ((byte[])secondary)[101];
                ((byte[])secondary)[70] = ((byte[])secondary)[102];
                return;
            case 20:
                primary = new HashMap<String, Integer>();
                secondary = new HashMap<String, List<TypeRegistration>>();
                return;
            case 21:

                primary = new ValueBundle();
                secondary = null;
                return;
            case 22:
                primary = new AtomicReference<>();
                secondary = new ReferencePool();
                return;
            case 29:
                primary = new ArrayList<String>();
                secondary = new HashMap<String, List>();
                return;
            default:
                primary = new StateLiveData();
                secondary = new WorkFuture();
                setState(sharedIdleState);
                return;

        }
    }

    public TaggedHolder(SolverSystem solverVariable) {
        kind = 27;
        // Primary stays null, so toString prints only the brackets and null.
        secondary = solverVariable;
    }


    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 18:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean found = false;

                // An empty list prints "GroupedLinkedMap(  )". Two entries print something like
                // "GroupedLinkedMap( {a:2}, {b:0} )".
                for (LinkedNode entry = ((LinkedNode) primary).next; !entry.equals(primary); entry = entry.next) {
                    found = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    sb.append(entry.values != null ? entry.values.size() : 0);
                    sb.append("}, ");
                }

                if (found) {
                    // This removes the trailing ", " after the last entry.
                    sb.delete(sb.length() - 2, sb.length());
                }

                return sb.append(" )").toString();
            case 23:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 27:
                String s6 = "[ ";

                if (((SolverVariable) primary) != null) {
                    // Exactly nine values are printed, so scratch must hold at least nine.
                    for (int i = 0; i < 9; ++i) {
                        s6 = MiscUtils.newBuilder(s6).append(((SolverVariable) primary).scratch[i]).append(" ").toString();
                    }
                }

                return StringUtils.concatToBuilder(s6, "] ").append((SolverVariable) primary).toString();
        }
    }
}
