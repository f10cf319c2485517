/*
 * Requests interstitial ads for five placements: save, inside editor, card click and two numbered
 * ones. Each placement has its own ad unit id, ad slot, loading flag and InterstitialLoadCallback,
 * which is built on first use. requestInterstitialAd first asks the shared AdManager whether the
 * user is ad-free and whether ads may be requested. It then starts InterstitialAd.load for the
 * chosen placement only when that slot is empty and no load is in flight. The context and unit id
 * fields are read at request time, so they need values before the first request. initTimer swaps
 * in a fresh InterstitialAdTimer built on this manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps an ad, a reusable listener and a loading flag for each placement. A placement loads only
 * when it holds no ad and has no load in flight.
 */
public final class InterstitialAdManager {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public InterstitialLoadCallback interstitial4Listener2;
    public InterstitialLoadCallback interstitial5Listener2;
    public Context context;
    public Activity activity;
    /**
     * Ad slots per placement; a non-null slot counts as loaded (see isAdLoaded), so that placement
     * starts no new load until its slot is set back to null.
     */
    public InterstitialAd interstitial4Ad;
    public InterstitialAd interstitial5Ad;
    public boolean initialized;
    public AdEventListener adConfig;
    public AdHolder saveHolder;
    public InterstitialAd saveAd;
    public InterstitialLoadCallback saveListener;
    public AdHolder editorHolder;
    public InterstitialAd editorAd;
    public InterstitialLoadCallback editorListener;
    public AdHolder cardClickHolder;
    public InterstitialAd cardClickAd;
    public InterstitialLoadCallback cardClickListener;
    public String interstitial4AdUnitId;
    public String interstitial5AdUnitId;
    public String saveAdUnitId;
    public String editorAdUnitId;
    public String cardClickAdUnitId;
    /**
     * requestInterstitialAd only ever sets these to true; while one is true its placement starts
     * no new load.
     */
    public boolean interstitial4Loading;
    public boolean interstitial5Loading;
    public boolean saveLoading;
    public boolean editorLoading;
    public boolean cardClickLoading;
    public InterstitialAdTimer adTimer;
    public AdHolder interstitial4Listener;
    public AdHolder interstitial5Listener;
    public AdTrigger placement;
    public InterstitialAd saveAdUnitLoader;


    /**
     * Only null is checked, so any held ad counts as loaded and blocks a new request.
     */
    public static boolean isAdLoaded(final InterstitialAd interstitialAd) {

        AppLog.logDebug("KN", "isAdLoaded: ");

        // For example, a held ad that has already been shown still returns true here, because only
        // the reference is tested.
        if (interstitialAd != null) {
            AppLog.logDebug("KN", "isAdLoaded: isLoadedInterstitialAd: TRUE");
            return true;
        } else {
            AppLog.logDebug("KN", "isAdLoaded: isLoadedInterstitialAd: FALSE");
            return false;
        }
    }

    /**
     * Each call leaves exactly one timer built on this manager, so calling it twice does not stack
     * timers.
     */
    public final void initTimer() {
        AppLog.logDebug("KN", " initTimer : ");

        // Pending message 1 is removed from the old timer's handler before it is dropped, so a
        // queued message cannot fire after the replacement.
        if (adTimer != null) {
            adTimer.handler.removeMessages(1);
            adTimer = null;
        }
        adTimer = new InterstitialAdTimer(this);
    }


    /**
     * Starts at most one load for the given placement and returns at once; the result arrives
     * later through that placement's listener, which is reused across requests.
     */
    public final void requestInterstitialAd(AdTrigger placement) {

        AppLog.logDebug("KN", " requestNewInterstitialAd : ");

        // Logs the ad-free state before the guard below, so the log shows why a request was
        // skipped.
        AppLog.logInfo("KN", "Has purchased pro? " + AdManager.getInstance().isPurchaseAdFree());

        // An ad-free purchase, or a state where ads may not be requested, skips every placement
        // and leaves all loading flags unchanged.
        if (AdManager.getInstance().isPurchaseAdFree() || !AdManager.getInstance().canRequestAds()) return;

        // Any AdTrigger value without a case here loads nothing, and a null placement throws
        // NullPointerException at this switch.
        switch (placement) {


            case SAVE:
                AppLog.logDebug("KN", "[--initInterstitialAdd--]: SAVE ");
                // The flag is set before load starts, so repeat calls during the request start no
                // second load. The listener is built once and reused.
                if (!isAdLoaded(saveAd) && !saveLoading) {
                    saveLoading = true;
                    if (saveListener == null) {
                        // Each placement passes its own code to InterstitialLoadCallback: 3 save, 4 editor,
                        // 0 card click, 2 for 4, 1 for 5.
                        saveListener = new InterstitialLoadCallback(this, 3);
                    }
                    // For example, two quick calls with SAVE: the first sees saveAd null and
                    // saveLoading false, so it sets the flag and loads; the second sees
                    // saveLoading true and does nothing.
                    InterstitialAd.load(
                            context,
                            saveAdUnitId,
                            AdManager.getInstance().getAdRequest(),
                            saveListener
                    );
                }
                break;

            case INSIDE_EDITOR:
                AppLog.logDebug("KN", "[--initInterstitialAdd--]:  INSIDE_EDITOR ");
                // Same gate as SAVE: an empty slot and no load in flight, with its own flag and
                // slot so placements never block each other.
                if (!isAdLoaded(editorAd) && !editorLoading) {
                    editorLoading = true;
                    if (editorListener == null) {
                        editorListener = new InterstitialLoadCallback(this, 4);
                    }
                    InterstitialAd.load(
                            context,
                            editorAdUnitId,
                            AdManager.getInstance().getAdRequest(),
                            editorListener
                    );
                }
                break;

            case CARD_CLICK:
                AppLog.logDebug("KN", "[--initInterstitialAdd--]:  CARD_CLICK ");
                if (!isAdLoaded(cardClickAd) && !cardClickLoading) {
                    cardClickLoading = true;
                    if (cardClickListener == null) {
                        cardClickListener = new InterstitialLoadCallback(this, 0);
                    }
                    InterstitialAd.load(
                            context,
                            cardClickAdUnitId,
                            AdManager.getInstance().getAdRequest(),
                            cardClickListener
                    );
                }
                break;
            case INTERSTITIAL_4:
                AppLog.logDebug("KN", "[--initInterstitialAdd--]:  INTERSTITIAL_4 ");
                // The numbered placements follow the same pattern with their own unit ids, slots
                // and listeners.
                if (!isAdLoaded(interstitial4Ad) && !interstitial4Loading) {
                    interstitial4Loading = true;
                    if (interstitial4Listener2 == null) {
                        interstitial4Listener2 = new InterstitialLoadCallback(this, 2);
                    }
                    InterstitialAd.load(
                            context,
                            interstitial4AdUnitId,
                            AdManager.getInstance().getAdRequest(),
                            interstitial4Listener2
                    );
                }
                break;
            case INTERSTITIAL_5:
                AppLog.logDebug("KN", "[--initInterstitialAdd--]:  INTERSTITIAL_5 ");
                if (!isAdLoaded(interstitial5Ad) && !interstitial5Loading) {
                    interstitial5Loading = true;
                    if (interstitial5Listener2 == null) {
                        interstitial5Listener2 = new InterstitialLoadCallback(this, 1);
                    }
                    InterstitialAd.load(
                            context,
                            interstitial5AdUnitId,
                            AdManager.getInstance().getAdRequest(),
                            interstitial5Listener2
                    );
                }
                break;

        }


    }
}
