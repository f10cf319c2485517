/*
 * Groups the sheet's root layout and its child views into one holder filled once by the
 * constructor; every field is final, so the references never change after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of text_theme_bottom_sheet_dialog.
 */
public final class TextThemeBottomSheetDialogBinding {
    public final RelativeLayout root;
    public final LinearLayout anchorView;
    public final View bannerAdView;
    public final TextView btnClose;
    public final FrameLayout fragHostTextPattern;

    /**
     * Each argument is stored exactly as given, with no null checks.
     */
    public TextThemeBottomSheetDialogBinding(RelativeLayout root, LinearLayout anchorView, View bannerAdView,
                                             TextView btnClose, FrameLayout fragHostTextPattern) {
        this.root = root;
        this.anchorView = anchorView;
        this.bannerAdView = bannerAdView;
        this.btnClose = btnClose;
        this.fragHostTextPattern = fragHostTextPattern;
    }
}
