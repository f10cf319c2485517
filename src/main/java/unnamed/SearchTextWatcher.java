package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text of a search field; kind picks the screen. 0: category list, filters the grid as the user
 * types. 1: template search, shows the clear button while there is text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                CategoryListFragment fragment = (CategoryListFragment) target;
                fragment.searchText = s.toString();
                if (fragment.adapter != null) {
                    fragment.adapter.filter(fragment.searchText);
                }
                break;
            }
            case 1: {
                SearchTagFragment fragment = (SearchTagFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.btnClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
