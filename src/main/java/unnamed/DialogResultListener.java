package unnamed;

/**
 * Told which button closed a confirm dialog (DialogInterface.BUTTON_*), and when it closed.
 */
public interface DialogResultListener {
    void onConfirm(int which);

    default void onClose() {
    }
}
