/*
 * Runtime exception for the icon picker that carries the picker activity along with an optional
 * message and cause.
 */
package unnamed;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;

public final class IconsPickerException extends RuntimeException {
    /**
     * Set by every constructor and never reassigned.
     */
    final ObIconsPickerIconsActivity picker;

    public IconsPickerException(ObIconsPickerIconsActivity picker, String message) {
        super(message);
        this.picker = picker;
    }

    public IconsPickerException(ObIconsPickerIconsActivity picker) {
        // The message comes from the picker's string resource, so the picker must be non-null.
        this(picker, picker.getString(R.string.obIconsPicker_no_icon_provided));
    }

    public IconsPickerException(ObIconsPickerIconsActivity picker, String message, Throwable throwable) {
        super(message, throwable);
        this.picker = picker;
    }

    public IconsPickerException(ObIconsPickerIconsActivity picker, Throwable throwable) {
        super(throwable);
        this.picker = picker;
    }
}
