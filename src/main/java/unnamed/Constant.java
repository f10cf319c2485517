package unnamed;

/**
 * Values of the frame sticker being edited, shared by the frame panel's tabs for the life of the
 * process. FrameStickerOptionsFragment.applyFrameStickerSettings fills them.
 */
public abstract class Constant {
    public static int colorNegative = -2;
    public static int opacity = 100;
    public static int imageOpacity = 100;
    public static float angle = 180;
    public static int radioAngle = 15;
    public static String stickerImage = "";
    public static float imageBlur;
    public static String blendProgress = "Normal";
    public static String selectedFrameMainFilter = "";
    public static int filterIntensity;
    public static float brightness;
    public static float contrast;
    public static float exposure;
    public static float saturation;
    public static float warmth;
    public static float sharpness;
    public static float highlights;
    public static float vignette;
}
