package unnamed;

/**
 * The texture list's "get more" row (ProgressListener4.onClickThrottled) under the name
 * CallbackRouter gives it, which opens the more-textures dialog, and that dialog's dismissal.
 */
public interface DialogHost extends ProgressListener4 {
    void onShowDialogRequested();

    void onDismiss();

    @Override
    default void onClickThrottled() {
        onShowDialogRequested();
    }
}
