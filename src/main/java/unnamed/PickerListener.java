package unnamed;

/**
 * Hears a drawing ruler picker: each value while it scrolls, and the value it settles on.
 */
public interface PickerListener {
    void onValueChange(int value);

    void onIntermediateValueChange(int value, boolean fromUser);
}
