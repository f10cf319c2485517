package unnamed;

/**
 * The place an interstitial is shown for; each has its own ad unit and loaded ad.
 */
public enum AdTrigger {
    CARD_CLICK,
    SAVE,
    INSIDE_EDITOR,
    INTERSTITIAL_4,
    INTERSTITIAL_5,
}
