/*
 * Holds the four views of one inflated sheet layout, built once in SmartViewSheet.onCreateView;
 * the fields are final, so a new view tree needs a new binding, and any field may be null when the
 * view lookup found nothing.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of bottom_sheet_smart_view (the editor's Smart View sheet).
 */
public final class SmartViewSheetBinding {
    public final LinearLayout root;
    public final ShapeableImageView exploreButton;
    public final TextView btnClose;
    public final FrameLayout fragHostSmartView;

    public SmartViewSheetBinding(LinearLayout root, ShapeableImageView exploreButton, TextView btnClose,
                                 FrameLayout fragHostSmartView) {
        this.root = root;
        this.exploreButton = exploreButton;
        this.btnClose = btnClose;
        this.fragHostSmartView = fragHostSmartView;
    }
}
