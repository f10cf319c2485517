package unnamed;

/**
 * Told that a confirmation dialog's positive button was pressed for a value (TaggedPair's other
 * types).
 */
public interface ConfirmationHost {
    void onConfirm(String value, boolean confirmed);
}
