package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the my-design message dialogs, by kind: 28 the "saved to gallery" dialog, 29 the
 * error dialog. Both only inform, so any button closes the dialog.
 */
public final class MultiIconEvent implements DialogActionListener {
    /**
     * Shared instance (kind 26) that the selection border creates on its first snap.
     */
    public static MultiIconEvent instance;

    public final int kind;

    public MultiIconEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 28:
            case 29:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
