/*
 * One click listener type serves several controls of ObIconsPickerIconsActivity. The action
 * number, fixed at construction, chooses what a click does: clear the search text, close the
 * screen, refresh icons, run a search, start voice input, dismiss suggestions and the keyboard, or
 * move the cursor to the end of the search text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;

public final class IconPickerClickListener implements View.OnClickListener {
    public final int action;
    public final ObIconsPickerIconsActivity activity;

    public IconPickerClickListener(ObIconsPickerIconsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ObIconsPickerIconsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                if (activity.searchInput != null) {
                    // The flag is set before setText, so it is already true when text-change
                    // listeners fire for the clear.
                    activity.isSearchCleared = true;
                    activity.searchInput.setText("");
                    return;
                }
                return;
            case 1:
                activity.finish();
                return;
            case 2: {
                int pickerMode = ObIconsPickerIconsActivity.PICKER_MODE;
                activity.refreshIcons();
                return;
            }
            case 3:
                // A search runs only when both a listener and an input exist. The current text,
                // possibly empty, is passed unchanged.
                if (activity.searchListener != null && activity.searchInput != null) {
                    activity.searchListener.onSearch(activity.searchInput.getText().toString());
                    return;
                }
                return;
            case 4: {
                int pickerMode = ObIconsPickerIconsActivity.PICKER_MODE;
                activity.getClass();
                try {
                    // Voice input uses the platform speech recognizer with a free-form model, and
                    // its result comes back through onActivityResult with request code 3000. If no
                    // recognizer is available, the thrown error shows a not-supported message
                    // instead.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    activity.startActivityForResult(intent, 3000);
                    return;
                } catch (Throwable th) {
                    activity.showMessage(activity.getString(R.string.obIconsPicker_speech_not_supported));
                    th.printStackTrace();
                    return;
                }
            }
            case 5: {
                int pickerMode = ObIconsPickerIconsActivity.PICKER_MODE;
                AutoCompleteTextView searchInput = activity.searchInput;
                if (searchInput != null) {
                    searchInput.dismissDropDown();
                }
                ActivityUtils.hideKeyboard(activity);
                return;
            }
            default:
                // Any action outside 0 to 5 lands here and needs searchInput to be non-null.
                // Setting the selection at the text length puts the cursor after the last
                // character.
                activity.searchInput.setSelection(activity.searchInput.getText().length());
                return;
        }
    }
}
