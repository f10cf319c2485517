// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (library not served): no payment is taken, nothing is owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A local store: products come from {@link #STAND_IN_CATALOG} (empty unless filled), owned purchases from
 * {@link #STAND_IN_OWNED}. A purchase flow answers BILLING_UNAVAILABLE; only a test may set
 * {@link #standInAcceptsPayment} so that the flow grants the product.
 */
public class BillingClient {
    public static final List<ProductDetails> STAND_IN_CATALOG = new ArrayList<>();
    public static final List<Purchase> STAND_IN_OWNED = new ArrayList<>();
    /** Set by tests only. */
    public static boolean standInAcceptsPayment = false;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * The client is connected at once and OK is reported on the main looper; the library binds to
     * the Play Store service, which can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : STAND_IN_CATALOG) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : STAND_IN_OWNED) {
            for (ProductDetails details : STAND_IN_CATALOG) {
                if (purchase.getProducts().contains(details.getProductId()) && details.getProductType().equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * No purchase screen opens: unless standInAcceptsPayment is set this returns OK but sends
     * BILLING_UNAVAILABLE to the purchases listener, and when set it grants the first product at
     * once with no user step.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (!standInAcceptsPayment || params.productDetailsParamsList.isEmpty()) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.BILLING_UNAVAILABLE, "No payment can be made here"), null));
            return result(BillingResponseCode.OK, "");
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        List<Purchase> granted = new ArrayList<>();
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.STAND-IN-" + UUID.randomUUID());
            json.put("packageName", context.getPackageName());
            json.put("productIds", new JSONArray().put(details.getProductId()));
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("acknowledged", false);
            json.put("autoRenewing", ProductType.SUBS.equals(details.getProductType()));
            Purchase purchase = new Purchase(json.toString(), "");
            STAND_IN_OWNED.add(purchase);
            granted.add(purchase);
        } catch (JSONException e) {
            return result(BillingResponseCode.ERROR, e.getMessage());
        }
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), granted));
        return result(BillingResponseCode.OK, "");
    }

    /**
     * The connection state is not checked here, unlike the library, which answers
     * SERVICE_DISCONNECTED when the client is not ready.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (int i = 0; i < STAND_IN_OWNED.size(); i++) {
            Purchase purchase = STAND_IN_OWNED.get(i);
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    STAND_IN_OWNED.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ERROR, e.getMessage())));
                    return;
                }
                handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
                return;
            }
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "")));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Pending purchases stay off: the call changes nothing here, whereas the library turns on
         * support for them.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
