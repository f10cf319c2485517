package unnamed;

/**
 * Told when the shape crop could not save its result: the failure code and its message.
 */
public interface ResultListener {
    void onSaveFailed(int code, String message);
}
