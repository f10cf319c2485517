package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of add_text_bottom_sheet_dialog, the add-text sheet: its list, states and banner.
 */
public final class BottomSheetBinding {
    public final RelativeLayout rootView;
    /** The root view again, under its id (rootLayout). */
    public final RelativeLayout rootLayout;
    public final LinearLayout anchorView;
    public final View bannerAdView;
    public final ShapeableImageView btnBack;
    public final TextView btnClose;
    public final RelativeLayout emptyView;
    public final RelativeLayout errorView;
    public final FrameLayout fragHost;
    public final RecyclerView rvAddText;
    public final CoordinatorLayout snkView;
    public final TextView tvTitle;
    public final TextView txtProgressIndicator;
    // A text input of the sheet, when it has one (ViewClickDispatcher kind 2 resets it): the
    // field, its clear and apply buttons and the hint shown while it is empty.
    public android.widget.EditText editText;
    public View clearButton;
    public View applyButton;
    public View emptyHint;

    public BottomSheetBinding(RelativeLayout rootView, LinearLayout anchorView, View bannerAdView, ShapeableImageView btnBack,
                              TextView btnClose, RelativeLayout emptyView, RelativeLayout errorView, FrameLayout fragHost,
                              RecyclerView rvAddText, CoordinatorLayout snkView, TextView tvTitle, TextView txtProgressIndicator) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.anchorView = anchorView;
        this.bannerAdView = bannerAdView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.fragHost = fragHost;
        this.rvAddText = rvAddText;
        this.snkView = snkView;
        this.tvTitle = tvTitle;
        this.txtProgressIndicator = txtProgressIndicator;
    }
}
