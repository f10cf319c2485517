package unnamed;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Small string and display helpers shared by many screens.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Appends the two parts to the given builder and returns the whole text.
     */
    public static String joinPath(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The field's text, or an empty string when it has none.
     */
    public static String textOf(android.widget.EditText editText) {
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    /**
     * Tints the image with the fragment's colour resource.
     */
    public static void applyColorFilter(Fragment fragment, int colorRes, ImageView imageView, PorterDuff.Mode mode) {
        imageView.setColorFilter(fragment.getResources().getColor(colorRes), mode);
    }
}
