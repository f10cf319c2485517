package unnamed;

import android.widget.ProgressBar;

/**
 * Small helpers the panels share: stepping a seek bar by a given amount.
 */
public final class StringUtils {

    // Moves the bar up by step; the bar keeps it within its maximum.
    public static void increaseProgress(ProgressBar bar, int step) {
        bar.setProgress(bar.getProgress() + step);
    }

    // A builder holding first and then second, ready for more appends.
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    // Moves the bar down by step; the bar keeps it at 0 or more.
    public static void decreaseProgress(ProgressBar bar, int step) {
        bar.setProgress(bar.getProgress() - step);
    }
}
