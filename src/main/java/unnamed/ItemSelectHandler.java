package unnamed;

/**
 * Selection handler the filter adapter of BackgroundFilterFragment is given; its callers use no member of it.
 */
public final class ItemSelectHandler {
}
