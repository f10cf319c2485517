package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * A product from the store with the prices the premium screen shows.
 */
public class ProductDetailsItem {
    public final ProductDetails productDetails;

    public ProductDetailsItem(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    /** The price of an in-app product, or null for a subscription. */
    public PriceDetails getOneTimeOffer() {
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
        if (offer == null) {
            return null;
        }
        return new PriceDetails(offer.getFormattedPrice(), offer.getPriceAmountMicros(), offer.getPriceCurrencyCode());
    }

    /** The base plan of a subscription (the offer without an offer id), or null. */
    public ProductDetails.SubscriptionOfferDetails getBasePlan() {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null) {
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                return offer;
            }
        }
        return null;
    }

    /** The recurring price of the base plan, or null. */
    public PriceDetails getBasePlanPrice() {
        ProductDetails.SubscriptionOfferDetails basePlan = getBasePlan();
        if (basePlan == null) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = basePlan.getPricingPhases().getPricingPhaseList();
        if (phases.isEmpty()) {
            return null;
        }
        ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
        return new PriceDetails(phase.getFormattedPrice(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode());
    }

    @Override
    public String toString() {
        return productDetails.toString();
    }
}
