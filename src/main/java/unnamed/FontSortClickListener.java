/*
 * Applies one of three font sort orders chosen when the listener was built: action 0 gives the
 * default order, 1 gives A to Z, and any other value gives Z to A. Each branch sorts the popup's
 * catalog, shows the matching title, closes the popup window if one was given, and saves the
 * branch number.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class FontSortClickListener implements View.OnClickListener {
    public final int action;
    public final FontSortPopup sortPopup;
    public final PopupWindow popupWindow;

    public FontSortClickListener(FontSortPopup fontSortPopup, PopupWindow popupWindow, int action) {
        this.action = action;
        this.sortPopup = fontSortPopup;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FontSortPopup fontSortPopup = this.sortPopup;
                fontSortPopup.fontCatalog.sortDefault();
                FontCatalog fontCatalog = fontSortPopup.fontCatalog;
                fontCatalog.setSortTitle(FontPickerStrings.txt_op_default);
                PopupWindow popupWindow = this.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                DebugLog.log();
                // The value stored under "ob_font_search_filter" is the branch number, here 0.
                tracker.editor.putInt("ob_font_search_filter", 0);
                tracker.editor.commit();
                return;
            case 1:
                FontSortPopup fontSortPopup2 = this.sortPopup;
                fontSortPopup2.fontCatalog.sortAToZ();
                FontCatalog fontCatalog2 = fontSortPopup2.fontCatalog;
                fontCatalog2.setSortTitle(FontPickerStrings.txt_op_sort_AZ);
                PopupWindow popupWindow2 = this.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                AnalyticsTracker tracker2 = AnalyticsTracker.getInstance();
                DebugLog.log();
                tracker2.editor.putInt("ob_font_search_filter", 1);
                tracker2.editor.commit();
                return;
            // Every action other than 0 and 1 lands here and is saved as 2.
            default:
                FontSortPopup fontSortPopup3 = this.sortPopup;
                fontSortPopup3.fontCatalog.sortZToA();
                FontCatalog fontCatalog3 = fontSortPopup3.fontCatalog;
                fontCatalog3.setSortTitle(FontPickerStrings.txt_op_sort_ZA);
                PopupWindow popupWindow3 = this.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                AnalyticsTracker tracker3 = AnalyticsTracker.getInstance();
                DebugLog.log();
                tracker3.editor.putInt("ob_font_search_filter", 2);
                tracker3.editor.commit();
                return;
        }
    }
}
