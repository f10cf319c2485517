package unnamed;

/**
 * Touch outside a floating view: 18 closes the drawing screen's colour picker.
 */
public final class TouchCallbackDispatcher {
    public final Object target;
    public final int kind;

    public TouchCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onOutsideTouch() {
        switch (kind) {
            case 18:
                ((DrawingFragment) target).dismissColorPicker();
                return;
        }
    }
}
