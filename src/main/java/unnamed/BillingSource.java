package unnamed;

/**
 * What started a billing call; listeners get it back with each answer.
 */
public enum BillingSource {
    INITIAL_SYNC,
    AUTO_SYNC,
    RESTORE,
    PURCHASE_SUBS,
    PURCHASE_IN_APP,
}
