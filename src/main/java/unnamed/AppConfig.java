package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.io.File;

/**
 * Font picker configuration, filled by the Application at start.
 */
public final class AppConfig {
    private static AppConfig instance;
    public static String rootPath = "";
    public static String fontsLocalPath = "";

    public Context context;
    public FileManager fontStore;
    public String defaultFontJson = "";
    public String hiddenFontsJson = "";
    public String baseUrl;
    public String fontUrl;
    public String fontKey;
    public String fontCatUrl;
    public String fontCatKey;
    public String fontListUrl;
    public String fallbackUrl;
    public int fontSubCategoryId;
    public Boolean showSearch = Boolean.TRUE;
    public Boolean showCategories = Boolean.TRUE;
    public Boolean showFavorites = Boolean.TRUE;
    public boolean isDarkMode;
    public boolean showToolbar;
    public boolean isFullScreen;
    public boolean showBannerAd;
    public boolean showInterstitialAd;
    public int toolbarTitleColor;
    public int backIconRes;
    public int titleRes;
    public String sessionToken;
    public Context savedContext;
    public boolean started;
    public String sessionUrl;
    public String lastError;
    public String defaultFontName = "Text";
    public boolean isPremium;
    public boolean adFree;
    public boolean previewEnabled;
    public String defaultTab;
    public String defaultItemJson;
    public Fragment fragment;
    private Gson gson;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void initialize() {
        started = false;
    }

    /**
     * Keeps the bundled font list as the picker's default list.
     */
    public void handleActivityResult(Context context) {
        defaultFontJson = AnalyticsHelper.readAssetText(context, "ob_font_json.json");
    }

    /**
     * Makes the local fonts folder, then marks the picker ready.
     */
    public void start() {
        if (fontsLocalPath != null && !fontsLocalPath.isEmpty()) {
            new File(fontsLocalPath).mkdirs();
        }
        started = true;
    }

    /**
     * The assets the picker reads its bundled fonts from.
     */
    public AssetManager getAssetManager(Context context) {
        return context.getAssets();
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The font catalogs: the stored list, or the bundled default list while none is stored.
     */
    public FontResponse getFontResponse() {
        String json = AnalyticsTracker.getInstance().getCachedJson();
        if (json == null || json.isEmpty()) {
            json = defaultFontJson;
        }
        return getGson().fromJson(json, FontResponse.class);
    }

    public AppConfig setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
        return this;
    }

    public AppConfig setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public AppConfig setAdFree(boolean adFree) {
        this.adFree = adFree;
        return this;
    }

    public AppConfig setSearchEnabled(boolean searchEnabled) {
        this.showSearch = searchEnabled;
        return this;
    }

    public AppConfig setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    public AppConfig setDefaultTab(String defaultTab) {
        this.defaultTab = defaultTab;
        return this;
    }

    public AppConfig setDefaultItemJson(String defaultItemJson) {
        this.defaultItemJson = defaultItemJson;
        return this;
    }

    public AppConfig setPremium(boolean premium) {
        this.isPremium = premium;
        return this;
    }
}
