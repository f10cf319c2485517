/*
 * Holds the views of the design options sheet as the caller passes them: the root, a close icon
 * and seven option rows. Nothing is inflated or looked up here.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of bottom_sheet_my_design: the close icon and the seven option rows.
 */
public final class BottomSheetMyDesignBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView closeButton;
    /**
     * The option rows arrive as LinearLayout but are stored as Object, so a caller must cast them
     * back before it sets listeners or visibility on them.
     */
    public final Object deleteButton;
    public final Object duplicateButton;
    public final Object previewButton;
    public final Object printButton;
    public final Object reEditButton;
    public final Object saveButton;
    public final Object shareButton;

    public BottomSheetMyDesignBinding(LinearLayout rootView, ShapeableImageView closeButton, LinearLayout deleteButton,
                                      LinearLayout duplicateButton, LinearLayout previewButton, LinearLayout printButton,
                                      LinearLayout reEditButton, LinearLayout saveButton, LinearLayout shareButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.previewButton = previewButton;
        this.printButton = printButton;
        this.reEditButton = reEditButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }
}
