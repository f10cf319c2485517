/*
 * Handles the back key for several editor dialogs and reacts only when the key is released, so
 * each press acts once. Kind 0 returns after dismissDialog. Kinds 2 and 3 close a showing popup
 * and keep the dialog open. Kind 1, kinds 2 and 3 with no popup, and unknown kinds cast the owner
 * to DialogFragment and dismiss it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back key of the editor's dialogs. The kind picks the owner: 0 TextInputDialogFragment (closes
 * through dismissDialog), 1 BottomSheetInfoFragment, 2 TextLinkOptionFragment, 3
 * LinkOptionFragment. The link panels first close an open link-type popup; otherwise the dialog is
 * dismissed.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final Object owner;
    public final int kind;

    public DialogBackKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys and the key-down event return false, so the dialog's own handling still runs
        // for them.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        switch (kind) {
            case 0:
                ((TextInputDialogFragment) owner).dismissDialog();
                return true;
            case 2: {
                TextLinkOptionFragment fragment = (TextLinkOptionFragment) owner;
                if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                    TextLinkOptionFragment.dismissPopup(fragment.popupWindow);
                    // Consuming the press here means this back closes only the popup, not the
                    // dialog.
                    return true;
                }
                break;
            }
            case 3: {
                LinkOptionFragment fragment = (LinkOptionFragment) owner;
                if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                    LinkOptionFragment.dismissPopup(fragment.popupWindow);
                    return true;
                }
                break;
            }
            default:
                break;
        }
        ((DialogFragment) owner).dismiss();
        // True marks the back press as consumed.
        return true;
    }
}
