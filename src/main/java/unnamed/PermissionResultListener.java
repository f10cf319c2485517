/*
 * Handles the outcome of a Dexter multiple-permission request for three callers, chosen first by
 * the target's type and then by mode. An ImagePickerFragment target opens capture options when all
 * permissions are granted and shows the settings prompt on a permanent denial. Mode 0 runs the
 * main screen's notification step, and other modes save images from a folder path on the share
 * screen. Owner and target are cast to the types each branch needs, so they must be built to match
 * the mode.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;

import com.infographicmaker.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final int mode;
    public final BaseActivity owner;
    public final Object target;

    /**
     * For mode 0 the owner must be a NEWBusinessCardMainActivity and the target an Activity; for
     * other modes the owner must be a ShareImgActivity and the target the folder path String.
     */
    public PermissionResultListener(BaseActivity owner, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    /**
     * The image picker's capture choice below API 34: the capture options open once camera and
     * storage are granted; a permanent denial shows the settings prompt.
     */
    public PermissionResultListener(ImagePickerFragment picker, int mode) {
        this(null, picker, mode);
    }

    /**
     * Both branches resume the request without showing a rationale, so the mode makes no
     * difference here.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        switch (mode) {
            case 0:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        BaseActivity baseActivity = this.owner;
        Object item = this.target;
        // The type check runs before the mode check, so a picker target ignores mode; the two
        // report checks are separate ifs.
        if (item instanceof ImagePickerFragment) {
            ImagePickerFragment picker = (ImagePickerFragment) item;
            if (report.areAllPermissionsGranted()) {
                picker.showCaptureOptions();
            }
            if (report.isAnyPermissionPermanentlyDenied()) {
                ImagePickerFragment.showPermissionDialog(picker);
            }
            return;
        }
        switch (mode) {
            case 0:
                String str = NEWBusinessCardMainActivity.activityTag;
                Activity act = (Activity) item;
                if (AppUtils.isContextValid(act)) {
                    NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) baseActivity;
                    // The report is not read here; the notification permission is checked
                    // directly. If it is missing, a yes/no dialog with a TaggedPair listener
                    // tagged 24 is shown; if it is granted, showAlarmPermissionDialog runs
                    // instead.
                    if (ContextCompat.checkSelfPermission(act, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED){
                        AlertDialogFragment confirmDialogFragment = AlertDialogFragment.newDialogWithButtons(
                            mainActivity.getString(R.string.notification_dialog_title),
                            mainActivity.getString(R.string.notification_dialog_msg),
                            mainActivity.getString(R.string.notification_dialog_yes),
                            mainActivity.getString(R.string.notification_dialog_no));
                                confirmDialogFragment.listener = new TaggedPair(24, mainActivity, act);
                    if (AppUtils.isContextValid(act)){
                        Dialog dialog = confirmDialogFragment.onCreateDialog(act);
                        if (dialog != null) {
                                    dialog.show();
                                }
                        }
                    } else {
                        mainActivity.showAlarmPermissionDialog();
                    }
                }
                break;
            default:
                String str2 = ShareImgActivity.TAG;
                int i = Build.VERSION.SDK_INT;
                String path = (String) item;
                ShareImgActivity shareImgActivity = (ShareImgActivity) baseActivity;
                // On API 33 only READ_MEDIA_IMAGES is checked, the report is ignored, and 0 is
                // PERMISSION_GRANTED. Other levels use the report: all granted saves the images,
                // and a permanent denial shows the denied dialog.
                if (Build.VERSION.SDK_INT == 33) {
                    if (AppUtils.isContextValid(shareImgActivity)) {
                        if (ContextCompat.checkSelfPermission(shareImgActivity, "android.permission.READ_MEDIA_IMAGES") == 0) {
                            // getClass() dereferences the helper, so a null helper throws before
                            // the files FileManager returns for path are saved.
                            shareImgActivity.getFileHelper().getClass();
                            shareImgActivity.saveImagesToStorage(FileManager.getFilesFromFolder(path));
                            break;
                        } else {
                            ShareImgActivity.showPermissionDeniedDialog(shareImgActivity);
                        }
                    }
                } else {
                    if (report.areAllPermissionsGranted()) {
                        shareImgActivity.getFileHelper().getClass();
                        shareImgActivity.saveImagesToStorage(FileManager.getFilesFromFolder(path));
                    }
                    if (report.isAnyPermissionPermanentlyDenied() && AppUtils.isContextValid(shareImgActivity)) {
                        ShareImgActivity.showPermissionDeniedDialog(shareImgActivity);
                        break;
                    }
                }
                break;
        }
    }
}
