/*
 * Keeps one shared manager that connects the Play BillingClient on demand and sends every answer
 * to the single registered listener. initialize or setBillingListener must come first: connect
 * needs the application context taken from that activity, and without it no request runs and no
 * callback comes. Each query or launch goes through connect, which runs the work at once when the
 * client is ready and otherwise builds and starts a new client. Loaded product details collect in
 * productDetails, and a purchase flow can only start for an id already there. Store results arrive
 * in onPurchasesUpdated, which refreshes the shared purchases list and hands it to
 * processPurchases for acknowledgement and reporting.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The app's wrapper around the Play BillingClient: product details, purchase queries, the purchase
 * flow and the pending/multiple-purchase dialogs. Answers go to the one registered BillingListener.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static BillingManager instance;

    /**
     * Application context from setBillingListener; connect does nothing while it is null.
     */
    public Context context;
    /**
     * Hosts the progress and store dialogs and the purchase flow; launchPurchaseFlow replaces it
     * with the activity it is given.
     */
    public Activity activity;
    public Object fragment;
    /**
     * Single receiver of all results; a later setBillingListener replaces the earlier one, and
     * results are dropped while it is null.
     */
    public BillingListener listener;
    /**
     * Replaced by a freshly built client whenever connect finds it missing or not ready.
     */
    public BillingClient client;
    public ProgressDialog progressDialog;
    /**
     * Text for the progress dialog; showProgress sets it to pleaseWaitText each time.
     */
    public String message = "";
    public String pleaseWaitText = "";
    public String appName = "";
    /**
     * Labels compared with queryInventoryType: equal to subsType loads only subscriptions, equal
     * to inAppType only the ad-free item, anything else loads both.
     */
    public String inAppType = "";
    public String subsType = "";
    public String bothType = "";
    public String queryInventoryType = "";
    public String restoreTryAgainText = "";
    public String pendingDialogTitle = "";
    public String pendingDialogMessage = "";
    public List inAppPurchaseList;
    public List subscriptionPurchaseList;
    public List purchaseHistoryList;
    /**
     * Ids of the ad-free item and the current plans; empty ones are left out when a product query
     * is built.
     */
    public String activeAdFreeId = "";
    public String activeWeeklyId = "";
    public String activeMonthlyId = "";
    public String activeSixMonthlyId = "";
    public String activeTwelveMonthlyId = "";
    /**
     * Further plan ids appended after the active ones in subscriptionIds, so their details load as
     * well.
     */
    public ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    public ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    public ArrayList<String> inactiveSixMonthIds = new ArrayList<>();
    public ArrayList<String> inactiveTwelveMonthIds = new ArrayList<>();
    /**
     * Owned purchases from the latest answer, replaced as a whole under the list's own lock by
     * queryPurchases and onPurchasesUpdated.
     */
    public List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    /**
     * Details loaded so far by product id; entries are added or overwritten and never removed
     * here, so a failed later query keeps earlier ones.
     */
    public HashMap<String, ProductDetailsItem> productDetails = new HashMap<>();
    /**
     * Type of the last launched flow, handed to processPurchases when the store answers it.
     */
    public String productType = "";
    public BillingResult lastResult;
    /**
     * Step to retry, passed to the listener when the service disconnects; cleared only after both
     * purchase queries succeed.
     */
    public BillingError pendingError;
    public long retryDelay = 1000L;
    /**
     * Set by any successful product details answer and not reset here.
     */
    public boolean processStatus;
    /**
     * True from the public queryProductDetails until its chain ends or any step fails.
     */
    public boolean isSyncing;
    /**
     * Set just before launchBillingFlow; cleared when the flow fails to open or when
     * onPurchasesUpdated arrives.
     */
    public boolean isLaunching;
    /**
     * Guards the multiple-payment dialog; dialogVisible guards the pending-payment dialog, and
     * each is reset by its own dialog's dismiss.
     */
    public boolean isDialogShown;
    public boolean dialogVisible;
    private BillingSource purchaseSource;
    /**
     * Arguments of the last launchPurchaseFlow call in order (activity, type, productId,
     * oldProductId, oldPurchaseToken, source, offerType), read back by index in relaunch.
     */
    private Object[] lastPurchaseFlow;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Only checks that a context was given; the store is not asked.
     */
    public static boolean isBillingAvailable(Context context) {
        return context != null;
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isContextValid(Context context) {
        // An activity counts only while it is neither finishing nor destroyed; any other non-null
        // context counts.
        return context instanceof Activity ? isValid((Activity) context) : context != null;
    }

    public boolean hasBothTypes() {
        // queryProductDetails does not use this: it takes the both-types branch for any label
        // matching neither subsType nor inAppType.
        return queryInventoryType.equals(bothType);
    }

    public void initialize(Activity activity, BillingListener listener) {
        setBillingListener(listener, activity);
    }

    public void setBillingListener(BillingListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        if (activity != null) {
            // Only the application context is kept; a null activity leaves the old context but
            // clears the activity field.
            this.context = activity.getApplicationContext();
        }
    }

    public boolean isConnected() {
        return client != null && client.isReady();
    }

    public int getConnectionState() {
        return client == null ? BillingClient.ConnectionState.DISCONNECTED : client.getConnectionState();
    }

    /** Product id to the store's formatted price, for the billing log. */
    public HashMap<String, String> getProductPrices() {
        HashMap<String, String> prices = new HashMap<>();
        for (ProductDetailsItem item : productDetails.values()) {
            // An item with a one-time offer reports that price, others their base-plan price, and
            // an item with neither maps to an empty string.
            PriceDetails price = item.getOneTimeOffer() != null ? item.getOneTimeOffer() : item.getBasePlanPrice();
            prices.put(item.productDetails.getProductId(), price != null ? price.formattedPrice : "");
        }
        return prices;
    }

    public void endConnection() {
        if (client != null) {
            client.endConnection();
        }
    }

    /**
     * With no context neither onConnected nor any listener call happens; otherwise onConnected
     * runs either now or from the setup callback.
     */
    private void connect(Runnable onConnected, BillingSource source) {
        if (isConnected()) {
            onConnected.run();
            return;
        }
        if (context == null) {
            return;
        }
        // enablePendingPurchases lets purchases still in the PENDING state reach this client.
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                } else {
                    // A failed setup ends any sync and progress and is reported with failType 0,
                    // the connection case.
                    isSyncing = false;
                    dismissProgress();
                    if (listener != null) {
                        listener.onQueryPurchasesFailed(billingResult.getResponseCode(), billingResult.getDebugMessage(), 0, source);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (listener != null) {
                    // Reports the disconnect with whatever step was pending, so the listener can
                    // offer that retry.
                    listener.onBillingClientRetryFailed("onBillingServiceDisconnected", pendingError, source);
                }
            }
        });
    }

    private void showProgress() {
        message = pleaseWaitText;
        if (isValid(activity)) {
            // Posted to the UI thread, and skipped when the activity is gone.
            activity.runOnUiThread(new ProgressDialogRunnable(this, 0));
        }
    }

    private void dismissProgress() {
        // Checks only for a non-null activity, so a dismissal is still posted while it is
        // finishing.
        if (activity != null) {
            activity.runOnUiThread(new ProgressDialogRunnable(this, 1));
        }
    }

    /**
     * Non-empty active ids first, then every inactive id unchecked; e.g. weekly and monthly set
     * plus one inactive monthly id give three ids.
     */
    private List<String> subscriptionIds() {
        List<String> ids = new ArrayList<>();
        for (String id : new String[]{activeWeeklyId, activeMonthlyId, activeSixMonthlyId, activeTwelveMonthlyId}) {
            if (id != null && !id.isEmpty()) {
                ids.add(id);
            }
        }
        ids.addAll(inactiveWeeklyIds);
        ids.addAll(inactiveMonthlyIds);
        ids.addAll(inactiveSixMonthIds);
        ids.addAll(inactiveTwelveMonthIds);
        return ids;
    }

    public void queryInApp() {
        // With INITIAL_SYNC the details are stored but the listener is not called.
        queryProductDetails(BillingClient.ProductType.INAPP, Collections.singletonList(activeAdFreeId), false, BillingSource.INITIAL_SYNC, null);
    }

    public void querySubscriptions() {
        queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds(), false, BillingSource.INITIAL_SYNC, null);
    }

    /** Loads the details of the app's products, then tells the listener; syncPurchase is handed back. */
    public void queryProductDetails(boolean syncPurchase, BillingSource source) {
        isSyncing = true;
        if (queryInventoryType.equals(subsType)) {
            queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds(), syncPurchase, source, null);
        } else if (queryInventoryType.equals(inAppType)) {
            queryProductDetails(BillingClient.ProductType.INAPP, Collections.singletonList(activeAdFreeId), syncPurchase, source, null);
        } else {
            // In-app runs first and its success starts the subscription query, so the listener
            // hears once, after both; an in-app failure ends the chain.
            queryProductDetails(BillingClient.ProductType.INAPP, Collections.singletonList(activeAdFreeId), syncPurchase, source,
                    () -> queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds(), syncPurchase, source, null));
        }
    }

    /**
     * Null or empty ids are skipped; next, when given, runs in place of the listener callback and
     * keeps isSyncing set.
     */
    private void queryProductDetails(String type, List<String> ids, boolean syncPurchase, BillingSource source, Runnable next) {
        connect(() -> {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : ids) {
                if (id != null && !id.isEmpty()) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
                }
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (billingResult, list) -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    isSyncing = false;
                    if (listener != null) {
                        listener.onProductDetailsFailed(billingResult, billingResult.getDebugMessage(), source);
                    }
                    return;
                }
                // The list is read only after an OK code; each entry replaces any earlier one with
                // the same id.
                for (ProductDetails details : list) {
                    productDetails.put(details.getProductId(), new ProductDetailsItem(details));
                }
                processStatus = true;
                if (next != null) {
                    next.run();
                    return;
                }
                isSyncing = false;
                // The listener gets a copy of all details loaded so far, not only this query's.
                if (listener != null && source != BillingSource.INITIAL_SYNC) {
                    listener.onProductDetailsResponse(new ArrayList<>(productDetails.values()), source, syncPurchase);
                }
            });
        }, source);
    }

    public void queryPurchases(boolean showProgress, BillingError pendingAction, BillingSource source) {
        // Kept so a disconnect during this query reports which step to retry.
        pendingError = pendingAction;
        queryPurchases(showProgress, source);
    }

    /** Queries what the user owns (in-app and subscriptions) and hands the list to the listener. */
    public void queryPurchases(boolean showProgress, BillingSource source) {
        if (showProgress) {
            showProgress();
        }
        // In-app purchases are fetched first and the subscription query starts only from an OK
        // answer, so one failure ends the whole call.
        connect(() -> client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (inAppResult, inAppList) -> {
            if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                onQueryFailed(inAppResult, source);
                return;
            }
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subsList) -> {
                if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    onQueryFailed(subsResult, source);
                    return;
                }
                // In-app purchases followed by subscriptions.
                List<Purchase> all = new ArrayList<>(inAppList);
                all.addAll(subsList);
                // Cleared and refilled inside one synchronized block so a reader that locks the
                // list never sees it half filled.
                synchronized (purchases) {
                    purchases.clear();
                    purchases.addAll(all);
                }
                dismissProgress();
                pendingError = null;
                if (listener != null) {
                    listener.onQueryPurchasesResponse(all, source);
                }
            });
        }), source);
    }

    /**
     * Reported with failType 1, the purchase-query case; pendingError stays set.
     */
    private void onQueryFailed(BillingResult result, BillingSource source) {
        dismissProgress();
        if (listener != null) {
            listener.onQueryPurchasesFailed(result.getResponseCode(), result.getDebugMessage(), 1, source);
        }
    }

    /** Starts the store's purchase flow for productId; an upgrade from oldProductId passes the old purchase token. */
    public void launchPurchaseFlow(Activity activity, String type, String productId, String oldProductId, String oldPurchaseToken, BillingSource source, OfferType offerType) {
        // Stored before connecting so onPurchasesUpdated reports with this type and source and a
        // retry can rebuild the call.
        this.activity = activity;
        this.productType = type;
        this.purchaseSource = source;
        this.lastPurchaseFlow = new Object[]{activity, type, productId, oldProductId, oldPurchaseToken, source, offerType};
        connect(() -> {
            // Details must already be loaded; an unknown id ends with the restore-or-try-again
            // text and no store screen.
            ProductDetailsItem item = productDetails.get(productId);
            if (item == null) {
                if (listener != null) {
                    listener.onPurchaseFlowLaunchingFailed(restoreTryAgainText, source);
                }
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item.productDetails);
            // Any offer type but ONE_TIME sends the base plan's offer token when the item has a
            // base plan.
            if (offerType != OfferType.ONE_TIME && item.getBasePlan() != null) {
                params.setOfferToken(item.getBasePlan().getOfferToken());
            }
            BillingFlowParams.Builder flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build()));
            // An upgrade is sent only with a different, non-empty old id and a non-empty old
            // token; otherwise this is a plain purchase.
            if (oldProductId != null && !oldProductId.isEmpty() && !oldProductId.equals(productId) && oldPurchaseToken != null && !oldPurchaseToken.isEmpty()) {
                flow.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldPurchaseToken).build());
            }
            isLaunching = true;
            // The result only says whether the store screen opened; the purchase outcome comes
            // later through onPurchasesUpdated.
            BillingResult result = client.launchBillingFlow(activity, flow.build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                isLaunching = false;
                if (listener != null) {
                    listener.onPurchaseFlowLaunchingFailed(result.getDebugMessage(), source);
                }
            }
        }, source);
    }

    /** Retries the last subscription purchase flow. */
    public void launchSubscription(boolean retry, BillingSource source) {
        // Replays only when retry is true and the saved flow was a subscription, using the new
        // source.
        if (retry && lastPurchaseFlow != null && BillingClient.ProductType.SUBS.equals(lastPurchaseFlow[1])) {
            relaunch(source);
        }
    }

    /** Retries the last in-app purchase flow. */
    public void launchPurchase(boolean retry, BillingSource source) {
        if (retry && lastPurchaseFlow != null && BillingClient.ProductType.INAPP.equals(lastPurchaseFlow[1])) {
            relaunch(source);
        }
    }

    private void relaunch(BillingSource source) {
        Object[] f = lastPurchaseFlow;
        // Indexes match the array built in launchPurchaseFlow; index 5, the old source, gives way
        // to the new one.
        launchPurchaseFlow((Activity) f[0], (String) f[1], (String) f[2], (String) f[3], (String) f[4], source, (OfferType) f[6]);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Any non-OK answer, a user cancel included, leaves purchases empty and is passed on as a
        // failure by processPurchases.
        isLaunching = false;
        lastResult = billingResult;
        synchronized (purchases) {
            purchases.clear();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                purchases.addAll(list);
            }
        }
        // Hands over the shared list itself; processPurchases copies it for the listener.
        processPurchases(productDetails, productType, lastResult, purchases, purchaseSource);
    }

    /** Acknowledges new purchases and reports the result of a purchase flow to the listener. */
    public void processPurchases(HashMap<String, ProductDetailsItem> details, String type, BillingResult result, List<Purchase> list, BillingSource source) {
        // With no listener nothing is acknowledged either.
        if (listener == null) {
            return;
        }
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Sent with failType 0, the purchase-flow case.
            listener.onQueryPurchasesFailed(result.getResponseCode(), result.getDebugMessage(), 0, source);
            return;
        }
        for (Purchase purchase : list) {
            // Only purchased, unacknowledged items are acknowledged; pending ones are left, and
            // the acknowledge answer is not examined.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> {
                });
            }
        }
        // A copy, so the listener keeps it after a later update clears purchases.
        listener.onQueryPurchasesResponse(new ArrayList<>(list), source);
    }

    /** Tells the user that a payment is still pending and offers the store's page for it. */
    public void handlePendingPurchase(Purchase purchase) {
        // Skipped while another pending dialog is open; the dialog's dismiss listener clears the
        // flag.
        if (!isValid(activity) || dialogVisible) {
            return;
        }
        dialogVisible = true;
        // First product of the purchase, or empty when it lists none.
        String productId = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
        // An auto-renewing purchase opens the store's subscription page for this product and
        // package; any other opens the order history.
        String url = purchase.isAutoRenewing()
                ? "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + activity.getPackageName()
                : "https://play.google.com/store/account/orderhistory";
        showStoreDialog(pendingDialogTitle, pendingDialogMessage, url, true);
    }

    /** More than one plan is paid at once: offers the store's subscription page to cancel one. */
    public void showMultiplePaymentDialog() {
        if (!isValid(activity) || isDialogShown) {
            return;
        }
        isDialogShown = true;
        showStoreDialog(appName, activity.getString(R.string.multiple_payment_dialog_msg), "https://play.google.com/store/account/subscriptions", false);
    }

    /**
     * OK opens url in a viewing app, with a toast when none can; pending decides which of the two
     * flags the dismiss resets.
     */
    private void showStoreDialog(String title, String text, String url, boolean pending) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.general_ok, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Throwable th) {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (pending) {
                        dialogVisible = false;
                    } else {
                        isDialogShown = false;
                    }
                })
                .show();
    }
}
