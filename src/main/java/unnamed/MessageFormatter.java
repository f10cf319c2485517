package unnamed;

/**
 * Joins a message and the value it is about, e.g. "Unknown URI " + uri.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, Object value) {
        return message + value;
    }
}
