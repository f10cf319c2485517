package unnamed;

/**
 * Marks the size sheet that a ratio list reports its selected size to.
 */
public interface SizeSheetCallbacks {
}
