package unnamed;

import android.content.DialogInterface;

/**
 * Button clicks of a message dialog that only informs, by kind (17: the editor's size message):
 * any button closes the dialog.
 */
public final class ConfirmDismissListener implements DialogActionListener {
    public final int kind;

    public ConfirmDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
