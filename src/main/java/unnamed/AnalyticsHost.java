package unnamed;

/**
 * A picker sheet that hosts a picker fragment and keeps the option (tab) last chosen in it, such
 * as "OPT_MY_ATR" or "OPT_MY_DESIGN".
 */
public interface AnalyticsHost {
    void trackOption(String option);

    /** Closes the sheet once a pick is made (nothing happens once it is no longer added). */
    void trackEvent();

    void dismiss();
}
