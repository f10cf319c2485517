package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The icon picker's callback: told the drawable of the picked icon, then the icon itself, or that
 * the pick was cancelled; asked to open a request for an icon the picker lacks.
 */
public interface IconsPickerListener {
    default void onDrawableLoaded(Drawable drawable) {
    }

    void onIconPicked(IconPickResult icon);

    default void onPickCancel() {
    }

    default void openIconRequest() {
    }
}
