package unnamed;

/**
 * Consent level handed to the interstitial set-up of AdManager.
 */
public enum AdConsentLevel {
    ONE, TWO, THREE, FOUR, FIVE
}
