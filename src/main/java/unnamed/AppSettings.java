/*
 * Keeps the shape-crop module's settings in one shared instance, created by getInstance. The crop
 * folder path and bitmap pool are static and shared across the app.
 */
package unnamed;

/**
 * Shape-crop library configuration.
 */
public final class AppSettings {
    private static AppSettings instance;
    public static String cropFolderPath = "";
    public static com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool bitmapPool;
    public FileManager store;
    public String mainUrl;
    public String shapeUrl;
    public String shapeKey;
    public int shapeCatId;
    public int patternCatId;
    public boolean isShapeEnabled;
    public boolean isPatternEnabled;
    public boolean isFillEnabled;
    // set by the editor's crop panel before the shape list opens
    public String sessionToken;
    public androidx.fragment.app.Fragment fragment;
    public boolean adFree;
    public boolean active;
    public String selectedShape;

    /**
     * Synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }
}
