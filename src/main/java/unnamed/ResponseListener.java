package unnamed;

/**
 * Told how the rating dialog ended: cancelled, or confirmed.
 */
public interface ResponseListener {
    void onCancelled();

    void onConfirmed();
}
