// Stand-in for Google Play Billing's com.android.billingclient.api.AcknowledgePurchaseParams (library not served).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check is made here; the library's builder throws when no purchase token was set.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
