package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Answers of AppUpdateManager.getAppUpdateInfo: 0 the first check, 2 on resume during an immediate
 * update (it is resumed), 3 on resume during a flexible update (a finished download is offered for
 * install).
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateHelper helper;
    public final int kind;

    public UpdateSuccessListener(AppUpdateHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        switch (kind) {
            case 2:
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    helper.startUpdate(info);
                }
                break;
            case 3:
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    helper.showDownloadedMessage();
                }
                break;
            default:
                helper.onUpdateInfo(info);
                break;
        }
    }
}
