/*
 * checkUpdate stores the activity and request code, drops a listener left by an earlier flexible
 * update, creates a fresh manager and requests the update info with an UpdateSuccessListener.
 * onUpdateInfo compares the installed version code with the two thresholds, records the chosen
 * type and starts the Play flow. The flow's result comes back to the activity under requestCode. A
 * flexible update also registers a listener that shows the restart snackbar once the download is
 * finished.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play in-app update: an app older than forceVersionCode gets the immediate (blocking) update, one
 * older than recommendedVersionCode the flexible one, which offers a restart once downloaded. Both
 * codes come from Remote Config (update_force_version_code, update_recommended_version_code).
 */
public class AppUpdateHelper {
    public static final int REQUEST_CODE = 1001;
    private static AppUpdateHelper instance;
    public Activity activity;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public UpdateCallback callback;
    /**
     * -1 until onUpdateInfo picks IMMEDIATE or FLEXIBLE.
     */
    public int updateType = -1;
    public int updatePriority;
    public int forceVersionCode;
    public int recommendedVersionCode;
    /**
     * Text of the restart snackbar; it stays empty unless a caller sets it.
     */
    public String downloadedMessage = "";
    public int requestCode = REQUEST_CODE;

    public static AppUpdateHelper getInstance() {
        if (instance == null) {
            instance = new AppUpdateHelper();
        }
        return instance;
    }

    /**
     * Checked before the activity is used, because the update info arrives asynchronously and the
     * screen may be gone by then.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void checkUpdate(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        // Unregistering the old listener keeps repeated checks from stacking listeners that would
        // each show the snackbar.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
            installStateListener = null;
        }
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 0));
    }

    public long getVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable version counts as 0, which is below any positive threshold.
            return 0;
        }
    }

    /** Picks the update type for an available update from the two version codes, and starts it. */
    public void onUpdateInfo(AppUpdateInfo info) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !isActivityValid(activity)) {
            return;
        }
        long versionCode = getVersionCode();
        // With force 42 and recommended 45: an installed 40 gets IMMEDIATE, 43 gets FLEXIBLE, and
        // 46 gets nothing. When IMMEDIATE is not allowed, the check falls through to the flexible
        // one.
        if (versionCode < forceVersionCode && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updateType = AppUpdateType.IMMEDIATE;
        } else if (versionCode < recommendedVersionCode && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            updateType = AppUpdateType.FLEXIBLE;
            // Registered before the flow starts, so the DOWNLOADED state is not missed.
            installStateListener = state -> {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    showDownloadedMessage();
                }
            };
            appUpdateManager.registerListener(installStateListener);
        } else {
            return;
        }
        startUpdate(info);
    }

    public void startUpdate(AppUpdateInfo info) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, updateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged; no retry follows.
            e.printStackTrace();
        }
    }

    /** Tells that the flexible update is downloaded and offers to install it (the app restarts). */
    public void showDownloadedMessage() {
        if (!isActivityValid(activity)) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(root, downloadedMessage, Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded update, which restarts the app.
        snackbar.setAction("Restart", v -> appUpdateManager.completeUpdate());
        snackbar.show();
    }
}
