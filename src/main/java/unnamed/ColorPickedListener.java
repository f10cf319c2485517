package unnamed;

/**
 * Answers for the drawing screen: the close question (yes closes the drawing without a result) and
 * the colour taken from the drawing, which waits in pendingColor until the picker closes.
 */
public final class ColorPickedListener implements DialogResultListener {
    public final DrawingFragment fragment;

    public ColorPickedListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int which) {
        // BUTTON_POSITIVE is -1, the same value as Activity.RESULT_OK that onSaveResult acts on.
        fragment.onSaveResult(which);
    }

    public void onColorPicked(int color) {
        fragment.pendingColor = color;
    }
}
