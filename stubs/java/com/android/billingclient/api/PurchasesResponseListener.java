// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesResponseListener (library not served).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
