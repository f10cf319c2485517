package unnamed;

/**
 * Settings of the shape-crop screen, set by the app before it opens: the crop panel it reports
 * to, the purchase state, whether pro badges show, and the colour selected when it opened. One
 * instance for the app.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    public StickerCropFragment cropFragment;
    public boolean premium;
    public boolean isPurchased;
    public boolean showProBadge = true;
    public Integer selectedValue;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }
}
