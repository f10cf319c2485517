package unnamed;

/**
 * Highlights page of the adjustment panel: the sticker's highlights (TextStyleDefaults.maxScale), on AdjustmentFragment's
 * slider. The value is reported to the listener under the tag "Highlights".
 */
public class HighlightsFragment extends AdjustmentFragment {

    @Override
    public float value() {
        return TextStyleDefaults.maxScale;
    }

    @Override
    public void report(int progress) {
        if (callback != null)
            callback.onTagChanged(progress, "Highlights");
    }

    public final void refresh() {
        updateValueText();
    }
}
