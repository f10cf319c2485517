package unnamed;

/**
 * The billing step that failed and is retried from the premium screen's snackbar. ClickDispatcher
 * switches on ordinal(), so the order matters.
 */
public enum BillingError {
    LAUNCH_SUBSCRIPTION,
    LAUNCH_PURCHASE,
    QUERY_PURCHASE,
    IN_APP_PURCHASE,
    MANAGE_SUBSCRIPTION,
    QUERY_INVENTORY,
}
