package unnamed;

/**
 * The picker could not start (no camera app, no writable folder).
 */
public class PickerException extends RuntimeException {
    public PickerException(String message, Throwable cause) {
        super(message, cause);
    }
}
