/*
 * Saves the checkbox state to shared preferences on every change, whatever the kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * The exact-alarm dialog's "don't ask again" box: kept in prefs under is_alarm_permission_dialog_show.
 */
public final class AlarmDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public AlarmDialogCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // store.primary must be a SharedPreferences.Editor or the cast throws. commit writes
        // synchronously on the calling thread, so the value is stored before the listener returns.
        AppStateManager store = AppStateManager.getPendingList();
        ((SharedPreferences.Editor) store.primary).putBoolean("is_alarm_permission_dialog_show", isChecked);
        ((SharedPreferences.Editor) store.primary).commit();
    }
}
