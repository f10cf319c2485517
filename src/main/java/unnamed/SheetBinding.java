/*
 * Keeps the sheet's views exactly as the caller passes them; the constructor stores each argument
 * and looks nothing up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of graphic_bottom_sheet_dialog (the graphics and shapes sheet).
 */
public final class SheetBinding {
    public final RelativeLayout root;
    public final LinearLayout anchorView;
    /**
     * bannerAdView is only a View, unlike the typed fields around it, so any container type fits.
     */
    public final View bannerAdView;
    public final ShapeableImageView backButton;
    public final TextView closeButton;
    public final ImageView searchButton;
    public final FrameLayout fragHostContainer;
    public final TextView titleView;

    /**
     * Two parameters share the TextView type (closeButton and titleView), so passing them in
     * swapped order still compiles.
     */
    public SheetBinding(RelativeLayout root, LinearLayout anchorView, View bannerAdView, ShapeableImageView backButton,
                        TextView closeButton, ImageView searchButton, FrameLayout fragHostContainer, TextView titleView) {
        this.root = root;
        this.anchorView = anchorView;
        this.bannerAdView = bannerAdView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.searchButton = searchButton;
        this.fragHostContainer = fragHostContainer;
        this.titleView = titleView;
    }
}
