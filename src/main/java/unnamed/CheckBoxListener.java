package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * A "don't show again" box of a dialog, by kind: 1 is the link dialog shown before a save (the
 * dialog keeps showing while the box is unticked).
 */
public final class CheckBoxListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            AppStateManager appState = AppStateManager.getPendingList();
            ((SharedPreferences.Editor) appState.primary).putBoolean("is_link_dialog_show", !checkBox.isChecked());
            ((SharedPreferences.Editor) appState.primary).commit();
        }
    }
}
