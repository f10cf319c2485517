/*
 * Inflates the template-card layout and looks up each required child before building the binding.
 * The lookups run in a fixed order, and missingId is set before each one, so the exception names
 * the first view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * View binding of card_sample_img, one template of a template list: the height-capped container,
 * the card kept at the template's ratio, the sample image over its placeholder and the pro badge.
 */
public final class UnitLabelBinding {
    public final View rootView;
    /**
     * These fields are typed Object, so readers must cast back to the constructor's types;
     * layoutContainer is the same object as rootView.
     */
    public Object layoutContainer;
    public Object cardView;
    public Object overlayImage;
    public Object sampleImage;
    public Object proBadge;

    public UnitLabelBinding(MaxHeightLinearLayout rootView, MyCardView cardView, ShapeableImageView overlayImage,
                            ShapeableImageView sampleImage, ShapeableImageView proBadge) {
        this.rootView = rootView;
        this.layoutContainer = rootView;
        this.cardView = cardView;
        this.overlayImage = overlayImage;
        this.sampleImage = sampleImage;
        this.proBadge = proBadge;
    }

    public static UnitLabelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false uses the parent only for layout params; the caller attaches the view.
        View view = inflater.inflate(R.layout.card_sample_img, parent, false);
        int missingId = R.id.layoutFHostFront;
        MyCardView cardView = view.findViewById(R.id.layoutFHostFront);
        if (cardView != null) {
            missingId = R.id.imgPlaceHolder;
            ShapeableImageView overlayImage = view.findViewById(R.id.imgPlaceHolder);
            if (overlayImage != null) {
                missingId = R.id.frontCard;
                ShapeableImageView sampleImage = view.findViewById(R.id.frontCard);
                if (sampleImage != null) {
                    missingId = R.id.proLabel;
                    ShapeableImageView proBadge = view.findViewById(R.id.proLabel);
                    if (proBadge != null) {
                        // The root must be a MaxHeightLinearLayout, or the cast throws.
                        return new UnitLabelBinding((MaxHeightLinearLayout) view, cardView, overlayImage, sampleImage, proBadge);
                    }
                }
            }
        }
        // If, for example, frontCard is absent, missingId still holds R.id.frontCard, and the
        // message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
