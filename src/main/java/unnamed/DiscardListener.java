package unnamed;

import android.content.DialogInterface;
import android.os.Build;

/**
 * The draft prompt on leaving the editor: "Save as Draft" stores the card and leaves, "Discard"
 * leaves without saving, "Cancel" keeps editing.
 */
public final class DiscardListener implements DialogActionListener {
    public final EditorFragment host;
    public final int kind;

    public DiscardListener(EditorFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            host.mode = 3;
            if (Build.VERSION.SDK_INT >= 33) {
                host.showLinkDialog();
            } else {
                host.requestStoragePermission();
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE && host.activity != null) {
            host.activity.finish();
        }
    }
}
