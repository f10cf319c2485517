/*
 * Closes a dialog on the back key, choosing what to close by the target's type; the key counts
 * only for kinds 0 and 3, and every other kind returns false so the key is not consumed.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back key of a dialog: kinds 0 (home rating sheet, size sheet) and 3 (rating after a purchase)
 * close the target when back is released.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final Object target;

    public BackKeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
            case 3:
                // Only the release counts, so the key-down event returns false and one press
                // closes the target once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (target instanceof DialogFragment) {
                        ((DialogFragment) target).dismissAllowingStateLoss();
                    } else if (target instanceof Dialog) {
                        ((Dialog) target).dismiss();
                    } else {
                        // A target that is neither a DialogFragment nor a Dialog falls back to the
                        // dialog that received the key.
                        dialog.dismiss();
                    }
                    // Returning true consumes the release.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
