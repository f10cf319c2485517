// Stand-in for Google Play Billing's com.android.billingclient.api.QueryPurchasesParams (library not served).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * A missing product type is accepted here, but Play Billing's build() rejects it.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
