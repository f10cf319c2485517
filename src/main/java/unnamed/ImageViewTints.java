/*
 * Static helpers that read and set an ImageView's tint colour list and blend mode by calling the
 * view's own methods. The class is abstract and keeps no state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTints {
    public static ColorStateList getImageTintList(ImageView view) {
        return view.getImageTintList();
    }
    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return view.getImageTintMode();
    }
    public static void setImageTintList(ImageView view, ColorStateList list) {
        view.setImageTintList(list);
    }
    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
