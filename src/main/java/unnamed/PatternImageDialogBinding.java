/*
 * Holds the views of the pattern image sheet, each looked up once by id from the inflated root.
 * Callers get an instance only through bind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

/**
 * View binding of dialog_pattern_image, the pattern image sheet.
 */
public final class PatternImageDialogBinding {
    public final LinearLayout anchorLayout;
    public final TextView titleText;
    public final ImageView closeButton;
    public final ShapeableImageView imageView;
    public final FrameLayout contentLayout;
    public final FrameLayout placeholderLayout;
    public final ImageView placeholderImage;
    public final TextView messageText;
    public final FrameLayout previewLayout;
    public final ShapeableImageView previewImage;
    public final FrameLayout fragmentContainer;

    private PatternImageDialogBinding(View root) {
        // The root must itself be a LinearLayout, or this cast throws ClassCastException.
        anchorLayout = (LinearLayout) root;
        titleText = root.findViewById(R.id.txtPatternTitle);
        closeButton = root.findViewById(R.id.btnPatternClose);
        // The ShapeableImageView field imageView is bound to the btnPatternBack id.
        imageView = root.findViewById(R.id.btnPatternBack);
        contentLayout = root.findViewById(R.id.layPatternContent);
        placeholderLayout = root.findViewById(R.id.layPatternPlaceholder);
        placeholderImage = root.findViewById(R.id.imgPatternPlaceholder);
        messageText = root.findViewById(R.id.txtPatternMessage);
        previewLayout = root.findViewById(R.id.layPatternPreview);
        previewImage = root.findViewById(R.id.imgPatternPreview);
        // findViewById returns null for any id missing from the layout, so these fields can be
        // null.
        fragmentContainer = root.findViewById(R.id.layPatternSearchHost);
    }

    /**
     * The only way to build the binding; no view is inflated or checked here.
     */
    public static PatternImageDialogBinding bind(View root) {
        return new PatternImageDialogBinding(root);
    }
}
