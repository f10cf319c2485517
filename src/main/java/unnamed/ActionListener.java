package unnamed;

/**
 * Told that an action failed: its error code and message.
 */
public interface ActionListener {
    void onError(int code, String message);
}
