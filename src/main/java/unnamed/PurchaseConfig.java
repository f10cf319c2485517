package unnamed;

/**
 * Debug setting of the premium screen: the key that unlocks its consume button (none here).
 */
public final class PurchaseConfig {
    public static String consumeKey = "";
}
