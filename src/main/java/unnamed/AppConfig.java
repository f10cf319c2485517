/*
 * Keeps the font picker's settings in one shared instance, with the local font folder held in
 * static fields. At start the bundled font list is loaded into defaultFontJson and start() creates
 * the font folder; getFontResponse then reads the stored catalog JSON, or that bundled list while
 * nothing is stored. downloadFonts copies fonts to disk on a worker thread and then, back on the
 * main thread, merges them into the stored list through addLocalFonts before telling fontListener.
 * The setters return the instance, so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Font picker configuration, filled by the Application at start.
 */
public final class AppConfig {
    /**
     * Created on the first getInstance call; the method is synchronized, so threads racing on that
     * first call still share one object.
     */
    private static AppConfig instance;
    public static String rootPath = "";
    /**
     * Folder that downloaded fonts are written to and that start() creates; start() skips creating
     * it while it is null or empty.
     */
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
    /**
     * Cleared by initialize() and set by start(), once the font folder exists.
     */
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
    /**
     * Replaced on each downloadFonts call and read on the main thread only when the batch ends, so
     * setting it to null while a batch runs silences that batch's report.
     */
    public FontBatchListener fontListener;
    public FontConfig fontCallback;
    public boolean isTestMode;
    public String advertiseJson;
    public boolean isOfflineMode;
    public boolean isShimmerEnabled;
    /**
     * Holds the fonts of the running batch; each downloadFonts call refills it, and it is emptied
     * when the batch reports.
     */
    public final ArrayList<FontItem> downloadQueue = new ArrayList<>();
    /**
     * Local paths of every font that addLocalFonts stored; it only grows here, one entry per saved
     * font.
     */
    public final ArrayList<String> downloadedFonts = new ArrayList<>();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Only resets the ready flag; start() must run again before the picker counts as ready.
     */
    public void initialize() {
        started = false;
    }

    /**
     * Keeps the bundled font list as the picker's default list.
     */
    public void handleActivityResult(Context context) {
        // Must run before getFontResponse relies on the bundled list, because defaultFontJson
        // stays empty until then.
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

    /**
     * Made on first use, then reused for every parse and write.
     */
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

    /**
     * Opens the font picker for request 1712; it answers 31122018 with FONT_PATH and
     * FONT_FAMILY_ID.
     */
    public static void openFontPicker(Fragment fragment) {
        // Starts nothing while the fragment is detached or has no activity; the answer arrives in
        // that fragment's onActivityResult.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ObFontMainActivity.class), 1712);
        }
    }

    /**
     * Each setter returns this, so the Application can chain the settings in one statement.
     */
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

    /**
     * Downloads the fonts into fontsLocalPath and adds them to the stored font list under the
     * local catalog 17122018, so the caller's next look finds them; then tells fontListener to
     * look again (onFontsRetry). A font whose address fails ends the batch with onFontUrlFailed.
     * Nothing is told once fontListener was cleared (the screen closed).
     */
    public void downloadFonts(ArrayList<FontItem> fonts, FontBatchListener listener) {
        fontListener = listener;
        downloadQueue.clear();
        downloadQueue.addAll(fonts);
        // The worker walks this private copy, so a later call that clears and refills
        // downloadQueue cannot change the list while it is being iterated.
        final ArrayList<FontItem> queue = new ArrayList<>(downloadQueue);
        // Results are posted to the main looper, where the listener and the stored font list are
        // touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One thread per call, which downloads the batch's fonts one after another in list order.
        new Thread(() -> {
            String failedUrl = null;
            ArrayList<FontItem> saved = new ArrayList<>();
            for (FontItem font : queue) {
                // The file name can contain folders, so the parent folders are created before
                // writing.
                File file = new File(fontsLocalPath, font.getFontFile());
                try (InputStream in = new URL(font.getFontUrl().replace(" ", "%20")).openStream()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The first failing font stops the batch; fonts saved before it remain in
                    // saved and are still merged and stored.
                    failedUrl = font.getFontUrl();
                    break;
                }
                // A new entry pointing at the local file replaces the remote URL, so later reads
                // load the font from disk.
                FontItem local = new FontItem();
                local.setCatalogId(17122018);
                local.setFontName(font.getFontName());
                local.setFontFile(font.getFontFile());
                local.setFontUrl(FileUtils.normalizePath(file.getPath()));
                saved.add(local);
            }
            // An effectively final copy, which the posted lambda needs.
            final String failed = failedUrl;
            mainHandler.post(() -> {
                // Merging happens before the listener is told, so onFontsRetry already sees the
                // new fonts in the stored list.
                addLocalFonts(saved);
                downloadQueue.clear();
                // The listener is read at delivery time, not when the batch started.
                FontBatchListener current = fontListener;
                if (current == null) {
                    return;
                }
                if (failed != null) {
                    current.onFontUrlFailed(failed);
                } else {
                    current.onFontsRetry();
                }
            });
        }).start();
    }

    private void addLocalFonts(ArrayList<FontItem> fonts) {
        // An empty batch, including one whose first font failed, leaves the stored list untouched.
        if (fonts.isEmpty()) {
            return;
        }
        FontResponse response = getFontResponse();
        // When the stored list cannot be read or has no font_family array, an empty skeleton is
        // used instead, and the stored list is rebuilt from it.
        if (response == null || response.getData() == null || response.getData().getFontFamily() == null) {
            response = getGson().fromJson("{\"data\":{\"font_family\":[]}}", FontResponse.class);
        }
        FontFamily local = null;
        for (FontFamily family : response.getData().getFontFamily()) {
            // Families with a null catalog id are skipped; the id is unboxed before it is
            // compared.
            if (family != null && family.getCatalogId() != null && family.getCatalogId() == 17122018) {
                local = family;
                break;
            }
        }
        if (local == null) {
            local = new FontFamily();
            local.setCatalogId(17122018);
            local.setName("Downloaded");
            local.setIsFree(1);
            local.setIsOffline(1);
            local.setFontList(new ArrayList<>());
            // Added at index 0, so the local catalog is listed first.
            response.getData().getFontFamily().add(0, local);
        }
        for (FontItem font : fonts) {
            // Entries are appended as they are, so a font saved twice appears twice.
            local.getFontList().add(font);
            downloadedFonts.add(font.getFontUrl());
        }
        // The whole response is written back, replacing the stored JSON.
        AnalyticsTracker.getInstance().setJson(getGson().toJson(response));
    }
}
