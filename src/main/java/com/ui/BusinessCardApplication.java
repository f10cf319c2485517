/*
 * Sets up app-wide state when the process starts, before any screen opens. A static block loads
 * the native server_config library, whose native methods supply the service name, server URL and
 * bucket names. onCreate then writes those values and a set of folder names into public static
 * fields, and configures shared singletons in a fixed order: Firebase analytics and remote config,
 * the preferences store (including a one-way move of any encrypted preference entries into the
 * plain file), billing, ads, sync, the font picker, the shape-crop library, the rate-dialog launch
 * counter and the background remover. Later steps read state that earlier steps wrote. For
 * example, the image prefixes are built from ROOT_FOLDER, and the ad and font setups read the
 * ad-free flag and session token from the preferences store. getAppContext returns the instance
 * stored at the start of onCreate.
 */
package com.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.infographicmaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AdConsentLevel;
import unnamed.AdManager;
import unnamed.AnalyticsHelper;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.ApiConstants;
import unnamed.AppConfig;
import unnamed.AppStateManager;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.BgRemoverHelper;
import unnamed.BgRemoverManager;
import unnamed.BgRemoverStrings;
import unnamed.BillingError;
import unnamed.BillingManager;
import unnamed.BillingSource;
import unnamed.CacheInitializer;
import unnamed.CollectionUtils;
import unnamed.CompletionListener;
import unnamed.ConfigLoader;
import unnamed.DateFormats;
import unnamed.DisplayUtils;
import unnamed.FileManager;
import unnamed.FontLoadCallback;
import unnamed.FontPickerStrings;
import unnamed.AppLog;
import androidx.multidex.MultiDexApplication;
import unnamed.PremiumManager;
import unnamed.SessionStore;
import unnamed.StartupTrace;
import unnamed.SyncManager;

public class BusinessCardApplication extends MultiDexApplication {

    static {
        // Runs once when the class is loaded, before onCreate, so the native getters called in
        // onCreate can resolve. If the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and loading the class fails.
        System.loadLibrary("server_config");
        // Lets AppCompat inflate vector drawables from resources. It is set in the static block so
        // it is in place before any view is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * These fields hold "All" or "AllImages" only until onCreate replaces them. Code that reads
     * them before onCreate runs sees these defaults.
     */
    public static String ROOT_FOLDER = "All";
    public static String PREFIX_SAVED_IMG = "AllImages";
    private static final String TAG = BusinessCardApplication.class.getSimpleName();
    public static String DRAWING_ROOT_FOLDER = "All";
    public static String PREFIX_DRAWING_IMG = "AllImages";
    public static String PATTEN_ROOT_FOLDER = "All";
    public static String PREFIX_PATTEN_IMG = "AllImages";
    public static String PICTURES_FOLDER = "All";
    public static String UCROP_FOLDER = "All";
    public static String IMAGE_ERASER_FOLDER = "All";
    /**
     * onCreate appends File.separator to this, so after startup it reads "TempWatermark/" on
     * Android.
     */
    public static String FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark";
    public static String FOLDER_TEXTURE_IMAGE = "texture_image";
    public static String MASK_ROOT_FOLDER = "All";
    public static String PREFIX_MASK_IMG = "AllImages";
    private static BusinessCardApplication appContext;
    private final ArrayList<String> testDeviceList = new ArrayList<>();
    /**
     * Created and started in onCreate. Keeping it in a field holds a reference to that SyncManager
     * for as long as this Application object exists.
     */
    private SyncManager sync;
    /**
     * Assigned in onCreate and again inside initFontPicker. Each assignment replaces the previous
     * FileManager.
     */
    private FileManager storage;


    /**
     * Returns the instance stored at the start of onCreate, and null if called before that point.
     */
    public static BusinessCardApplication getAppContext() {
        return appContext;
    }

    /**
     * Points the shape-crop library's AppSettings at local storage and the remote endpoints. For
     * example, a FileManager root of "/x" gives a crop folder of "/x/image_crop_to_shape". Shape
     * and fill are enabled and pattern is disabled. onCreate calls this after initFontPicker.
     */
    private void initCShapeCropLib() {
        AppSettings settingsInstance = AppSettings.getInstance();
        settingsInstance.store = new FileManager(this);
        AppSettings.cropFolderPath = settingsInstance.store.getRootPath() + "/image_crop_to_shape";
        CacheInitializer.prepare(this);
        // The shape-crop library's bitmap pool: 10 MB.
        AppSettings.bitmapPool = new LruBitmapPool(10485760);
        AppSettings appInstance = AppSettings.getInstance();
        appInstance.mainUrl = ApiConstants.baseUrl;
        appInstance.shapeUrl = ApiConstants.shapeCropUrl;
        appInstance.shapeKey = ApiConstants.shapeCropKey;
        // Integer.parseInt throws NumberFormatException if the string resource is not a plain
        // decimal integer, and nothing here catches it, so onCreate would fail. The same holds for
        // patternCatId below and font_sub_cat_id in initFontPicker.
        appInstance.shapeCatId = Integer.parseInt(getString(R.string.cshape_shape_sub_cat_id));
        appInstance.patternCatId = Integer.parseInt(getString(R.string.cshape_pattern_cat_id));
        appInstance.isShapeEnabled = true;
        appInstance.isPatternEnabled = false;
        appInstance.isFillEnabled = true;
    }

    /**
     * Fills AppConfig for the font picker, opens its preferences, loads the default and
     * hidden-font JSON from assets, and calls start only after every field is assigned.
     * StartupTrace checkpoint and complete calls bracket the individual steps.
     */
    private void initFontPicker() {
        AppConfig fontInstance = AppConfig.getInstance();
        StartupTrace.checkpoint();
        fontInstance.context = this;
        fontInstance.initialize();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // Opens the font picker's private preferences file, named by a string resource, and keeps
        // both the SharedPreferences and its editor on the shared AnalyticsTracker. The
        // cached-JSON check below reads through this tracker, so this line must come first.
        tracker.editor = (tracker.preferences = getSharedPreferences(getString(FontPickerStrings.ob_font_content_provider), Context.MODE_PRIVATE)).edit();
        StartupTrace.complete();
        fontInstance.fontStore = new FileManager(this);
        // fontsLocalPath is derived from this value on the next line. That happens before rootPath
        // is replaced with the app's files directory further down, so fontsLocalPath keeps the
        // path under "/fonts".
        AppConfig.rootPath = fontInstance.fontStore.getRootPath() + "/fonts";
        AppConfig.fontsLocalPath = DisplayUtils.joinPath(AppConfig.rootPath, "/17122018", new StringBuilder());
        CacheInitializer.prepare(this);
        // The bundled ob_font_json.json is read only when no JSON is cached yet, so cached data
        // takes precedence over the asset.
        if (AnalyticsTracker.getInstance().getCachedJson().isEmpty()) {
            StartupTrace.checkpoint();
            String json = AnalyticsHelper.readAssetText(fontInstance.context, "ob_font_json.json");
            AnalyticsTracker.getInstance().setJson(json);
        }
        fontInstance.handleActivityResult(this);
        StartupTrace.checkpoint();
        String hiddenFontsJson = AnalyticsHelper.readAssetText(fontInstance.context, "ob_font_hide_json.json");
        StartupTrace.checkpoint();
        AppConfig.getInstance().hiddenFontsJson = hiddenFontsJson;
        storage = new FileManager(this);
        AppConfig fontConfig = AppConfig.getInstance();
        String absolutePath = getFilesDir().getAbsolutePath();
        // From here on, rootPath points at the app's internal files directory, and that is the
        // value start() sees below.
        AppConfig.rootPath = absolutePath;
        fontConfig.baseUrl = ApiConstants.baseUrl;
        fontConfig.fontUrl = ApiConstants.fontBaseUrl;
        fontConfig.fontKey = ApiConstants.fontKey;
        fontConfig.fontCatUrl = ApiConstants.fontCatUrl;
        fontConfig.fontCatKey = ApiConstants.fontCatKey;
        fontConfig.fontListUrl = ApiConstants.fontListUrl;
        fontConfig.fontSubCategoryId = Integer.parseInt(getString(R.string.font_sub_cat_id));
        // Chained assignment: showSearch and the local both receive Boolean.FALSE, and the local
        // is reused for showFavorites, so both options end up off.
        Boolean disabled = fontConfig.showSearch = Boolean.FALSE;
        fontConfig.showCategories = Boolean.TRUE;
        fontConfig.isDarkMode = false;
        fontConfig.showFavorites = disabled;
        fontConfig.showToolbar = true;
        fontConfig.toolbarTitleColor = ContextCompat.getColor(this, R.color.obfontpicker_color_toolbar_title);
        fontConfig.backIconRes = R.drawable.ob_font_ic_back_white;
        // Reads the session token from the preferences store, which onCreate prepares before
        // calling this method.
        fontConfig.sessionToken = AppStateManager.getPendingList().getSessionToken();
        fontConfig.showToolbar = true;
        fontConfig.titleRes = R.string.font;
        fontConfig.isFullScreen = false;
        fontConfig.fallbackUrl = ApiConstants.fallbackUrl;
        fontConfig.savedContext = AppContextHolder.getInstance().getSavedContext();
        fontConfig.showBannerAd = false;
        fontConfig.showInterstitialAd = false;
        fontConfig.start();
    }

    /**
     * Configures the AdManager singleton, then starts banner and interstitial ads. Every
     * Throwable, including Errors, is caught and printed, so a failure during ad setup does not
     * stop onCreate.
     */
    public void initObAdMob() {
        try {
            ArrayList<String> deviceList = new ArrayList<>();
            deviceList.add("A4CF9BF7232CA9FFA26B69E117D0A76A");
            deviceList.add("794FFAE8B0FDCE37B11FA39A2DFB8958");
            deviceList.add("3EC79687DCC37A3826EEE3589F4EEF8B");
            deviceList.add("D8616E5D824954B887665318AE63EE45");
            deviceList.add("7165AE62ABFEC8AB41401FFFDC06F362");
            deviceList.add("7165AE62ABFEC8AB41401FFFDC06F362");

            // Initialize SDK with context
            AdManager.getInstance().init(getApplicationContext());
            // Get Instance of this Class
            AdManager mInstance = AdManager.getInstance();
            String adMobAppId = ApiConstants.apiKey;
            AppLog.log("DN", " setForceEnableConsentForm : ");
            mInstance.forceEnableConsentForm = false;
            AppLog.log("DN", " setConsentTestID : ");
            mInstance.consentTestId = "9297A31C24307107E5D7FE4893381B5D";
            getString(R.string.privacy_policy_link);
            AppLog.log("DN", " setPrivacyPolicyLink : ");
            AppLog.log("DN", " setTestAdEnable TestIdsUsed: false");
            mInstance.testAdEnabled = false;
            // The ad-free flag comes from the preferences store that onCreate has already set up.
            // Running this method earlier would read an unprepared store.
            boolean adFree = AppStateManager.getPendingList().isAdFree();
            AppLog.log("DN", " setPurchaseAdFree : ");
            mInstance.purchaseAdFree = adFree;
            // All flags are assigned before initBannerAd and initInterstitialAds below, so those
            // calls see the final values.
            mInstance.ageLessThanSixteen = false;
            // Initialize Banner Ad
            mInstance.initBannerAd();
            // Initialize Interstitial Ad
            mInstance.initInterstitialAds(AdConsentLevel.THREE);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, then appContext is stored, so any code reached during the
        // remaining setup can use getAppContext.
        super.onCreate();
        //Documentation---Configuration values from the native library---Start
        appContext = this;
        // These getters are native methods backed by the library loaded in the static block.
        String serverString = getServiceName();
        String serverUrl = getBaseUrl();
        String bucket = getBucketName();
        getAdvBaseUrl();
        getTutorialVideoUrl();
        getImageBucketName();
        getFontBucketName();
        String videoBucketName = getVideoBucketName();
        //Documentation---Configuration values from the native library---End

        //Documentation---Service type, server url and bucket names---Start
        FontLoadCallback.serviceType = serverString;
        // serviceUrl is built from serviceType and serverUrl through DisplayUtils.joinPath, so
        // serviceType must be assigned on the line before.
        FontLoadCallback.serviceUrl = DisplayUtils.joinPath(FontLoadCallback.serviceType, serverUrl, new StringBuilder());
        FontLoadCallback.s3Bucket = bucket;
        FontLoadCallback.videoS3Bucket = videoBucketName;
        //Documentation---Service type, server url and bucket names---End

        //Documentation---App folder name from strings.xml without whitespace---Start
        ROOT_FOLDER = getString(R.string.app_folder_name).replaceAll("\\s+", "");
        PICTURES_FOLDER = "Flyerwiz_Pictures";
        //Documentation---App folder name from strings.xml without whitespace---End

        //Documentation---Create Constant Values in the name of Root Folder---Start
        MASK_ROOT_FOLDER = "Mask_image";
        PATTEN_ROOT_FOLDER = "Pattern_Images";
        UCROP_FOLDER = "image_u_crop";
        IMAGE_ERASER_FOLDER = "image_eraser";
        //Documentation---Create Constant Values in the name of Root Folder---End

        //Documentation---Create Constant Values in the name of Image Prefix---Start
        PREFIX_SAVED_IMG = DisplayUtils.joinPath(ROOT_FOLDER, "_", new StringBuilder());
        PREFIX_MASK_IMG = DisplayUtils.joinPath(MASK_ROOT_FOLDER, "_", new StringBuilder());
        PREFIX_PATTEN_IMG = DisplayUtils.joinPath(PATTEN_ROOT_FOLDER, "_", new StringBuilder());
        //Documentation---Create Constant Values in the name of Image Prefix---End

        FOLDER_SUCCESS_SCREEN_WATERMARK = FOLDER_SUCCESS_SCREEN_WATERMARK + File.separator;
        testDeviceList.add("E5699AB6450A47DBEA2CEDD742A4DE5B");
        testDeviceList.add("794FFAE8B0FDCE37B11FA39A2DFB8958");
        testDeviceList.add("3EC79687DCC37A3826EEE3589F4EEF8B");
        testDeviceList.add("D8616E5D824954B887665318AE63EE45");

        // Firebase must be initialized before the FirebaseAnalytics and FirebaseRemoteConfig
        // instances are requested below.
        FirebaseApp.initializeApp(this);
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        Context applicationContext = getApplicationContext();
        (analyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)).setAnalyticsCollectionEnabled(true);
        // 1800000 ms is 30 minutes of inactivity before analytics starts a new session.
        analyticsManager.firebaseAnalytics.setSessionTimeoutDuration(1800000L);
        PremiumManager premiumManager = PremiumManager.getInstance();
        (premiumManager.remoteConfig = FirebaseRemoteConfig.getInstance()).setDefaultsAsync(R.xml.remote_config_defaults);
        // TimeUnit.HOURS.toSeconds(12L) gives 43200 seconds. Remote config fetches made within 12
        // hours of the last successful fetch reuse the cached values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L)).build();
        premiumManager.remoteConfig.setConfigSettingsAsync(settings);
        // The fetch is asynchronous. Its result goes to a CompletionListener built with
        // premiumManager, and onCreate does not wait for it.
        premiumManager.remoteConfig.fetch().addOnCompleteListener(new CompletionListener(premiumManager, 29));

        ConfigLoader.initialize(getApplicationContext());
        ConfigLoader.loadConfig();
        CacheInitializer.prepare(getApplicationContext());
        AppStateManager preferencesStore = AppStateManager.getPendingList();
        Context preferencesContext = getApplicationContext();
        // The plain preferences file is named after the package and opened with mode 0, which is
        // MODE_PRIVATE.
        preferencesStore.host = preferencesContext.getSharedPreferences(preferencesContext.getApplicationInfo().packageName, 0);
        ArrayList keys = (ArrayList) preferencesStore.secondary;
        // The list is cleared before filling, so it holds only the names below even if the store
        // already had entries.
        keys.clear();
        keys.add("is_login");
        keys.add("session_token");
        keys.add("category_last_sync");
        keys.add("category_last_sync_marketing");
        keys.add("is_device_registered");
        keys.add("is_purchased_ad_free");
        keys.add("is_device_register");
        keys.add("purchase_price");
        keys.add("is_advertise_available");
        keys.add("is_first_time");
        keys.add("is_font_tip_show");
        keys.add("advertise_last_sync");
        keys.add("open_notification");
        keys.add("is_feedback_given");
        keys.add("feedback_counter_share");
        keys.add("feedback_counter_home");
        keys.add("3_day");
        keys.add("days_reminder_time");
        keys.add("app_use_date");
        keys.add("sticker_free_ids");
        keys.add("is_fresh_app_install");
        keys.add("selected_format");
        keys.add("selected_quality");
        keys.add("selected_dimension");
        keys.add("selected_no_of_card_for_printing");
        keys.add("eraser_last_size");
        keys.add("eraser_last_offset");
        keys.add("eraser_auto_last_threshold");
        keys.add("prefix_url");
        keys.add("is_link_dialog_show");
        keys.add("recent_history_list");
        keys.add("is_supported_open_elgs");
        keys.add("is_device_registered");
        keys.add("is_remove_page_dialog_show");
        keys.add("hylink_show_me_dialog");
        keys.add("is_api_caching_enabled");
        SharedPreferences encryptedPreferences;
        try {
            // Gets or creates an AES-256-GCM master key in the Android Keystore. Any failure here
            // or in create sets encryptedPreferences to null, and the copy below is then skipped.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            encryptedPreferences = EncryptedSharedPreferences.create("encrypted." + preferencesContext.getApplicationInfo().packageName,
                    masterKeyAlias, preferencesContext, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable e) {
            e.printStackTrace();
            encryptedPreferences = null;
        }
        // Copy values from the encrypted preferences into the plain preferences, then clear the encrypted ones
        if (encryptedPreferences != null && !((HashMap) encryptedPreferences.getAll()).isEmpty()) {
            SharedPreferences.Editor editor = ((SharedPreferences) preferencesStore.host).edit();
            // SharedPreferences applies clear() before the puts, whatever order they were made in.
            // The plain file therefore ends up holding exactly the entries copied from the
            // encrypted file.
            editor.clear();
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) encryptedPreferences.getAll()).entrySet()) {
                Object value = entry.getValue();
                String key = (String) entry.getKey();
                // Each value goes to the putter for its type; for example, an Integer 3 goes
                // through putInt. A value of any type not tested here is skipped.
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                    continue;
                }
                if (value instanceof Set) {
                    editor.putStringSet(key, (Set) value);
                    continue;
                }
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                    continue;
                }
                if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                    continue;
                }
                if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                    continue;
                }
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                }
            }
            editor.apply();
            // The encrypted entries are wiped after the copy is queued. The next launch then finds
            // the encrypted file empty and skips this block.
            SharedPreferences.Editor encryptedEditor = encryptedPreferences.edit();
            encryptedEditor.clear();
            encryptedEditor.apply();
        }
        // The editor is taken after host is assigned and after the copy, so later writes through
        // primary go to the plain file.
        preferencesStore.primary = ((SharedPreferences) preferencesStore.host).edit();
        AppContextHolder.getInstance().context = getApplicationContext();
        AppStateManager notificationStore = AppStateManager.getPendingList();
        Context notificationContext = getApplicationContext();
        // Records whether the system currently allows notifications. It is rewritten on every
        // launch, and commit writes it synchronously before onCreate continues.
        boolean notificationsEnabled = NotificationManagerCompat.from(notificationContext).areNotificationsEnabled();
        ((SharedPreferences.Editor) notificationStore.primary).putBoolean("open_notification", notificationsEnabled);
        ((SharedPreferences.Editor) notificationStore.primary).commit();
        getApplicationContext();
        getApplicationContext();
        StartupTrace.complete();

        BillingManager billingManager = BillingManager.getInstance();
        Context billingContext = getApplicationContext();
        billingManager.context = billingContext;
        // The billing setup runs only when isBillingAvailable returns true for this context.
        // Otherwise no purchase queries start here.
        if (BillingManager.isBillingAvailable(billingContext)) {
            billingContext.getString(R.string.PaymentKey);
            billingManager.pleaseWaitText = billingContext.getString(R.string.please_wait);
            billingManager.appName = billingContext.getString(com.karumi.dexter.R.string.app_name);
            billingManager.inAppType = billingContext.getString(R.string.INAPP);
            billingManager.subsType = billingContext.getString(R.string.SUBS);
            billingManager.bothType = billingContext.getString(R.string.BOTH);
            billingManager.queryInventoryType = billingContext.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billingManager.restoreTryAgainText = billingContext.getString(R.string.purchase_restore_try_again);
            billingManager.pendingDialogTitle = billingContext.getString(R.string.pending_dialog_title);
            billingManager.pendingDialogMessage = billingContext.getString(R.string.pending_dialog_msg);
            billingManager.inAppPurchaseList = CollectionUtils.newList();
            billingManager.subscriptionPurchaseList = CollectionUtils.newList();
            billingManager.purchaseHistoryList = CollectionUtils.newList();
            billingManager.activeAdFreeId = billingContext.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            billingManager.activeWeeklyId = billingContext.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            billingManager.activeMonthlyId = billingContext.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            billingManager.activeSixMonthlyId = billingContext.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            billingManager.activeTwelveMonthlyId = billingContext.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            // Each inactive-ID list is cleared, then filled from a string array. A missing array
            // throws Resources.NotFoundException, which is caught; that list stays empty and the
            // following lists still load.
            ArrayList inactiveWeeklyIds = billingManager.inactiveWeeklyIds;
            inactiveWeeklyIds.clear();
            try {
                inactiveWeeklyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveMonthlyIds = billingManager.inactiveMonthlyIds;
            inactiveMonthlyIds.clear();
            try {
                inactiveMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveSixMonthIds = billingManager.inactiveSixMonthIds;
            inactiveSixMonthIds.clear();
            try {
                inactiveSixMonthIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveTwelveMonthIds = billingManager.inactiveTwelveMonthIds;
            inactiveTwelveMonthIds.clear();
            try {
                inactiveTwelveMonthIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // queryInventoryType selects the query. If it equals inAppType, only in-app items are
            // queried; if it equals subsType, only subscriptions; otherwise both are queried when
            // hasBothTypes returns true.
            if (billingManager.queryInventoryType.equals(billingManager.inAppType)) {
                billingManager.queryInApp();
            } else if (billingManager.queryInventoryType.equals(billingManager.subsType)) {
                billingManager.querySubscriptions();
            } else if (billingManager.hasBothTypes()) {
                billingManager.queryInApp();
                billingManager.querySubscriptions();
            }
            BillingSource trigger = BillingSource.INITIAL_SYNC;
            // Runs after the branch above, whichever branch was taken, tagged with
            // BillingSource.INITIAL_SYNC.
            billingManager.queryPurchases(false, BillingError.QUERY_INVENTORY, trigger);
        }
        // Ad setup comes after the preferences store is ready, because initObAdMob reads the
        // ad-free flag from it.
        initObAdMob();

        sync = new SyncManager(this);
        sync.startSync(2);
        storage = new FileManager(this);
        // initFontPicker reads the session token and saved context set up earlier in onCreate, and
        // it runs before initCShapeCropLib.
        initFontPicker();
        initCShapeCropLib();

        // Rate-dialog state lives in its own preferences file, named with the package name plus
        // ".obrateusdialog".
        AppStateManager rateDialogStore = AppStateManager.getCurrentSession();
        Context rateDialogContext = getApplicationContext();
        rateDialogStore.secondary = rateDialogContext;
        SharedPreferences sharedPreferences = rateDialogContext.getSharedPreferences(rateDialogContext.getApplicationInfo().packageName
                + ".obrateusdialog", 0);
        rateDialogStore.host = sharedPreferences;
        rateDialogStore.primary = sharedPreferences.edit();
        SimpleDateFormat dateFormat = DateFormats.DATE_FORMAT;
        Date date = new Date();
        // dateText holds today's date formatted with DateFormats.DATE_FORMAT, recomputed on each
        // launch.
        rateDialogStore.dateText = DateFormats.DATE_FORMAT.format(date);
        // The stored count defaults to 0 when missing and is written back plus one; for example, a
        // stored 4 becomes 5 and the first launch stores 1. commit writes it synchronously.
        int launchCount = ((SharedPreferences) rateDialogStore.host).getInt("obrateusdialog_number_of_app_launches", 0) + 1;
        ((SharedPreferences.Editor) rateDialogStore.primary).putInt("obrateusdialog_number_of_app_launches", launchCount);
        ((SharedPreferences.Editor) rateDialogStore.primary).commit();

        BgRemoverManager bgRemover = BgRemoverManager.getInstance();
        bgRemover.tutorialShown = false;
        bgRemover.surfaceFirstImage = "file:///android_asset/ob_bg_remover_surface_first.webp";
        bgRemover.surfaceSecondImage = "file:///android_asset/ob_bg_remover_surface_second.webp";
        bgRemover.backgroundFirstImage = "file:///android_asset/ob_bg_remover_background_first.webp";
        bgRemover.backgroundSecondImage = "file:///android_asset/ob_bg_remover_background_second.webp";
        bgRemover.lightingFirstImage = "file:///android_asset/ob_bg_remover_lighting_first.webp";
        bgRemover.lightingSecondImage = "file:///android_asset/ob_bg_remover_lighting_second.webp";
        bgRemover.takeCareFirstImage = "file:///android_asset/ob_bg_remover_take_care_first.webp";
        bgRemover.takeCareSecondImage = "file:///android_asset/ob_bg_remover_take_care_second.webp";
        bgRemover.flashImage = "file:///android_asset/ob_bg_remover_flash.webp";
        Context bgRemoverContext = getApplicationContext();
        bgRemover.context = bgRemoverContext;
        CacheInitializer.prepare(bgRemoverContext);
        AnalyticsTracker bgRemoverTracker = AnalyticsTracker.getBgRemoverInstance();
        // The background remover gets a separate preferences file named by a string resource. Both
        // the preferences and their editor are kept on the tracker returned by
        // getBgRemoverInstance.
        bgRemoverTracker.editor = (bgRemoverTracker.preferences = bgRemoverContext.getSharedPreferences(
                bgRemoverContext.getString(BgRemoverStrings.obBgRemover_content_provider), 0)).edit();
        // The helper is created lazily, only when no instance exists yet, so an existing
        // BgRemoverHelper is reused and only its context is updated. SessionStore below follows
        // the same pattern.
        if (BgRemoverHelper.instance == null) {
            BgRemoverHelper.instance = new BgRemoverHelper();
        }
        BgRemoverHelper.instance.context = bgRemoverContext;
        if (SessionStore.instance == null) {
            SessionStore.instance = new SessionStore();
        }
        // Last step of onCreate: SessionStore receives the application context, like the other
        // singletons configured here.
        SessionStore.instance.context = getApplicationContext();
    }

    //Documentation---Values provided by the native server_config library---Start
    public native String getServiceName();

    public native String getBaseUrl();

    public native String getBucketName();

    public native String getAdvBaseUrl();

    public native String getTutorialVideoUrl();

    public native String getImageBucketName();

    public native String getFontBucketName();

    public native String getVideoBucketName();

    //Documentation---Values provided by the native server_config library---End
}
