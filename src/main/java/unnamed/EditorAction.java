/*
 * Handles a button of the editor's permission prompt: the dialog, when given, is cancelled first,
 * and only the positive button goes on to launch a settings screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The editor's "permission needed" prompt (kind 1): positive opens this app's system settings page
 * with request code 123, negative only cancels.
 */
public final class EditorAction implements DialogActionListener {
    public final EditorFragment fragment;
    public final int kind;

    public EditorAction(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                // Skips the launch when the fragment's activity is not usable, since its package
                // name is read next.
                if (AppUtils.isContextValid(fragment.activity)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                    // Started through the fragment, so the result comes back to the fragment's
                    // onActivityResult with this request code.
                    fragment.startActivityForResult(intent, 123);
                }
            } catch (Throwable th) {
                // Any failure to build or start the intent is only logged, and the dialog is
                // already closed.
                th.printStackTrace();
            }
        }
    }
}
