package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Check box listener; kind 0 is the "don't ask again" box of the home screen's exact-alarm
 * dialog, kept as is_alarm_permission_dialog_show.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                AppStateManager appStateManager = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) appStateManager.primary).putBoolean("is_alarm_permission_dialog_show", isChecked);
                ((SharedPreferences.Editor) appStateManager.primary).commit();
                break;
            }
            default:
                break;
        }
    }
}
