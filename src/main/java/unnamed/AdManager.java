/*
 * Coordinates Google Mobile Ads for the app through one lazily created shared instance. It holds
 * the context, a cached AdRequest and lazily built handlers for banner, interstitial and native
 * ads. The ad paths read the context that init stores, so init comes first: it loads test device
 * ids, initializes MobileAds, builds the cached request and, when given an Activity, asks
 * ConsentManager for a consent update. The banner, interstitial and native methods check
 * canRequestAds, which is backed by the consent state, and the purchaseAdFree flag before they
 * touch views or request ads. initBannerAd and initInterstitialAds fill in the unit ids that the
 * load and show paths read, and the pause, resume and cancel methods drive the InterstitialAdTimer
 * owned by the interstitial handler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class AdManager {
    /**
     * Shared instance, created on the first getInstance call. Many methods reach their own state
     * through getInstance() rather than this, which resolves to the same object once it exists.
     */
    public static AdManager instance;

    /**
     * Built once by getAdRequest and reused for every banner load after that.
     */
    public AdRequest adRequest;

    public BannerAdLoader bannerHandler;
    public InterstitialAdManager interstitialHandler;
    public NativeAdPopulator nativeAdHandler;
    /**
     * Created only by removeCallbacks when it is still null.
     */
    public RetryBinding rewardedAdHandler;

    /**
     * Stored by init. canRequestAds, initInterstitialAds, initBannerAd and the consent request act
     * only once ActivityUtils.isValidContext accepts it.
     */
    public Context context;
    /**
     * Filled from a string-array resource in init and handed to RequestConfiguration when
     * getAdRequest first builds the request.
     */
    public ArrayList testDeviceIds = new ArrayList();
    /**
     * Starts true, so initInterstitialAds and initBannerAd pick the test_ unit ids until this flag
     * is cleared before they run.
     */
    public boolean testAdEnabled = true;

    public boolean adsRequestPending = false;
    /**
     * When true, the banner and native paths collapse their containers, and initInterstitialAds
     * returns before it starts the timer or creates any listeners.
     */
    public boolean purchaseAdFree = false;
    public boolean forceEnableConsentForm = false;
    public String consentTestId = "";
    public boolean ageLessThanSixteen = false;
    public boolean consentRequired = false;
    /**
     * When false, loadNativeAd stops and hides the shimmer in the native layout it inflates.
     */
    public boolean shimmerEnabled = true;
    public String appName = "";
    /**
     * The house-ad list that getAdvertiseList returns and loadNativeAd shuffles in place.
     */
    public ArrayList advertiseList = new ArrayList();
    /**
     * getAdvertiseList enters its refill branch only while advertiseList holds fewer entries than
     * this. With the default of 1, that means only when the list is empty.
     */
    public int advertiseLimit = 1;
    /**
     * Empty until initBannerAd sets it. While it is empty, loadAdaptiveBannerAd collapses the
     * container instead of loading.
     */
    public String bannerAdUnitId = "";
    /**
     * Read when loadNativeAd first creates the NativeAdPopulator, where it binds the
     * AdLoader.Builder. A later change does not reach a populator that already exists.
     */
    public String nativeAdUnitId = "";

    /**
     * Lazily creates the shared instance. Every later call returns the same object, so flags set
     * through one reference are seen by all callers.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final void init(Context context) {
        // Stored first because getAdRequest and requestUMPConsentForm both read this.context.
        this.context = context;
        context.getString(AdStrings.obadmob_rewarded_ad_failt_to_load);
        context.getString(AdStrings.obadmob_rewarded_ad_failt_to_show);
        String[] stringArray = context.getResources().getStringArray(AdArrays.obadmob_test_device_ids_array);
        // Appends rather than replaces, so a second init call adds the ids again. It runs before
        // getAdRequest so the ids are in place when the cached request is first built.
        testDeviceIds.addAll(Arrays.asList(stringArray));
        MobileAds.initialize(context, new AdsInitializationListener());
        getAdRequest();
        // The consent update needs an Activity. An application context passes null here, and
        // requestUMPConsentForm then only logs.
        requestUMPConsentForm(context instanceof Activity ? (Activity) context : null);
    }

    /**
     * Checks the stored context, then the activity, before asking the ConsentManager's
     * consentInformation for an update. The parameters for that update are built from the context.
     */
    private void requestUMPConsentForm(Activity activity) {
        AppLog.debug("DN", "requestUMPConsentForm:  --> ");
        if (!ActivityUtils.isValidContext(this.context)) {
            AppLog.debug("DN", "requestUMPConsentForm: context getting null --> ");
        } else if (!ActivityUtils.isValidContext(activity)) {
            AppLog.debug("DN", "requestUMPConsentForm: activity getting null --> ");
        } else {
            ConsentManager consentManager = ConsentManager.getInstance(this.context);
            Context context = this.context;
            CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(this, 12);
            consentManager.getClass();
            AppLog.debug("GoogleMobileAdsConsentM", " ** requestConsentForm:  --> ");
            if (ActivityUtils.isValidContext(activity)) {
                if (ActivityUtils.isValidContext(context)) {
                    // The update is asynchronous and both outcomes reach the same
                    // CallbackDispatcher4: success through ConsentSuccessListener and failure
                    // through ConsentFailureListener.
                    consentManager.consentInformation.requestConsentInfoUpdate(activity, ConsentManager.getConsentRequestParameters(context), new ConsentSuccessListener(callbackDispatcher4), new ConsentFailureListener(callbackDispatcher4));
                    return;
                } else {
                    AppLog.debug("GoogleMobileAdsConsentM", "requestConsentForm: context getting null --> ");
                    return;
                }
            }
            AppLog.debug("GoogleMobileAdsConsentM", "requestConsentForm: activity getting null --> ");
        }
    }

    /**
     * Builds the request once and caches it in this.adRequest. The global MobileAds request
     * configuration is therefore applied only on that first build, and later changes to
     * testDeviceIds have no effect here.
     */
    public final AdRequest getAdRequest() {
        AdRequest adRequest = this.adRequest;
        if (adRequest == null) {
            AppLog.debug("DN", "initAdRequest: ");
            Bundle bundle = new Bundle();
            AdRequest.Builder builder = new AdRequest.Builder();
            RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
            ArrayList testDeviceIds = this.testDeviceIds;
            // An empty list skips setTestDeviceIds, but the default-built configuration is still
            // passed to MobileAds.
            if (testDeviceIds != null && testDeviceIds.size() > 0) {
                configurationBuilder.setTestDeviceIds(testDeviceIds);
            }
            MobileAds.setRequestConfiguration(configurationBuilder.build());
            // Builds a separate request only to log isTestDevice. This request is not the one that
            // is cached.
            AppLog.debug("DN",
                    " -*-*-*-*-*-*-*-*-*-*-*-*-*- initAdRequest isTestDevice == " + builder.build().isTestDevice(context)
                    + " -*-*-*-*-*-*-*-*-*-*-*-*-*- ");
            // The Bundle has no keys, so the AdMobAdapter extras attach an empty set.
            adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            this.adRequest = adRequest;
        }
        return adRequest;
    }

    public final InterstitialAdManager getInterstitialHandler() {
        AppLog.debug("DN", " getObAdMobInterstitialHandler : ");
        InterstitialAdManager interstitialAdManager = this.interstitialHandler;
        if (interstitialAdManager == null) {
            // First use creates the handler with empty unit ids, all loading flags false, and no
            // placement or selected ad. initInterstitialAds and showInterstitialAd fill these in
            // later.
            InterstitialAdManager interstitialAdManager2 = new InterstitialAdManager();
            interstitialAdManager2.saveAdUnitLoader = null;
            interstitialAdManager2.placement = null;
            interstitialAdManager2.initialized = false;
            interstitialAdManager2.cardClickAdUnitId = "";
            interstitialAdManager2.cardClickLoading = false;
            interstitialAdManager2.editorAdUnitId = "";
            interstitialAdManager2.editorLoading = false;
            interstitialAdManager2.saveAdUnitId = "";
            interstitialAdManager2.saveLoading = false;
            interstitialAdManager2.interstitial4AdUnitId = "";
            interstitialAdManager2.interstitial4Loading = false;
            interstitialAdManager2.interstitial5AdUnitId = "";
            interstitialAdManager2.interstitial5Loading = false;
            this.interstitialHandler = interstitialAdManager2;
            return interstitialAdManager2;
        }
        return interstitialAdManager;
    }

    public final ArrayList getAdvertiseList() {
        AppLog.debug("DN", " getAdvertise : ");
        ArrayList arrayList = this.advertiseList;
        // A null list skips the refill branch and is returned as null.
        if (arrayList != null && arrayList.size() < this.advertiseLimit) {
            AppStoreLauncher.getInstance();
            ErrorMessages.ensureInitialized();
            ArrayList arrayList2 = new ArrayList();
            AppStoreLauncher.getInstance();
            ErrorMessages.ensureInitialized();
            ArrayList arrayList3 = new ArrayList();
            if (arrayList3.size() > 0) {
                AppStoreLauncher.getInstance();
                ErrorMessages.ensureInitialized();
                arrayList.addAll(new ArrayList());
            }
        }
        // Returns the field itself, not a copy, so a caller that shuffles the result reorders
        // advertiseList in place.
        return arrayList;
    }

    public final boolean isPurchaseAdFree() {
        AppLog.debug("DN", " isPurchaseAdFree : ");
        return this.purchaseAdFree;
    }

    public final void initInterstitialAds(AdConsentLevel consentLevel) {
        AppLog.debug("DN", " initInterstitialHandler : ");
        // Does nothing without a valid context, because the unit ids are read from string
        // resources.
        if (ActivityUtils.isValidContext(this.context)) {
            InterstitialAdManager interstitialHandler = getInterstitialHandler();
            Context context = this.context;
            interstitialHandler.getClass();
            AppLog.debug("KN", " initInterstitialAdHandler : ");
            // The handler keeps this context for its own later work.
            interstitialHandler.context = context;
            AdManager adManager = getInstance();
            AppLog.debug("DN", " isTestAdEnable : ");
            // Chooses between test and live unit ids for all five placements: card click, save,
            // inside editor, and interstitials 4 and 5.
            if (adManager.testAdEnabled) {
                AppLog.debug("KN", " initInterstitialAdHandler : isTestAdEnable TRUE");
                interstitialHandler.cardClickAdUnitId = context.getString(AdStrings.test_interstitial_ad1_card_click);
                interstitialHandler.editorAdUnitId = context.getString(AdStrings.test_interstitial_ad3_inside_editor);
                interstitialHandler.saveAdUnitId = context.getString(AdStrings.test_interstitial_ad2_save);
                interstitialHandler.interstitial4AdUnitId = context.getString(AdStrings.test_interstitial_ad4);
                interstitialHandler.interstitial5AdUnitId = context.getString(AdStrings.test_interstitial_ad5);
            } else {
                AppLog.debug("KN", " initInterstitialAdHandler : isTestAdEnable FALSE");
                interstitialHandler.cardClickAdUnitId = context.getString(AdStrings.interstitial_ad1_card_click);
                interstitialHandler.saveAdUnitId = context.getString(AdStrings.interstitial_ad2_save);
                interstitialHandler.editorAdUnitId = context.getString(AdStrings.interstitial_ad3_inside_editor);
                interstitialHandler.interstitial4AdUnitId = context.getString(AdStrings.interstitial_ad4);
                interstitialHandler.interstitial5AdUnitId = context.getString(AdStrings.interstitial_ad5);
            }
            // Runs after the ids are assigned, so ad-free users still get unit ids but no timer
            // and no load listeners.
            if (getInstance().isPurchaseAdFree()) {
                AppLog.debug("KN", " initInterstitialAdHandler : APP is FREE !!");
                return;
            }
            // Sets up the handler's timer before the listeners exist.
            interstitialHandler.initTimer();
            // Each level also sets up all lower levels (intentional fall-through).
            switch (consentLevel) {
                // The cases fall through to the ones below. For example, THREE creates the
                // card-click pair, falls into TWO for the save pair, breaks, and then gets the
                // editor pair after the switch. Each field is created only while it is null, so
                // calling again keeps the existing listener objects.
                case FIVE:
                    AppLog.debug("KN", "[--initInterstitialAdd--]: 5");
                    if (interstitialHandler.interstitial4Listener == null) {
                        interstitialHandler.interstitial4Listener = new AdHolder(interstitialHandler, 0);
                    }
                    if (interstitialHandler.interstitial5Listener2 == null) {
                        interstitialHandler.interstitial5Listener2 = new InterstitialLoadCallback(interstitialHandler, 1);
                    }
                case FOUR:
                    AppLog.debug("KN", "[--initInterstitialAdd--]: 4");
                    if (interstitialHandler.interstitial5Listener == null) {
                        interstitialHandler.interstitial5Listener = new AdHolder(interstitialHandler, 1);
                    }
                    if (interstitialHandler.interstitial4Listener2 == null) {
                        interstitialHandler.interstitial4Listener2 = new InterstitialLoadCallback(interstitialHandler, 2);
                    }
                case THREE:
                    AppLog.debug("KN", "[--initInterstitialAdd--]: 3");
                    if (interstitialHandler.cardClickHolder == null) {
                        interstitialHandler.cardClickHolder = new AdHolder(interstitialHandler, 4);
                    }
                    if (interstitialHandler.cardClickListener == null) {
                        interstitialHandler.cardClickListener = new InterstitialLoadCallback(interstitialHandler, 0);
                    }
                case TWO:
                    AppLog.debug("KN", "[--initInterstitialAdd--]:  2 ");
                    if (interstitialHandler.saveHolder == null) {
                        interstitialHandler.saveHolder = new AdHolder(interstitialHandler, 2);
                    }
                    if (interstitialHandler.saveListener == null) {
                        interstitialHandler.saveListener = new InterstitialLoadCallback(interstitialHandler, 3);
                    }
                    break;
                // ONE skips straight past the switch, so it gets only the editor pair.
                case ONE:
                    break;
                // Any other level returns here and adds no listeners at all.
                default:
                    return;
            }
            // This editor holder and callback pair is set up for every level from ONE to FIVE.
            AppLog.debug("KN", " initInterstitialAdHandler : 1");
            if (interstitialHandler.editorHolder == null) {
                interstitialHandler.editorHolder = new AdHolder(interstitialHandler, 3);
            }
            if (interstitialHandler.editorListener == null) {
                interstitialHandler.editorListener = new InterstitialLoadCallback(interstitialHandler, 4);
            }
        }
    }

    /**
     * Loads one anchored adaptive banner into frameLayout. It inflates a fixed-height wrapper,
     * creates a new AdView sized to the screen width, sets the divider visibility from adPosition
     * and shows the loading view while the request runs. Every bail-out collapses frameLayout
     * instead.
     */
    public final void loadAdaptiveBannerAd(FrameLayout frameLayout, Activity activity, AdPosition adPosition) {
        AppLog.debug("DN", " loadAdaptiveBannerAd : ");
        if (ActivityUtils.isValidContext(activity)) {
            AppLog.debug("DN", " getObAdMobBannerAdHandler : '");
            BannerAdLoader bannerHandler = this.bannerHandler;
            // Created on first use and reused by later calls. It is passed to AnimatedAdListener
            // below.
            if (bannerHandler == null) {
                bannerHandler = new BannerAdLoader();
                this.bannerHandler = bannerHandler;
            }
            String str = this.bannerAdUnitId;
            AppLog.debug("zN", " loadAdaptiveBanner : ");
            if (frameLayout != null && ActivityUtils.isValidContext(activity)) {
                // Blocked consent or a missing unit id, for example before initBannerAd has run,
                // hides the slot rather than requesting.
                if (!getInstance().canRequestAds() || str == null || str.isEmpty()) {
                    frameLayout.setVisibility(8);
                    return;
                }
                AppLog.debug("zN", " loadAdaptiveBanner : All Validation Approved..");
                if (getInstance().isPurchaseAdFree()) {
                    frameLayout.setVisibility(8);
                    return;
                }
                AppLog.debug("zN", " loadAdaptiveBanner : App is not Purchases!!");
                // Clears any earlier banner so repeated calls replace the content instead of
                // stacking wrappers.
                frameLayout.removeAllViews();
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (layoutInflater == null) {
                    frameLayout.setVisibility(8);
                    return;
                }
                View inflate = layoutInflater.inflate(AdLayouts.ob_admob_ad_banner_view_fix_height, (ViewGroup) null);
                if (inflate == null) {
                    frameLayout.setVisibility(8);
                    return;
                }
                frameLayout.addView(inflate);
                // A fresh AdView is created for every call, and the old one goes out with
                // removeAllViews above.
                AdView adView = new AdView(activity);
                adView.setDescendantFocusability(393216);
                adView.setAdUnitId(str);
                FrameLayout frameLayout2 = (FrameLayout) inflate.findViewById(AdViewIds.adViewContainer);
                View findViewById = inflate.findViewById(AdViewIds.dividerTop);
                View findViewById2 = inflate.findViewById(AdViewIds.dividerBottom);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(AdViewIds.layLoadingView);
                AppLog.debug("zN", " getAdSize : ");
                AdSize adSize = null;
                if (ActivityUtils.isValidContext(activity)) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        // The width in dp picks the adaptive size. For example, 1080 pixels at
                        // density 2.625 gives 411.43, which the int cast truncates to 411.
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    }
                }
                // Sizes the inner container in pixels from the adaptive size, so the layout
                // reserves the banner's space before the ad arrives.
                frameLayout2.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                frameLayout2.removeAllViews();
                frameLayout2.addView(adView);
                // TOP shows only dividerTop, BOTTOM shows only dividerBottom and BOTH shows both.
                // Any other value leaves them as they were inflated.
                switch (adPosition) {
                    case TOP:
                        findViewById.setVisibility(0);
                        findViewById2.setVisibility(8);
                        break;
                    case BOTTOM:
                        findViewById.setVisibility(8);
                        findViewById2.setVisibility(0);
                        break;
                    case BOTH:
                        findViewById.setVisibility(0);
                        findViewById2.setVisibility(0);
                        break;
                    default:
                        break;
                }
                // The loading view is shown while the request is pending. AnimatedAdListener
                // receives it so it can react when the load completes.
                linearLayout.setVisibility(0);
                adView.setAdSize(adSize);
                adView.loadAd(getInstance().getAdRequest());
                // The listener is given the banner handler, the loading view, the AdView and the
                // outer frame.
                adView.setAdListener(new AnimatedAdListener(bannerHandler, linearLayout, adView, frameLayout));
                return;
            }
            // Reached when frameLayout is null or the activity fails the second validity check.
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }
    }

    /**
     * Either shows a cached interstitial for the trigger or falls back so the caller can continue.
     * Before deciding, it records the activity, the listener, the trigger and z on the shared
     * interstitial handler.
     */
    public final void showInterstitialAd(Activity activity, AdEventListener adListener, AdTrigger adTrigger, boolean z) {
        AppLog.debug("DN", " showInterstitialAd : ");
        if (ActivityUtils.isValidContext(activity)) {
            InterstitialAdManager interstitialHandler = getInterstitialHandler();
            interstitialHandler.getClass();
            AppLog.debug("KN", " showInterstitialAd : ");
            interstitialHandler.activity = activity;
            AppLog.debug("KN", " setInterstitialAdHandlerListener : ");
            interstitialHandler.adConfig = adListener;
            interstitialHandler.placement = adTrigger;
            // Stored as initialized. It later decides whether a missing ad starts a fresh request
            // for this trigger.
            interstitialHandler.initialized = z;
            AppLog.debug("KN", " showInterstitialAd : isRequiredNewInterstitial:" + z);
            // Picks the cached ad for the trigger into saveAdUnitLoader. A trigger not listed
            // leaves whatever a previous call put there.
            switch (adTrigger) {
                case CARD_CLICK:
                    AppLog.debug("KN", " showInterstitialAd : CARD_CLICK");
                    interstitialHandler.saveAdUnitLoader = interstitialHandler.cardClickAd;
                    break;
                case SAVE:
                    AppLog.debug("KN", " showInterstitialAd : SAVE");
                    interstitialHandler.saveAdUnitLoader = interstitialHandler.saveAd;
                    break;
                case INSIDE_EDITOR:
                    AppLog.debug("KN", " showInterstitialAd : INSIDE_EDITOR");
                    interstitialHandler.saveAdUnitLoader = interstitialHandler.editorAd;
                    break;
                case INTERSTITIAL_4:
                    AppLog.debug("KN", " showInterstitialAd : INTERSTITIAL_4");
                    interstitialHandler.saveAdUnitLoader = interstitialHandler.interstitial4Ad;
                    break;
                case INTERSTITIAL_5:
                    AppLog.debug("KN", " showInterstitialAd : INTERSTITIAL_5");
                    interstitialHandler.saveAdUnitLoader = interstitialHandler.interstitial5Ad;
                    break;
                default:
                    break;
            }
            // An ad is shown only when consent allows requests and the chosen ad exists and
            // reports loaded. Every other case drops to the request path below.
            if (getInstance().canRequestAds()) {
                InterstitialAd interstitialAd = interstitialHandler.saveAdUnitLoader;
                if (interstitialAd != null && InterstitialAdManager.isAdLoaded(interstitialAd)) {
                    if (adListener != null) {
                        AppLog.debug("KN", " showInterstitialAd : showProgressDialog");
                        // The loading dialog is shown before the timer decides when the ad
                        // appears.
                        adListener.showLoadingAdDialog();
                    }
                    AppLog.debug("KN", " startTimer : ");
                    interstitialHandler.initTimer();
                    InterstitialAdTimer interstitialAdTimer = interstitialHandler.adTimer;
                    if (interstitialAdTimer != null) {
                        // Holds the timer's lock while it decides. A delayMillis of 0 or less
                        // calls showAd at once, while a delay of, say, 3000 is parked in
                        // pendingDelayMillis. In either case the countdown starts only if the
                        // timer is enabled.
                        synchronized (interstitialAdTimer) {
                            long j = interstitialAdTimer.delayMillis;
                            if (j <= 0) {
                                interstitialAdTimer.showAd();
                            } else {
                                interstitialAdTimer.pendingDelayMillis = j;
                            }
                            if (interstitialAdTimer.enabled) {
                                interstitialAdTimer.startCountdown();
                            }
                        }
                        return;
                    }
                    return;
                }
            }
            // Reached when consent blocks requests or no loaded ad exists for the trigger.
            AppLog.debug("KN", " showInterstitialAd : requestNewInterstitialAd CALL");
            if (interstitialHandler.initialized) {
                AppLog.debug("KN", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
                // A new load for this trigger is requested only if the caller asked for one
                // through z.
                interstitialHandler.requestInterstitialAd(adTrigger);
            }
            if (adListener != null) {
                AppLog.debug("KN", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
                // onAdClosed tells the caller to proceed as if an ad had finished, even though
                // none was shown.
                adListener.onAdClosed();
                return;
            }
            return;
        }
        AppLog.debug("DN", "showInterstitialAd: Request not access  --> ");
    }

    /**
     * Creates the banner handler if needed and sets bannerAdUnitId from the test or live resource,
     * depending on testAdEnabled. With an invalid context the id stays as it was.
     */
    public final void initBannerAd() {
        AppLog.debug("DN", " initBannerAdHandler : ");
        AppLog.debug("DN", " getObAdMobBannerAdHandler : '");
        if (this.bannerHandler == null) {
            this.bannerHandler = new BannerAdLoader();
        }
        Context context = this.context;
        if (ActivityUtils.isValidContext(context)) {
            AppLog.debug("DN", " isTestAdEnable : ");
            if (testAdEnabled) {
                bannerAdUnitId = context.getString(AdStrings.test_banner_ad1);
                context.getString(AdStrings.test_banner_ad2_exit_dialog);
            } else {
                bannerAdUnitId = context.getString(AdStrings.banner_ad1);
                context.getString(AdStrings.banner_ad2_exit_dialog);
            }
        }
    }

    /**
     * Only creates rewardedAdHandler if it is still null, then logs.
     */
    public final void removeCallbacks() {
        AppLog.debug("DN", " removeCallbacks : ");
        AppLog.debug("DN", " getObAdMobRewardedHandler : ");
        RetryBinding retryBinding = this.rewardedAdHandler;
        if (retryBinding == null) {
            this.rewardedAdHandler = new RetryBinding(21);
        }
        AppLog.debug("cB", "removeCallbacks: ");
    }

    /**
     * Delegates to the interstitial handler, creating that handler first if needed.
     */
    public final void requestNewInterstitialAd(AdTrigger adTrigger) {
        AppLog.debug("DN", " requestNewInterstitialAd : ");
        getInterstitialHandler().requestInterstitialAd(adTrigger);
    }

    /**
     * Returns false without a valid context. Otherwise it answers from the consent information's
     * own canRequestAds.
     */
    public final boolean canRequestAds() {
        Context context = this.context;
        if (!ActivityUtils.isValidContext(context)) {
            return false;
        }
        ConsentManager consentManager = ConsentManager.getInstance(context);
        consentManager.getClass();
        AppLog.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        return consentManager.consentInformation.canRequestAds();
    }

    /**
     * Freezes the countdown by storing the time left in pendingDelayMillis and dropping the
     * pending handler message.
     */
    public final void pauseTimer() {
        AppLog.debug("DN", " pauseTimer : ");
        InterstitialAdManager interstitialHandler = getInterstitialHandler();
        interstitialHandler.getClass();
        AppLog.debug("KN", " pauseTimer : ");
        InterstitialAdTimer interstitialAdTimer = interstitialHandler.adTimer;
        if (interstitialAdTimer != null) {
            long j = interstitialAdTimer.pendingDelayMillis;
            // A positive pending value means the timer is already paused or parked, so pausing
            // again keeps that value.
            if (j > 0) {
                return;
            }
            if (j <= 0) {
                // The time left is deadline minus now, clamped at zero. For example, a deadline of
                // 10000 at an elapsed time of 7500 stores 2500, and an already passed deadline
                // stores 0.
                j = interstitialAdTimer.deadline - SystemClock.elapsedRealtime();
                if (j < 0) {
                    j = 0;
                }
            }
            interstitialAdTimer.pendingDelayMillis = j;
            interstitialAdTimer.handler.removeMessages(1);
        }
    }

    public final void resumeTimer() {
        AppLog.debug("DN", " resumeTimer : ");
        InterstitialAdManager interstitialHandler = getInterstitialHandler();
        interstitialHandler.getClass();
        AppLog.debug("KN", " resumeTimer : ");
        InterstitialAdTimer interstitialAdTimer = interstitialHandler.adTimer;
        if (interstitialAdTimer != null) {
            // Resumes by calling startCountdown on the existing timer. Without a timer nothing
            // happens.
            interstitialAdTimer.startCountdown();
        }
    }

    /**
     * Stops the pending message and drops the timer. showInterstitialAd and initInterstitialAds
     * both call initTimer before they read adTimer.
     */
    public final void cancelTimer() {
        AppLog.debug("DN", " cancelTimer : ");
        InterstitialAdManager interstitialHandler = getInterstitialHandler();
        interstitialHandler.getClass();
        AppLog.debug("KN", " cancelTimer : ");
        InterstitialAdTimer interstitialAdTimer = interstitialHandler.adTimer;
        if (interstitialAdTimer != null) {
            interstitialAdTimer.handler.removeMessages(1);
            interstitialHandler.adTimer = null;
        }
    }

    /**
     * Fills frameLayout with a large home native layout, optionally populated from a shuffled
     * house-ad list. It then shows a cached live native ad, if any, and always asks for a fresh
     * one. Any exception inside the fill is caught and printed.
     */
    public final void loadNativeAd(Activity activity, FrameLayout frameLayout) {
        AppLog.debug("DN", " loadNativeAd frameLayout : ");
        if (ActivityUtils.isValidContext(activity)) {
            AppLog.debug("DN", " getObAdMobNativeAdHandler : ");
            NativeAdPopulator nativeAdPopulator = this.nativeAdHandler;
            String str = this.nativeAdUnitId;
            // The first call creates the populator with empty ad lists and an AdLoader.Builder
            // bound to the current nativeAdUnitId and context.
            if (nativeAdPopulator == null) {
                NativeAdPopulator nativeAdPopulator2 = new NativeAdPopulator();
                nativeAdPopulator2.ads = new ArrayList();
                nativeAdPopulator2.loadedAds = new ArrayList();
                nativeAdPopulator2.adLoaderBuilder = new AdLoader.Builder(this.context, str);
                this.nativeAdHandler = nativeAdPopulator2;
                nativeAdPopulator = nativeAdPopulator2;
            }
            AppLog.debug("ON", "loadNativeAd: " + str);
            // Blocked consent or an ad-free purchase hides the parent view before anything is
            // inflated.
            if (!ActivityUtils.isValidContext(activity) || !getInstance().canRequestAds() || getInstance().isPurchaseAdFree()) {
                NativeAdPopulator.hideNativeParentView(null, frameLayout);
                return;
            }
            AppLog.debug("ON", "loadNativeAd: All Validation Approved --> ");
            nativeAdPopulator.activity = activity;
            AppLog.debug("ON", "refreshAd: " + str + "\tnativeAdType: 2");
            if (ActivityUtils.isValidContext(nativeAdPopulator.activity) && frameLayout != null) {
                try {
                    AppLog.debug("ON", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE ");
                    int homeLayoutRes = AdLayouts.ob_admob_ad_large_home_native;
                    try {
                        // A resource id of 0 would mean there is no layout, so only the log runs.
                        if (homeLayoutRes != 0) {
                            AppLog.debug("ON", " refreshAd : home_res !=0 ");
                            // Clears earlier content so the home layout is not added twice.
                            frameLayout.removeAllViews();
                            View view = nativeAdPopulator.activity.getLayoutInflater().inflate(homeLayoutRes, (ViewGroup) null);
                            frameLayout.addView(view);
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view.findViewById(AdViewIds.shimmer_view_container);
                            // Stops and hides the shimmer when shimmer is disabled.
                            if (shimmerLayout != null && !getInstance().shimmerEnabled && shimmerLayout.isShimmerVisible()) {
                                boolean started = shimmerLayout.isShimmerStarted();
                                if (started) {
                                    shimmerLayout.stopShimmer();
                                }
                                shimmerLayout.hideShimmer();
                                shimmerLayout.invalidate();
                            }
                            // Each getAdvertiseList call returns the same list. The shuffle
                            // therefore decides which entry get(0) returns next.
                            if (getInstance().getAdvertiseList() != null && getInstance().getAdvertiseList().size() > 0) {
                                AppLog.debug("ON", "refreshAd 1 : getAdvertise size : " + getInstance().getAdvertiseList().size());
                                Collections.shuffle(getInstance().getAdvertiseList());
                                if (getInstance().getAdvertiseList().get(0) != null) {
                                    AppLog.debug("ON",
                                            " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                                    nativeAdPopulator.populateLargeHomeNativeAdView(view, (AdItem) getInstance().getAdvertiseList().get(0));
                                    AppLog.debug("ON", " showNativeParentView : ");
                                    frameLayout.setVisibility(0);
                                } else {
                                    AppLog.debug("ON", "refreshAd 2 : appList size : 0");
                                    NativeAdPopulator.hideNativeParentView(null, frameLayout);
                                }
                            } else {
                                AppLog.debug("ON", "refreshAd 2 : appList size : 0");
                                NativeAdPopulator.hideNativeParentView(null, frameLayout);
                            }
                        } else {
                            AppLog.debug("ON", " refreshAd : home_res is Zero");
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AppLog.debug("ON", " refreshAd : isShowHomeAdOnly = FALSE");
                    ArrayList ads = nativeAdPopulator.ads;
                    // An empty or null ads list skips straight to the new request.
                    if (ads != null && !ads.isEmpty()) {
                        AppLog.debug("ON", " UnifiedNativeAd List Size : " + ads.size());
                        ArrayList recentlyUpdated = nativeAdPopulator.loadedAds;
                        // Uses the index at the head of loadedAds while it is within ads, then
                        // removes that index. For example, with 3 ads and loadedAds [2, 0],
                        // ads.get(2) is shown and loadedAds becomes [0].
                        if (recentlyUpdated != null && recentlyUpdated.size() > 0 && ads.size() > ((Integer) recentlyUpdated.get(0)).intValue()) {
                            AppLog.debug("ON", "UnifiedNativeAd recentlyUpdated Before Selection : " + recentlyUpdated.toString());
                            nativeAdPopulator.displayLiveNative(frameLayout, null, (NativeAd) ads.get((Integer) recentlyUpdated.get(0)), 2, false);
                            recentlyUpdated.remove(0);
                            AppLog.debug("ON", "UnifiedNativeAd recentlyUpdated After Selection : " + recentlyUpdated.toString());
                        } else {
                            AppLog.debug("ON",
                                    "refreshAd : recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                            AppLog.debug("ON", "refreshAd : Used native ad will show");
                            // With no usable queued index, an earlier ad is reused, picked with
                            // randInt(0, ads.size() - 1).
                            nativeAdPopulator.displayLiveNative(frameLayout, null, (NativeAd) ads.get(NativeAdPopulator.randInt(0, ads.size() - 1)), 2, false);
                        }
                    }
                    // A new native request is made on every pass that reaches here, whether or not
                    // something was shown.
                    nativeAdPopulator.requestNewNativeAd(frameLayout);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
