package unnamed;

import android.view.View;

/**
 * Buttons of the settings screen's exact-alarm dialog: 0 "No" and 1 close dismiss it, 2 "Yes" also
 * opens the system's exact-alarm setting.
 */
public final class AlarmDialogClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public AlarmDialogClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        if (kind == 2) {
            SettingFragment.openExactAlarmSettings(fragment);
        }
    }
}
