package unnamed;

import android.content.Context;

/**
 * Settings of one rating prompt. Stars at or above threshold lead to the store review; lower ones
 * to the feedback text. Unless forceShow is set, the prompt shows only on every session-th call,
 * after launchesUntilPrompt app launches and daysUntilPrompt days since install, and never after
 * "don't ask again".
 */
public class RateDialogBuilder {
    public final Context context;
    public String title = "";
    public Boolean showTitle = Boolean.TRUE;
    public boolean showIcon;
    public Boolean cancelable = Boolean.TRUE;
    public boolean showPositiveButton = true;
    public boolean showNegativeButton = true;
    public boolean showNeverButton;
    public int threshold = 4;
    public int session = 1;
    /** When false, the session count plays no part in whether the prompt shows. */
    public boolean useSessionCount = true;
    /** When set, the prompt waits for launchesUntilPrompt app launches. */
    public boolean countLaunches;
    public int launchesUntilPrompt;
    public int daysUntilPrompt;
    public boolean forceShow;
    public String source = "";
    public String playStoreUrl = "";
    public long minDelay = 2000L;
    public FeedbackListener listener;
    public UpdateListener updateListener;

    public RateDialogBuilder(Context context) {
        this.context = context;
    }
}
