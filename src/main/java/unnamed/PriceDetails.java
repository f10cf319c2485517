package unnamed;

/**
 * One price of a product: the store's formatted text, the amount in micros and the currency code.
 */
public class PriceDetails {
    public String formattedPrice;
    public long priceAmountMicros;
    public String currency;

    public PriceDetails(String formattedPrice, long priceAmountMicros, String currency) {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return formattedPrice + " (" + priceAmountMicros + " " + currency + ")";
    }
}
