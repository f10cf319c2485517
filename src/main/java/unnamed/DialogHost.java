package unnamed;

/**
 * The texture list's "get more" row (PatternOptionListener.onClickThrottled) under the name
 * CallbackRouter gives it, which opens the more-textures dialog, and that dialog's dismissal.
 */
public interface DialogHost extends PatternOptionListener {
    void onShowDialogRequested();

    void onDismiss();

    @Override
    default void onClickThrottled() {
        onShowDialogRequested();
    }
}
