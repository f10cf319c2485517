package unnamed;

/**
 * Follows a value control: tracking started and finished, the state, the range, the value while
 * it scrolls, and the value changed or picked.
 */
public interface ValueChangeListener {
    void onStarted();

    void onFinished();

    void onStateChanged(int state);

    void onRangeChanged(int start, int end);

    void onValueScrolled(int value, float offset);

    void onValueChanged(int value);

    void onValueSelected(int value);
}
