/*
 * Dispatches home screen clicks on a kind fixed at construction, so one class serves several
 * buttons. It works directly on the activity's public fields: the alarm dialog, the size sheet,
 * its fragment manager and the static selected tab index.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Clicks of the home screen: 0 and 1 close the exact-alarm dialog ("no", close icon), 2 opens the
 * exact-alarm setting, 3 (new design button) opens the size sheet, 4 settings, 5 premium, 6
 * shares the app.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final NEWBusinessCardMainActivity activity;

    public ActivityClickListener(NEWBusinessCardMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NEWBusinessCardMainActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1:
                // Dismisses only a dialog that is showing; when the dialog is null or hidden, the
                // click does nothing.
                if (activity.alarmPermissionDialog != null && activity.alarmPermissionDialog.isShowing()) {
                    activity.alarmPermissionDialog.dismiss();
                }
                break;
            case 2:
                if (activity.alarmPermissionDialog != null && activity.alarmPermissionDialog.isShowing()) {
                    activity.alarmPermissionDialog.dismiss();
                }
                // The exact-alarm settings action exists only from API 31, and it is skipped while
                // the activity is finishing or destroyed. The package URI opens this app's own
                // entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && AppUtils.isContextValid(activity)) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
                break;
            case 3:
                if (AppUtils.isContextValid(activity)
                        && (activity.previewFragment == null || !activity.previewFragment.isAdded())) {
                    // A static value, reset for the whole app, not only this instance.
                    NEWBusinessCardMainActivity.selectedTabIndex = -1;
                    activity.previewFragment = new SelectSizeBottomSheet();
                    activity.previewFragment.show(activity.fragmentManager, SelectSizeBottomSheet.class.getName());
                }
                break;
            case 4: {
                // Kinds 4 and 5 start the same activity and differ only in the
                // EXTRA_FRAGMENT_SIGNUP value.
                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                // Shares plain text, the store page address built from the package name, through a
                // chooser titled with home_share.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,
                        "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.home_share)));
                break;
            }
            default:
                break;
        }
    }
}
