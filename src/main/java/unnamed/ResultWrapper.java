/*
 * One instance serves as both the location task's completion listener and the permission dialog's
 * click handler for a single LocationPickerFragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * For the location picker: takes the last known location (then handled on the main thread), and
 * answers the location-permission dialog (settings or leave).
 */
public final class ResultWrapper implements OnCompleteListener<Location>, DialogActionListener {
    public final LocationPickerFragment fragment;
    public Location result;

    public ResultWrapper(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // A failed task stores null, so the posted handler must cope with a missing location.
        result = task.isSuccessful() ? task.getResult() : null;
        // result is written before the post, so SwitchRunnable kind 19 reads it on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, 19));
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LocationPickerFragment.openAppSettings(fragment);
        } else if (AppUtils.isActivityAlive(fragment.baseActivity)) {
            fragment.baseActivity.finish();
        }
    }
}
