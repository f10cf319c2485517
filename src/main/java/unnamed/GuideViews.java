/*
 * Holds a root layout and four guide buttons as final fields that the constructor sets once. It
 * looks nothing up itself, so whoever builds it must pass views found in the same inflated layout.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of fragment_editor_user_guide_one.
 */
public final class GuideViews {
    public final LinearLayout root;
    public final ShapeableImageView btnGuide1;
    public final ShapeableImageView btnGuide2;
    public final ShapeableImageView btnGuide3;
    public final ShapeableImageView btnGuide4;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public GuideViews(LinearLayout root, ShapeableImageView btnGuide1, ShapeableImageView btnGuide2,
                      ShapeableImageView btnGuide3, ShapeableImageView btnGuide4) {
        this.root = root;
        this.btnGuide1 = btnGuide1;
        this.btnGuide2 = btnGuide2;
        this.btnGuide3 = btnGuide3;
        this.btnGuide4 = btnGuide4;
    }
}
