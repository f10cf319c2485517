package unnamed;

/**
 * Saturation page of the adjustment panel: the sticker's saturation (TextStyleDefaults.pivotX), on AdjustmentFragment's
 * slider. The value is reported to the listener under the tag "Saturation".
 */
public class SaturationFragment extends AdjustmentFragment {
    public EditorListener2 listener;

    @Override
    public float value() {
        return TextStyleDefaults.pivotX;
    }

    @Override
    public void report(int progress) {
        if (listener != null)
            listener.onTagChanged(progress, "Saturation");
    }

    public final void refresh() {
        updateValueText();
    }
}
