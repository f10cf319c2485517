package unnamed;

/**
 * Told how a rating prompt goes: shown, hidden, dismissed or cancelled (the home screen's
 * "press back again to exit" hangs on these), a rating submitted (onUpdate), the hope-rating sheet
 * taken up (notifyListener), the review request given up (onCancel). Every method has an empty
 * default, so a listener overrides only the events it needs.
 */
public interface UpdateListener {
    default void onShown() {
    }

    default void onHidden() {
    }

    default void onDismissed() {
    }

    default void onCancelled() {
    }

    default void onUpdate() {
    }

    default void notifyListener() {
    }

    default void onCancel() {
    }
}
