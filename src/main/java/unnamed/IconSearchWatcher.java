/*
 * Drives the icon picker's search box as a TextWatcher and acts only in onTextChanged. Mode 0 just
 * clears the activity's pendingQuery when the text turns blank. Every other mode restyles the box,
 * saves the text, restarts a 2000 ms delayed run of the activity's searchRunnable, filters the
 * full icon list by name, switches between the empty message and the list, and hands the result to
 * iconAdapter. All the state it reads and writes sits in the activity's own fields.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;

public final class IconSearchWatcher implements TextWatcher {
    /**
     * 0 selects the blank-text tracking only; any other value runs the full live search.
     */
    public final int mode;
    public final ObIconsPickerIconsActivity activity;

    public IconSearchWatcher(ObIconsPickerIconsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        int i2 = mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        View view;
        View view2;
        View view3;
        View view4;
        ObIconsPickerIconsActivity obIconsPickerIconsActivity = this.activity;
        switch (mode) {
            case 0:
                // Only non-null text that trims to empty clears pendingQuery; for example "  "
                // clears it, while "a" leaves it unchanged.
                if (charSequence != null && charSequence.toString().trim().isEmpty()) {
                    obIconsPickerIconsActivity.pendingQuery = "";
                    break;
                }
                break;
            default:
                // Length counts spaces too, so "  " gets the selected border and the clear button,
                // not the idle look.
                int length = charSequence.length();
                String str = "";
                if (length > 0) {
                    View view5 = obIconsPickerIconsActivity.searchBorderView;
                    // All three views must exist; if any one is null, none of them is restyled.
                    if (view5 != null && (view3 = obIconsPickerIconsActivity.clearSearchButton) != null && (view4 = obIconsPickerIconsActivity.searchIconView) != null) {
                        view5.setBackground(ContextCompat.getDrawable(obIconsPickerIconsActivity, R.drawable.ob_icon_picker_search_square_border_selected));
                        view3.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.GONE);
                    }
                } else {
                    int i12 = ObIconsPickerIconsActivity.stateFlag;
                    // hide the keyboard once the search box is cleared
                    if (AppUtils.isActivityAlive(obIconsPickerIconsActivity) && obIconsPickerIconsActivity.searchEditText != null) {
                        ((InputMethodManager) obIconsPickerIconsActivity.getApplicationContext().getSystemService("input_method"))
                                .hideSoftInputFromWindow(obIconsPickerIconsActivity.searchEditText.getWindowToken(), 0);
                    }
                    View view6 = obIconsPickerIconsActivity.searchBorderView;
                    if (view6 != null && (view = obIconsPickerIconsActivity.clearSearchButton) != null && (view2 = obIconsPickerIconsActivity.searchIconView) != null) {
                        view6.setBackground(ContextCompat.getDrawable(obIconsPickerIconsActivity, R.drawable.ob_icon_picker_search_square_border));
                        view.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                obIconsPickerIconsActivity.searchText = charSequence.toString();
                // new Handler() binds to the calling thread's Looper, which is the UI thread for
                // text callbacks.
                if (obIconsPickerIconsActivity.searchHandler == null) {
                    obIconsPickerIconsActivity.searchHandler = new Handler();
                }
                // Removing the pending runnable first makes this a debounce: typing "c", "ca",
                // "car" within 2000 ms leaves only the run queued after "car".
                obIconsPickerIconsActivity.searchHandler.removeCallbacks(obIconsPickerIconsActivity.searchRunnable);
                // skipSearchDelay suppresses the delayed search for this one change only, because
                // it is cleared right after.
                if (!obIconsPickerIconsActivity.skipSearchDelay) {
                    if (obIconsPickerIconsActivity.searchHandler == null) {
                        obIconsPickerIconsActivity.searchHandler = new Handler();
                    }
                    obIconsPickerIconsActivity.searchHandler.postDelayed(obIconsPickerIconsActivity.searchRunnable, 2000L);
                }
                obIconsPickerIconsActivity.skipSearchDelay = false;
                // The raw text is kept here; both sides are lower-cased only in the comparison
                // below.
                String lowerCase = charSequence.toString();
                IconsPickerResult iconsPickerResult = new IconsPickerResult();
                for (IconItem iconItem : obIconsPickerIconsActivity.allIcons.getIconArrayList()) {
                    // Null items and unnamed icons are skipped. Matching is a case-insensitive
                    // substring test, so "Car" matches "sport car", and empty text matches every
                    // named icon because contains("") is true.
                    if (!(iconItem == null || iconItem.getIconName() == null || !iconItem.getIconName().toLowerCase().contains(lowerCase.toLowerCase()))) {
                        iconsPickerResult.getIconArrayList().add(iconItem);
                    }
                }
                // The message appends the query as " 'xyz'." and reads it from searchEditText, not
                // from charSequence.
                if (iconsPickerResult.getIconArrayList().isEmpty()) {
                    TextView textView = obIconsPickerIconsActivity.emptyMessageText;
                    if (textView != null) {
                        StringBuilder voice = new StringBuilder();
                        voice.append(" '" + obIconsPickerIconsActivity.searchEditText.getText().toString() + "'.");
                        textView.setText(obIconsPickerIconsActivity.getResources().getString(Strings.obIconsPicker_not_find) + voice);
                    }
                    View view7 = obIconsPickerIconsActivity.emptyView;
                    if (view7 != null && obIconsPickerIconsActivity.iconListView != null) {
                        view7.setVisibility(View.VISIBLE);
                        obIconsPickerIconsActivity.iconListView.setVisibility(View.GONE);
                    }
                } else {
                    View view8 = obIconsPickerIconsActivity.emptyView;
                    if (view8 != null && obIconsPickerIconsActivity.iconListView != null) {
                        view8.setVisibility(View.GONE);
                        obIconsPickerIconsActivity.iconListView.setVisibility(View.VISIBLE);
                    }
                }
                // For whitespace-only text containing a space, such as "   ", all icons are
                // appended after the name matches, and the adapter gets the list without
                // notifyDataSetChanged being called here.
                if (lowerCase.trim().length() == 0 && lowerCase.contains(" ")) {
                    iconsPickerResult.getIconArrayList().addAll(obIconsPickerIconsActivity.allIcons.getIconArrayList());
                    IconsPickerState iconsPickerState2 = obIconsPickerIconsActivity.iconAdapter;
                    if (iconsPickerState2 != null) {
                        iconsPickerState2.iconList = iconsPickerResult;
                    }
                } else {
                    IconsPickerState iconsPickerState3 = obIconsPickerIconsActivity.iconAdapter;
                    if (iconsPickerState3 != null) {
                        iconsPickerState3.iconList = iconsPickerResult;
                        iconsPickerState3.notifyDataSetChanged();
                    }
                }
                // str is "" at this point, so every search change ends with pendingQuery empty.
                obIconsPickerIconsActivity.pendingQuery = str;
                break;
        }
    }

    private void onSequenceAfter(CharSequence sequence, int i, int i2, int i3) {
    }

    private void onSequenceBefore(CharSequence sequence, int i, int i2, int i3) {
    }

    private void onEditableAfter(Editable editable) {
    }

    private void onEditableBefore(Editable editable) {
    }
}
