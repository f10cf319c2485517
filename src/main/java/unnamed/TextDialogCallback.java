package unnamed;

/**
 * Told the outcome of a text dialog: the text the user confirmed, or that the editor was dismissed.
 */
public interface TextDialogCallback {
    void onTextConfirmed(String text);

    void onDismissed();
}
