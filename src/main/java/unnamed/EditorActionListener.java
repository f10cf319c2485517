package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard action of a search field; kind picks the screen. 0: category list, closes the
 * keyboard. 1: template search, searches the typed text. 2: location picker, searches places.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        switch (kind) {
            case 0: {
                CategoryListFragment fragment = (CategoryListFragment) target;
                ActivityUtils.hideKeyboard(fragment.activity);
                return true;
            }
            case 1: {
                SearchTagFragment fragment = (SearchTagFragment) target;
                String text = v.getText().toString().trim();
                if (!text.isEmpty()) {
                    fragment.performSearch(text);
                    fragment.dismissSuggestions();
                    fragment.hideKeyboard();
                }
                return true;
            }
            case 2: {
                // Location picker: the typed place is searched around the map centre.
                LocationPickerFragment fragment = (LocationPickerFragment) target;
                String text = v.getText().toString().trim();
                if (!text.isEmpty()) {
                    fragment.searchPlaces(text);
                }
                fragment.hideKeyboard();
                return true;
            }
            default:
                return false;
        }
    }
}
