/*
 * Sends each switch change to the SettingFragment handler chosen by kind.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The settings screen's switches: 0 snapping, 1 grid lines, 2 haptic, 3 safe area, 4 notifications
 * (once they are on, the exact-alarm permission is asked for).
 */
public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    public final int kind;

    public SettingCheckedListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Cases 0 to 3 pass only the fragment, not isChecked, and run on every change in either
        // direction.
        switch (kind) {
            case 0:
                SettingFragment.onSnappingChanged(fragment);
                break;
            case 1:
                SettingFragment.onGridLinesChanged(fragment);
                break;
            case 2:
                SettingFragment.onHapticChanged(fragment);
                break;
            case 3:
                SettingFragment.onSafeAreaChanged(fragment);
                break;
            // Any kind other than 0 to 3 ends here. Switching off does nothing; only switching on
            // opens the alarm permission dialog.
            default:
                if (isChecked) {
                    SettingFragment.showAlarmPermissionDialog(fragment);
                }
                break;
        }
    }
}
