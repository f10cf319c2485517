package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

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
}
