package unnamed;

/**
 * Small string and display helpers shared by many screens.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Appends the two parts to the given builder and returns the whole text.
     */
    public static String joinPath(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
