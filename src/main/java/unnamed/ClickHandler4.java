package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Button clicks of a confirm dialog; kind picks the screen. Kind 6 (ShareImgActivity, storage
 * permission denied): the positive button opens the app's settings page, whose result comes back
 * with request 200123; the negative one closes the dialog.
 */
public final class ClickHandler4 implements DialogActionListener {
    public final Object target;
    /** The target again, under the name the picked-image step (ActionRunnable2 case 2) reads. */
    public final Object fragment;
    public final int kind;

    public ClickHandler4(Object target, int kind) {
        this.target = target;
        this.fragment = target;
        this.kind = kind;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                if (dialog != null) {
                    dialog.cancel();
                }
                if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(activity)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 200123);
                }
            }
        }
    }
}
