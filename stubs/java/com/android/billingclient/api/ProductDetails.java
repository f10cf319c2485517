// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (library not served).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** An in-app product with one price. */
    public ProductDetails(String productId, String title, long priceAmountMicros, String currencyCode, String formattedPrice) {
        this.productId = productId;
        this.productType = BillingClient.ProductType.INAPP;
        this.title = title;
        // Play Billing makes ProductDetails only from store data and has no public constructor.
        // Here the price is kept in one pricing phase with an empty billing period and recurrence
        // mode 3.
        this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(new PricingPhase(formattedPrice, priceAmountMicros, currencyCode, "", 3));
        this.subscriptionOfferDetails = null;
    }

    /** A subscription with one base plan billed every billingPeriod (ISO 8601, e.g. P1W, P1M, P6M, P1Y). */
    public ProductDetails(String productId, String title, String basePlanId, String billingPeriod, long priceAmountMicros, String currencyCode, String formattedPrice) {
        this.productId = productId;
        this.productType = BillingClient.ProductType.SUBS;
        this.title = title;
        this.oneTimePurchaseOfferDetails = null;
        this.subscriptionOfferDetails = new ArrayList<>();
        List<PricingPhase> phases = new ArrayList<>();
        phases.add(new PricingPhase(formattedPrice, priceAmountMicros, currencyCode, billingPeriod, 1));
        // The offer token is built as productId:basePlanId, so product pro with plan monthly gets
        // pro:monthly. On Play the token is an opaque string issued by the store.
        this.subscriptionOfferDetails.add(new SubscriptionOfferDetails(basePlanId, null, productId + ":" + basePlanId, new PricingPhases(phases)));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is the same value as getTitle here. In Play Billing the title also carries the app's
     * name, while getName does not.
     */
    public String getName() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', title='" + title + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }

        public long getPriceAmountMicros() {
            return price.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return price.getPriceCurrencyCode();
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /**
         * This always returns a new empty list, whatever the product, whereas Play returns the
         * offer's tags.
         */
        public List<String> getOfferTags() {
            return new ArrayList<>();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int recurrenceMode;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod, int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.recurrenceMode = recurrenceMode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /**
         * This is always 0 here. Play gives the cycle count of a finite phase.
         */
        public int getBillingCycleCount() {
            return 0;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
