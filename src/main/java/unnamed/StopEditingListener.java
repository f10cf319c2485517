package unnamed;

import android.content.DialogInterface;
import android.os.Build;

/**
 * The "stop editing?" prompt of a saved design: yes saves the design and leaves the editor, no
 * keeps editing.
 */
public final class StopEditingListener implements DialogActionListener {
    public final EditorFragment host;

    public StopEditingListener(EditorFragment host) {
        this.host = host;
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
        }
    }
}
