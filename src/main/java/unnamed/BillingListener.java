/*
 * Callbacks through which BillingManager reports every billing answer, success or failure, each
 * tagged with the BillingSource that started the call so one listener can tell a sync from a
 * restore or a purchase.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingListener {
    void onBillingClientRetryFailed(String message, BillingError billingError, BillingSource source);

    void onProductDetailsFailed(BillingResult billingResult, String message, BillingSource source);

    /**
     * syncPurchase is the flag the caller gave queryProductDetails, handed back unchanged.
     */
    void onProductDetailsResponse(List<ProductDetailsItem> productDetailsList, BillingSource source, boolean syncPurchase);

    void onPurchaseFlowLaunchingFailed(String message, BillingSource source);

    /** failType 0: connection or purchase flow, 1: purchase query. */
    void onQueryPurchasesFailed(int billingResponseCode, String message, int failType, BillingSource source);

    void onQueryPurchasesResponse(List<Purchase> purchases, BillingSource source);
}
