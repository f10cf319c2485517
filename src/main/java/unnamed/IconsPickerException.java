package unnamed;

/**
 * Unchecked exception that keeps a reference to the picker it was raised for.
 */
public final class IconsPickerException extends RuntimeException {
    final IconsPicker picker;

    public IconsPickerException(IconsPicker picker, String message) {
        super(message);
        this.picker = picker;
    }

    public IconsPickerException(IconsPicker picker) {
        // The message comes from the picker's context string resource, so both must be non-null.
        this(picker, picker.context.getString(IconsPickerStrings.obIconsPicker_no_icon_provided));
    }

    public IconsPickerException(IconsPicker picker, String message, Throwable throwable) {
        super(message, throwable);
        this.picker = picker;
    }

    public IconsPickerException(IconsPicker picker, Throwable throwable) {
        super(throwable);
        this.picker = picker;
    }
}
