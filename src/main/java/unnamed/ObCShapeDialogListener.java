/*
 * Handles the shape-crop screen's dialog buttons and its dismissal. The negative button only
 * cancels the dialog, while the positive one cancels it and opens the system app-details settings
 * page for this package. Dismissal is passed on to the activity's handleDismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ObCShapeDialogListener implements ImageEventListener, DialogActionListener {
    public final ObCShapeMainActivity activity;

    public ObCShapeDialogListener(ObCShapeMainActivity obCShapeMainActivity) {
        this.activity = obCShapeMainActivity;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i) {
        ObCShapeMainActivity obCShapeMainActivity = this.activity;

        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other value, such
        // as the neutral button, does nothing.
        switch (i) {
            case -2:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                }
                return;
            case -1:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }

                try {
                    // open the app's system settings page
                    if (AppUtils.isContextValid(obCShapeMainActivity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", obCShapeMainActivity.getPackageName(), null));
                        // Request code 123 comes back to the activity's onActivityResult; any
                        // Throwable while starting the page is printed and swallowed, so the click
                        // does not crash.
                        obCShapeMainActivity.startActivityForResult(intent, 123);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onDismissed() {
        int i = ObCShapeMainActivity.stateFlag;
        activity.handleDismiss();
    }
}
