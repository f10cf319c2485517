// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (library not served).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
