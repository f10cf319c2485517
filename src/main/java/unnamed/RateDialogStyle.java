package unnamed;

/**
 * Look of the rating prompt: a bottom sheet with stars, or the "we hope you like it" sheet.
 */
public enum RateDialogStyle {
    BOTTOM_RATEING,
    HOPE_RATING,
}
