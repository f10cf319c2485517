package unnamed;

import android.content.DialogInterface;

/**
 * Receives the button clicks of a ConfirmDialogFragment2.
 */
public interface DialogActionListener {
    void onDialogClick(DialogInterface dialog, int which);
}
