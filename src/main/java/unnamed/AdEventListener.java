package unnamed;

/**
 * The screen that asked for an interstitial: it shows a loading dialog during the countdown and
 * goes on (onAdClosed) once the ad is closed or when there is none to show.
 */
public interface AdEventListener {
    void onAdShown();

    void showLoadingAdDialog();

    void dismissLoadingDialog();

    void onAdClosed();

    void onAdRewardCompleted();
}
