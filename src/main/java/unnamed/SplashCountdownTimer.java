/*
 * Countdown timer that serves two screens. For SplashActivity it fills the progress layout on each
 * 45 ms tick; at the end it shows the lets_go string, marks the window ready and calls
 * navigateWhenReady. For a RatingClickListener it waits 4 seconds, then submits and closes the
 * rating dialog if it is still showing. The mode picks the branch in onTick and onFinish, and
 * target is cast to the matching type there, so SplashActivity targets need mode 0 or 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.activity.SplashActivity;
import com.ui.view.multicolorprogress.FillProgressLayout;

//CountDownTimer is an abstract base class that handles a timer
//for wait user
public final class SplashCountdownTimer extends CountDownTimer {
    /**
     * 0 and 1 are the splash modes, and 1 also saves "is_login". 2 is the rating mode; onFinish
     * treats every value other than 0 and 1 as rating.
     */
    public final int mode;
    public final View.OnClickListener target;

    public SplashCountdownTimer(SplashActivity splashActivity, int mode) {
        // Mode 1 counts 10 s and any other mode 5 s; both tick every 45 ms.
        super(mode == 1 ? 10000L : 5000L, 45L);
        this.mode = mode;
        this.target = splashActivity;
    }

    public SplashCountdownTimer(RatingClickListener ratingClickListener) {
        // Ticks every 2 s over 4 s, but onTick has no case for mode 2, so only onFinish matters
        // here.
        super(4000L, 2000L);
        this.mode = 2;
        this.target = ratingClickListener;
    }

    private final void ignoreTick(long millis) {
    }

    @Override
    public final void onFinish() {
        View.OnClickListener target = this.target;
        switch (mode) {
            case 0:
                String tag = SplashActivity.TAG;
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.getClass();
                if (AppUtils.isContextValid(splashActivity)) {
                    ((MaterialTextView) splashActivity.binding.txtStatus).setText(splashActivity.getString(R.string.lets_go));
                    // The flag is cleared on every tick and set true only here, just before
                    // navigation is requested.
                    splashActivity.isWindowReady = true;
                    splashActivity.navigateWhenReady();
                }
                break;
            case 1:
                tag = SplashActivity.TAG;
                splashActivity = (SplashActivity) target;
                splashActivity.getClass();
                if (AppUtils.isContextValid(splashActivity)) {
                    ((MaterialTextView) splashActivity.binding.txtStatus).setText(splashActivity.getString(R.string.lets_go));
                    splashActivity.isWindowReady = true;
                    // Mode 1 records is_login as true; commit writes it synchronously before
                    // navigateWhenReady runs.
                    AppStateManager appStateManager = AppStateManager.getPendingList();
                    ((SharedPreferences.Editor) appStateManager.primary).putBoolean("is_login", true);
                    ((SharedPreferences.Editor) appStateManager.primary).commit();
                    splashActivity.navigateWhenReady();
                }

                break;
            default:
                RatingClickListener ratingClickListener = (RatingClickListener) target;
                Dialog dialog = ratingClickListener.ratingDialog.dialog;
                // If the dialog has already closed, nothing is submitted, counted or dismissed.
                if (dialog != null && dialog.isShowing()) {
                    RatingDialog ratingDialog = ratingClickListener.ratingDialog;
                    if (DateFormats.isAvailable(ratingDialog.activity)) {
                        View view = ratingClickListener.clickedView;
                        if (view != null) DateFormats.applyToView(ratingDialog.activity, view);
                    }

                    // The dialog is dismissed only after the rating has been counted, submitted
                    // and reported to the listeners.
                    ratingDialog.state = 2;

                    AppStateManager.getCurrentSession().incrementRatingCount();
                    ratingDialog.submitRating(ratingDialog.rating);
                    RatingDialog.notifySubmitted(ratingDialog);
                    UpdateListener updateListener = ratingDialog.builder.updateListener;
                    if (updateListener != null) {
                        updateListener.onUpdate();
                    }

                    RatingDialog.dismissDialog(ratingDialog, ratingDialog.dialog);
                } else {
                    int i2 = RatingDialog.lastState;
                }
        }
    }

    @Override
    public final void onTick(long j) {
        View.OnClickListener target = this.target;
        // Mode 2 has no case here, so rating timers do nothing on a tick.
        switch (mode) {
            case 0:
                String tag = SplashActivity.TAG;
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.getClass();
                if (AppUtils.isContextValid(splashActivity)) {
                    // j / 45 is the number of ticks left. With 5000 ms the first tick gives about
                    // 111 - 111 = 0, and the progress climbs toward 111 as j nears 0.
                    splashActivity.isWindowReady = false;
                    ((FillProgressLayout) splashActivity.binding.progressLayout).setProgress(111 - (((int) j) / 45), true);
                }
                break;
            case 1:
                tag = SplashActivity.TAG;
                splashActivity = (SplashActivity) target;
                splashActivity.getClass();
                if (AppUtils.isContextValid(splashActivity)) {
                    splashActivity.isWindowReady = false;
                    tag = SplashActivity.TAG;
                    // With 10000 ms, i starts near 222 and falls to 0, so 215 - i runs from about
                    // -7 up to 215.
                    int i = ((int) j) / 45;
                    AppLog.debug(tag, "onTick:111 " + i);
                    ((FillProgressLayout) splashActivity.binding.progressLayout).setProgress(215 - i, true);
                }
                break;
        }
    }
}
