// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetailsResponseListener (library not served).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
