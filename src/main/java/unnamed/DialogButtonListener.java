package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog button that only closes its dialog (kind 1: "cancel" of the high-contrast text notice).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
