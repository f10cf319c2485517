/*
 * Three kinds of offer: an offer plan, a base plan, or a one-time purchase.
 */
package unnamed;

public enum OfferType {
    OFFER_PLAN,
    BASE_PLAN,
    ONE_TIME,
}
