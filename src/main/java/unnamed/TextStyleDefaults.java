/*
 * Keeps editor style settings as public static fields that any code reads and overwrites directly,
 * so every screen shares one copy for the whole process. The class is abstract and its constructor
 * does nothing. Values come from the static block and the field initializers, which Java runs top
 * to bottom once, when the class is first used. Fields with neither keep Java's defaults of 0,
 * false or null, and nothing here resets a field after that first load.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TextStyleDefaults {

    /**
     * These fields have no initializer of their own; the static block below gives each of them its
     * starting value, for example textSize 100 and fontStyleName Normal.
     */
    public static int blurRadius;
    public static int textSize;
    public static int textColor;
    public static String textContent;
    public static float strokeAlpha;
    public static float arcAngle;
    public static float curveRadius;
    public static float skewX;
    public static float skewY;
    public static float scaleX;
    public static float scaleY;
    public static float rotationX;
    public static float rotationY;
    public static String textStyleKey;
    public static String textColorName;
    public static String alignName;
    public static String placeholderText;
    public static String hintText;
    public static String fontName;
    public static String textAlignName;
    public static String fontStyleName;
    public static String textureName;

    public static float lineHeight;
    public static float opacity;
    public static float rotationZ;
    public static float rotationMax;
    public static float rotationMin;
    public static float saturation;
    public static float brightness;
    public static float offsetX;
    public static float offsetY;
    public static float pivotX;
    public static float pivotY;
    public static float spacing;
    public static float maxScale;
    public static float minScale;
    public static float translateX;
    public static float translateY;
    public static float translateZ;
    /**
     * stickerWidth and stickerHeight are not assigned in the static block, so they start at 0f.
     */
    public static float stickerWidth;
    public static float stickerHeight;
    public static float maxRotation;
    public static float skewAngle;
    public static float tiltX;
    public static float tiltY;
    public static float maxAlpha;
    public static float hueMax;
    public static float hueShift;
    public static float hueRange;

    public static int blurOffset;
    public static int warpAmount;
    public static int textGravity;
    public static int fontSize;
    public static int paddingLeft;
    public static int paddingTop;
    public static int paddingRight;
    public static int colorIndex;
    public static int letterSpacing;
    public static int shadowColorIndex;
    public static int lineSpacing;
    public static int maxCharCount;
    public static int columnCount;
    public static int rowCount;
    public static int minFontSize;
    public static int maxFontSize;
    public static int contrast;
    public static int glowRadius;
    public static int borderWidth;
    /**
     * currentWidth, like level and filterIndex below, gets no value in the static block and starts
     * at 0.
     */
    public static float currentWidth;
    public static int gravityMode;
    public static int layerIndex;
    public static int blendIndex;
    public static int maskIndex;
    // The step (1 to 5) of the five-stop level slider.
    public static int level;
    public static int effectIndex;
    public static int filterIndex;
    public static int styleIndex;
    /**
     * Starts at 0; TextThemeFragment.selectCatalogTab looks for a catalog with this id, so at 0 a
     * tab is found only if some catalog has id 0.
     */
    public static int selectedTextCatalogId;

    public static boolean isBold;
    public static boolean isItalic;
    public static boolean isUnderlined;
    public static boolean isShadowed;
    public static boolean isAutoFit;
    public static boolean isLocked;
    public static boolean isVisible;
    public static boolean isFlipped;
    public static boolean isGlowing;
    public static boolean isMirrored;
    public static boolean isInverted;
    public static boolean isOutlined;
    public static boolean isHighlighted;
    public static boolean isDisabled;
    public static boolean isSelected;

    /**
     * The four GradientColor brushes get no value at load and stay null until assigned.
     */
    public static GradientColor outlineBrush;
    public static GradientColor shadowBrush;
    public static GradientColor gradientBrush;
    public static GradientColor backgroundBrush;

    public static HyperLinkType leftShadowBrush;
    public static HyperLinkType rightShadowBrush;
    public static HyperLinkType topShadowBrush;
    public static Integer defaultColorId;
    public static Integer defaultBackgroundColor;

    public TextStyleDefaults() {
    }

    static {
        // Set first because defaultBackgroundColor below copies it; a copy made before this line
        // would take null.
        defaultColorId = -1;
        blurRadius = 50;
        blurOffset = 0;
        textSize = 100;
        textColor = -16777216;
        textContent = "";
        strokeAlpha = 7.69f;
        arcAngle = 360f;
        curveRadius = 20f;
        skewX = 0f;
        skewY = 0f;
        scaleX = 0f;
        scaleY = 100f;
        rotationX = 0f;
        rotationY = 0f;
        textStyleKey = "";
        textColorName = "";
        alignName = "";
        warpAmount = 50;
        placeholderText = "";
        hintText = "";
        fontName = "";
        textAlignName = "";
        fontStyleName = "Normal";
        textureName = "";
        // Copies the reference to the boxed -1, so giving defaultColorId a new value later leaves
        // defaultBackgroundColor at -1.
        defaultBackgroundColor = defaultColorId;

        lineHeight = 12.5f;
        opacity = 50f;
        rotationZ = 180f;
        rotationMax = 180f;
        rotationMin = 180f;
        saturation = 100f;
        brightness = 50f;
        offsetX = 50f;
        offsetY = 50f;
        pivotX = 50f;
        pivotY = 50f;
        spacing = 50f;
        maxScale = 100f;
        minScale = 0f;
        translateX = 0f;
        translateY = 0f;
        translateZ = 0f;
        maxRotation = 180f;
        skewAngle = 0f;
        tiltX = 0f;
        tiltY = 0f;
        maxAlpha = 100f;
        hueMax = 360f;
        hueShift = 360f;
        hueRange = 360f;

        textGravity = -1;
        fontSize = -1;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        colorIndex = -1;
        letterSpacing = 2;
        shadowColorIndex = -1;
        lineSpacing = 0;
        maxCharCount = 50;
        columnCount = 3;
        rowCount = 3;
        minFontSize = 0;
        maxFontSize = 2;
        contrast = 50;
        glowRadius = 3;
        borderWidth = 50;
        gravityMode = -2;
        layerIndex = 0;
        blendIndex = 0;
        maskIndex = 0;
        effectIndex = 0;
        selectedTextCatalogId = 0;
        styleIndex = 0;

        // These false and null assignments match what Java already gives the fields, so they
        // change no value.
        isBold = false;
        isItalic = false;
        isUnderlined = false;
        isShadowed = false;
        isAutoFit = false;
        isLocked = false;
        isVisible = false;
        isFlipped = false;
        isGlowing = false;
        isMirrored = false;
        isInverted = false;
        isOutlined = false;
        isHighlighted = false;
        isDisabled = false;
        isSelected = false;

        leftShadowBrush = null;
        rightShadowBrush = null;
        topShadowBrush = null;

    }

    /**
     * Declared after the static block, so these initializers run after it, in order, during the
     * same class load.
     */
    public static int letterSpacingMax = 50;

    public static int lineCount = 1;


    /**
     * shadowRadius, shadowDx, strokeWidth and curveAngle are never given a value here and start at
     * 0f, while shadowOffset starts at 15.
     */
    public static float shadowRadius;
    public static float shadowOffset = 15;
    public static float shadowDx;

    public static String shapeName = "";
    public static String shadowColorName = "";
    public static String overlayName = "";
    public static String glowColorName = "";
    public static String borderColorName = "";
    public static String blendModeName = "Normal";
    public static String borderName = "";
    public static String filterName = "";
    public static String textStyleName = "";

    /**
     * fontList, typeface and gradient start null; fontList is a raw list, so its elements come
     * back as Object and need a cast.
     */
    public static ArrayList fontList;

    public static float strokeWidth;


    /**
     * The editor's text defaults that its host resets when it closes.
     */
    public static String fontPath = "";
    public static String defaultText = "";
    public static int textAlign = 1;
    public static int maxLines = 3;
    public static String bulletSymbol = "";
    public static int selectedColor = -1;
    public static float curveAngle;
    public static String backgroundColor = "";
    public static android.graphics.Typeface typeface;
    public static GradientColor gradient;
    public static String shadowColor = "";
    public static String strokeColor = "";
    public static String highlightColor = "";
    public static int currentRow;
    /**
     * The current page's background settings, copied when a page is shown.
     */
    public static int backgroundImageScale;
    /**
     * backgroundTexture starts null, unlike the empty-string defaults elsewhere.
     * backgroundCustomFilterId is a null Integer, so unboxing it to int before a value is copied
     * in throws NullPointerException.
     */
    public static String backgroundTexture;
    public static int backgroundTextureType;
    public static Integer backgroundCustomFilterId;
    public static int backgroundCustomFilterIntensity;
    public static GradientColor obGradientColor;
    /**
     * The selected text's font path and texture image, copied when the text panel opens.
     */
    public static String fontFamily;
    public static String textureImage;

    /**
     * The SVG sticker being edited, copied when its panel opens (StickerEditorFragment): the names
     * do not say what they hold; max_alpha is the colour list, angle_default/min/max the X, Y and
     * Z angles.
     */
    public static int min_alpha;
    /**
     * The only collection created at load; every reader shares this one list, so adding or
     * removing colours is seen by all of them.
     */
    public static ArrayList<SvgColor> max_alpha = new ArrayList<>();
    /**
     * alpha_default and the three angle fields start at 0 until values are copied in.
     */
    public static int alpha_default;
    public static float angle_default;
    public static float angle_min;
    public static float angle_max;
}
