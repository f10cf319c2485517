/*
 * Serves the template search screen in two roles. As a dialog listener it wipes the saved and
 * in-memory recent searches and hides their list. As a colour-selection listener it passes the
 * reported value to loadTemplates as a page number.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Template search: the "clear recent searches" confirmation (YES empties the recent list) and the
 * tag list's "load more" row, which asks for the given page again.
 */
public final class ClearHistoryListener implements DialogActionListener, ColorSelectionListener {
    public final SearchTagFragment fragment;

    public ClearHistoryListener(SearchTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog, int which) {
        SearchTagFragment fragment = this.fragment;
        // Only YES clears, and only while the fragment is attached to a valid activity; any other
        // button, or a detached fragment, just closes the dialog below.
        if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            // An empty string is the stored form of no history.
            AppStateManager appStateManager = AppStateManager.getPendingList();
            ((SharedPreferences.Editor) appStateManager.primary).putString("recent_history_list", "");
            ((SharedPreferences.Editor) appStateManager.primary).commit();
            fragment.recentSearches.clear();
            if (fragment.tagAdapter != null) {
                fragment.tagAdapter.notifyDataSetChanged();
            }
            fragment.binding.recentListLayout.setVisibility(View.GONE);
            fragment.binding.viewLine.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }

    @Override
    public final void onColorSelected(int page) {
        fragment.loadTemplates(page, Boolean.FALSE);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }
}
