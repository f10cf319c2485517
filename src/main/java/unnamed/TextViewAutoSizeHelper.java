/*
 * Static pass-throughs to TextView's auto-size and font-variation methods. These exist only from
 * API level 26, so callers must check the SDK version before using them.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewAutoSizeHelper {

    public static int getStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setUniformAutoSize(TextView textView, int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static boolean setFontVariation(TextView textView, String fontVariationSettings) {
        // Returns the TextView's result, which is false for a settings string it rejects.
        return textView.setFontVariationSettings(fontVariationSettings);
    }
}
