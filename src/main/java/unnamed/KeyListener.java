package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on a rating dialog of ShareImgActivity: kinds 0 (prompt on resume) and 1 (rate button)
 * close the dialog when back is released.
 */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final Object owner;
    public final RatingDialog ratingDialog;
    public final int kind;

    public KeyListener(Object owner, RatingDialog ratingDialog, int kind) {
        this.owner = owner;
        this.ratingDialog = ratingDialog;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
