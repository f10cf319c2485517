package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of one interstitial slot of the manager, chosen by mode: 0 slot 4, 1 slot 5,
 * 2 save, 3 editor, 4 card click. A shown ad is dropped and its slot loads the next one; the
 * waiting screen goes on once the ad is closed or could not be shown.
 */
public final class AdHolder extends FullScreenContentCallback {
    public final InterstitialAdManager owner;
    public final int mode;

    public AdHolder(InterstitialAdManager owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    private AdTrigger clearSlot() {
        owner.saveAdUnitLoader = null;
        switch (mode) {
            case 0:
                owner.interstitial4Ad = null;
                return AdTrigger.INTERSTITIAL_4;
            case 1:
                owner.interstitial5Ad = null;
                return AdTrigger.INTERSTITIAL_5;
            case 2:
                owner.saveAd = null;
                return AdTrigger.SAVE;
            case 3:
                owner.editorAd = null;
                return AdTrigger.INSIDE_EDITOR;
            default:
                owner.cardClickAd = null;
                return AdTrigger.CARD_CLICK;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppLog.log("KN", " onAdShowedFullScreenContent : " + mode);
        if (owner.adConfig != null) {
            owner.adConfig.onAdShown();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppLog.log("KN", " onAdDismissedFullScreenContent : " + mode);
        AdTrigger trigger = clearSlot();
        if (owner.adConfig != null) {
            owner.adConfig.onAdClosed();
        }
        owner.requestInterstitialAd(trigger);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppLog.log("KN", " onAdFailedToShowFullScreenContent : " + adError);
        clearSlot();
        if (owner.adConfig != null) {
            owner.adConfig.onAdClosed();
        }
    }
}
