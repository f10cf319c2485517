/*
 * Receives load results for one of the ad manager's five interstitial slots, chosen by mode, and
 * writes them back into that manager's fields. A failure clears the slot's loading flag and ad,
 * drops the shared saveAdUnitLoader, and asks adConfig to dismiss its loading dialog. A success
 * clears the flag, stores the ad and attaches a lazily created AdHolder as its full-screen
 * callback. Both callbacks reset the slot's loading flag to false.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 is the card-click slot, 1 the "5" slot, 2 the "4" slot and 3 the save slot; any other
     * value, negative ones included, is treated as the editor slot.
     */
    public final int mode;
    public final InterstitialAdManager owner;

    public InterstitialLoadCallback(InterstitialAdManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Each branch logs the error's toString, with mode 0 logging one extra line, and then clears
     * the same three kinds of state. saveAdUnitLoader is nulled on every failure, whichever slot
     * failed.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager interstitialAdManager = this.owner;
        switch (this.mode) {
            case 0:
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click");
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click \n loadAdError : " + loadAdError.toString());
                interstitialAdManager.cardClickLoading = false;
                interstitialAdManager.cardClickAd = null;
                interstitialAdManager.saveAdUnitLoader = null;
                // Without an adConfig there is no dialog to close, so the failure is only recorded
                // in the fields.
                AdEventListener adEventListener = interstitialAdManager.adConfig;
                if (adEventListener != null) {
                    adEventListener.dismissLoadingDialog();
                    return;
                }
                return;
            case 1:
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_5 \n loadAdError : " + loadAdError.toString());
                interstitialAdManager.interstitial5Loading = false;
                interstitialAdManager.interstitial5Ad = null;
                interstitialAdManager.saveAdUnitLoader = null;
                AdEventListener adEventListener2 = interstitialAdManager.adConfig;
                if (adEventListener2 != null) {
                    adEventListener2.dismissLoadingDialog();
                    return;
                }
                return;
            case 2:
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_4 \n loadAdError : " + loadAdError.toString());
                interstitialAdManager.interstitial4Loading = false;
                interstitialAdManager.interstitial4Ad = null;
                interstitialAdManager.saveAdUnitLoader = null;
                AdEventListener adEventListener3 = interstitialAdManager.adConfig;
                if (adEventListener3 != null) {
                    adEventListener3.dismissLoadingDialog();
                    return;
                }
                return;
            case 3:
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_save \n loadAdError : " + loadAdError.toString());
                interstitialAdManager.saveLoading = false;
                interstitialAdManager.saveAd = null;
                interstitialAdManager.saveAdUnitLoader = null;
                AdEventListener adEventListener4 = interstitialAdManager.adConfig;
                if (adEventListener4 != null) {
                    adEventListener4.dismissLoadingDialog();
                    return;
                }
                return;
            default:
                AppLog.log("KN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_inside_editor \n loadAdError : " + loadAdError.toString());
                interstitialAdManager.editorLoading = false;
                interstitialAdManager.editorAd = null;
                interstitialAdManager.saveAdUnitLoader = null;
                AdEventListener adEventListener5 = interstitialAdManager.adConfig;
                if (adEventListener5 != null) {
                    adEventListener5.dismissLoadingDialog();
                    return;
                }
                return;
        }
    }

    /**
     * Each slot caches its AdHolder on the manager, so every later load of that slot registers the
     * same callback object. The second constructor argument differs per slot: 4 for card click, 0
     * for the "5" slot, 1 for the "4" slot, 2 for save and 3 for the editor.
     */
    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAdManager interstitialAdManager = this.owner;
        switch(this.mode) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                AppLog.log("KN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_card_click");
                interstitialAdManager.cardClickLoading = false;
                interstitialAdManager.cardClickAd = interstitialAd;
                if (interstitialAdManager.cardClickHolder == null) {
                    interstitialAdManager.cardClickHolder = new AdHolder(interstitialAdManager, 4);
                }
                interstitialAd.setFullScreenContentCallback(interstitialAdManager.cardClickHolder);
                return;
            case 1:
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                AppLog.log("KN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_5");
                interstitialAdManager.interstitial5Loading = false;
                interstitialAdManager.interstitial5Ad = interstitialAd2;
                // The "5" slot keeps its holder in interstitial4Listener with code 0, while case 2
                // keeps the "4" slot's holder in interstitial5Listener with code 1. The listener
                // field names do not match the ad fields they serve, so a change to one pairing
                // needs a check of the other.
                if (interstitialAdManager.interstitial4Listener == null) {
                    interstitialAdManager.interstitial4Listener = new AdHolder(interstitialAdManager, 0);
                }
                interstitialAd2.setFullScreenContentCallback(interstitialAdManager.interstitial4Listener);
                return;
            case 2:
                InterstitialAd interstitialAd3 = (InterstitialAd) obj;
                AppLog.log("KN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_4");
                interstitialAdManager.interstitial4Loading = false;
                interstitialAdManager.interstitial4Ad = interstitialAd3;
                if (interstitialAdManager.interstitial5Listener == null) {
                    interstitialAdManager.interstitial5Listener = new AdHolder(interstitialAdManager, 1);
                }
                interstitialAd3.setFullScreenContentCallback(interstitialAdManager.interstitial5Listener);
                return;
            case 3:
                InterstitialAd interstitialAd4 = (InterstitialAd) obj;
                AppLog.log("KN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_save");
                interstitialAdManager.saveLoading = false;
                interstitialAdManager.saveAd = interstitialAd4;
                if (interstitialAdManager.saveHolder == null) {
                    interstitialAdManager.saveHolder = new AdHolder(interstitialAdManager, 2);
                }
                interstitialAd4.setFullScreenContentCallback(interstitialAdManager.saveHolder);
                return;
            default:
                InterstitialAd interstitialAd5 = (InterstitialAd) obj;
                AppLog.log("KN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_inside_editor");
                interstitialAdManager.editorLoading = false;
                interstitialAdManager.editorAd = interstitialAd5;
                if (interstitialAdManager.editorHolder == null) {
                    interstitialAdManager.editorHolder = new AdHolder(interstitialAdManager,  3);
                }
                interstitialAd5.setFullScreenContentCallback(interstitialAdManager.editorHolder);
                return;
        }
    }
}
