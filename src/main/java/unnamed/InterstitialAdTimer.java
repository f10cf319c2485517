/*
 * Times and shows an interstitial ad held by an InterstitialAdManager. startCountdown moves a
 * positive pendingDelayMillis into delayMillis, fixes deadline on the elapsedRealtime clock and
 * sends message 1 to MessageDispatchHandler. showAd closes the loading dialog and either shows the
 * loaded ad on holder.activity or reports onAdClosed so the caller goes on without one.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdTimer {
    public final InterstitialAdManager adHolder;
    public final boolean enabled;
    public long delayMillis;
    public final MessageDispatchHandler handler;
    public final long intervalMillis;
    public long pendingDelayMillis;
    /**
     * Measured on SystemClock.elapsedRealtime, which changes to the wall clock do not move.
     */
    public long deadline;

    public InterstitialAdTimer(final InterstitialAdManager holder) {
        this.adHolder = holder;
        this.handler = new MessageDispatchHandler(this);
        this.delayMillis = 2000L;
        this.intervalMillis = 1000L;
        this.enabled = true;
    }

    public final void showAd() {
        AppLog.info("KN", " onFinish : ");
        final InterstitialAdManager holder = this.adHolder;
        final AdEventListener adConfig = holder.adConfig;
        if (adConfig != null) {
            adConfig.dismissLoadingDialog();
        }
        AppLog.info("KN", " showAd : ");
        if (NullCheckUtil.isValid(holder.context) && holder.saveAdUnitLoader != null && holder.placement != null && InterstitialAdManager.isAdLoaded(holder.saveAdUnitLoader)) {
            holder.saveAdUnitLoader.show(holder.activity);
            AppLog.info("KN", " showAd : interstitialAd : " + holder.placement.toString());
        }
        else if (holder.adConfig != null) {
            AppLog.info("KN", " showAd : notLoadedYetGoAhead CALLBACK SEND");
            holder.adConfig.onAdClosed();
        }
    }

    public final void startCountdown() {
        final long pendingDelayMillis = this.pendingDelayMillis;
        // A zero or negative pending delay starts nothing; clearing it afterwards makes a repeat
        // call do nothing until a new delay is set.
        if (pendingDelayMillis > 0L) {
            this.delayMillis = pendingDelayMillis;
            this.deadline = SystemClock.elapsedRealtime() + this.delayMillis;
            final Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1));
            this.pendingDelayMillis = 0L;
        }
    }
}
