package unnamed;

import android.content.DialogInterface;

/**
 * Receives the button clicks of a AlertDialogFragment.
 */
public interface DialogActionListener {
    void onDialogClick(DialogInterface dialog, int which);
}
