/*
 * Draws an editable text sticker on an Android canvas and turns its state into Text records for
 * saving. Setters keep style state in fields and on the shared textPaint. resizeText builds a
 * StaticLayout from that paint. draw applies the sticker matrix, paints the background rect with
 * bgPaint and applies the 3D camera tilt, then either runs drawStaticText followed by the layout,
 * or draws the text along a circle. CURRANT_TEXT_TYPE picks the mode, and getWidth and getHeight
 * derive the size from the same state, part of which is only refreshed by earlier draws.
 * getEditedTextSticker, toTextJson and the two effect variants copy the fields into Text,
 * GradientColor, StrokeStyle and MaskSettings objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.infographicmaker.R;

import java.io.IOException;
import java.io.InputStream;

public final class TextSticker extends StickerItem {
    /**
     * Case styles kept in CURRANT_TEXT_STYLE by setTextStyle and written out through getTextStyle;
     * nothing in this class changes the text with them.
     */
    public static final int TEXT_STYLE_UPPERCASE = 1;
    public static final int TEXT_STYLE_LOWERCASE = 2;
    public static final int TEXT_STYLE_TITLECASE = 3;
    /**
     * Stroke styles read by the STROKE_TYPE switches in drawStaticText and drawCurvedText; any
     * other value draws no stroke pass.
     */
    public static final int STROKE_LINE = 1;
    public static final int STROKE_DASH = 2;
    public static final int STROKE_DOT = 3;
    public static final int STROKE_TRIANGLE = 4;
    /**
     * Blur kinds for applyMaskFilter. They are stored in maskType, and the serializers map them to
     * the normal, inner or outer flag of MaskSettings.
     */
    public static final int NORMAL_BLUR = 1;
    public static final int INNER_BLUR = 2;
    public static final int OUTER_BLUR = 3;
    /**
     * Static, so every instance shares it; each constructor whose context passes
     * AppUtils.isContextValid overwrites it with that window's density.
     */
    public static float density;
    public int CURRANT_TEXT_STYLE = 0;
    public int STROKE_TYPE = STROKE_LINE;
    private final Context context;
    /**
     * The main paint. A StaticLayout draws with the paint it was built from, so every shadow,
     * stroke, shader or alpha change made here shows on the next staticLayout.draw.
     */
    private final TextPaint textPaint;
    private final Rect realBounds;
    private final Rect textRect;
    private final Rect textBackground;
    private final Paint bgPaint;
    private String text;
    private String originalText;
    private Drawable drawable;
    private Layout.Alignment alignment;
    private StaticLayout staticLayout;
    /**
     * Re-copied from textPaint at each curved draw, so the per-pass changes made for arcs never
     * reach textPaint.
     */
    private TextPaint newTextPaint;
    private TextPaint oldTextPaint;
    /**
     * Pixel text size set by setMaxTextSize. Shadow offsets, stroke widths and dash lengths are
     * multiplied by it and divided by 60, so they grow with the font.
     */
    private float maxTextSizePixels;
    private float minTextSizePixels;
    /**
     * Set only by setGradient and cleared to null by the colour and texture setters; the
     * serializers write a gradient only while it is non-null.
     */
    private int textGradientColorList[];
    private int gradientType;
    /**
     * Boxed flag where 1 means a horizontal gradient; it is read only when gradientAngle is -1.
     */
    private Integer isTextGradientLinerHorizontal;
    private int bgGradientType;
    private int bgGradientColorList[];
    private int isBgGradientLinerHorizontal;
    private boolean isJustified = false;
    private boolean isLinkAdded;
    private StickerLinkJson linkJson;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;
    /**
     * Passed to StaticLayout in resizeText and getTextHeightPixels; setLineSpacing changes them,
     * but the layout changes only when it is rebuilt.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * Padding in pixels: added once to measured width and height, and twice to the curved segment
     * sizes.
     */
    private int borderPd = 10;
    private float mLineSpacingAdd = 0f;
    private float mLetterSpacingAdd = 0f;
    /**
     * Sticker opacity as a percentage from 0 to 100. The text, shadow and stroke alphas are held
     * at or below it through applyOpacity or the * 2.55 conversions.
     */
    private float mOpacity = 100;
    /**
     * Percentage from 0 to 100 taken from the alpha of the solid background colour in
     * onChangeTextBG.
     */
    private int newTextBgAlpha;
    /**
     * Legacy shadow strength from 0 to 100; it is drawn only while isShadowEnable is false.
     */
    private float mShadowProgress = 0f;
    private boolean isCapsOn = false;
    private int mAlign = 2;
    /**
     * -2 means no solid text colour; the serializers skip the colour, or default it, when they see
     * this value.
     */
    private int mTextColor = -2;
    private Typeface textTypeface;
    private int mTypeFacePos;
    private String mFontPath;
    private boolean isUnderline = false;
    private float orgFontSize;
    /**
     * Layout mode read by draw, getWidth and getHeight: 0 is plain, 1 is text on the bottom arc
     * (curve above 0), 2 is text on the top arc (curve below 0), and 3 is auto alignment or flat
     * text after a zero curve.
     */
    private int CURRANT_TEXT_TYPE = 0;
    /**
     * Signed curve in degrees. setTextCurve turns its size into curve_radius and its sign into
     * CURRANT_TEXT_TYPE.
     */
    private float mTextCurve = 0;
    /**
     * Seeded from the shared TextStyleDefaults value. measureTextWidth sets it to 0 the first time
     * its width test fails, which turns that test off for good on this instance.
     */
    private float CURRENT_WIDTH = TextStyleDefaults.currentWidth;
    /**
     * Set to 2 by getWidth and measureTextWidth when auto alignment takes over. It is written out
     * by every serializer and checked by setBullet_.
     */
    private int currentType = 0;
    private float text_width = 0;
    /**
     * Radius of the circle the curved text follows: the text width divided by the curve in
     * radians.
     */
    private float curve_radius = 0;
    /**
     * Height of the curved text's bounding segment. It is set during curved draws and by
     * setSegmentHeightWidth, and getHeight returns it for types 1 and 2.
     */
    private double sagment_height = 0;
    private double sagment_width = 0;
    private Rect boundsForTextSize = new Rect();
    /**
     * Pixels taken off the text width by auto alignment. setTextAutoAlignment computes it from the
     * width at that moment.
     */
    private float mTextProgress = 0f;
    /**
     * Auto alignment as a percentage from 0 to 100; any positive value makes getWidth on type 0
     * switch to the auto width.
     */
    private float autoAlignmentProgress = 0f;
    private int initialTextWidth = 0;
    private int newTextWidth = 0;
    private float MAX_PROGRESS = 100;
    private float MAX_MULTILINE_TX_WIDTH = 0f;
    private float textSize;
    private int mAlignment;
    private float DEFAULT_TEXT_SHADOW = 5.0f;
    private float mShadowDx = 5.0f;
    private float mShadowDy = 5.0f;
    private int mShadowOpacity = 50;
    private float mShadowRadius = 0.0f;
    private int mShadowColor = -16777216;
    private String mTextureImage = "";
    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;
    /**
     * Stroke width in pixels from the last stroke pass. getWidth adds it twice and getHeight once,
     * so the size includes a new stroke only after a draw.
     */
    private float strokeSizeByTextSize = 0;
    private int mBgAlpha = 255;
    private float mYAngle = 0.0f;
    private float mXAngle = 0.0f;
    /**
     * -1 means no angle: linear gradients then follow the horizontal flag, and sweep gradients use
     * this value as their rotation.
     */
    private float gradientAngle = -1;
    /**
     * Radius as a percentage of the shorter side; -1 selects the default radius rule.
     */
    private float gradientRadius = -1;
    private int isGradientFree = 1;
    private int mBgColor = -2;
    private String bgTextureImage = "";
    private String bgImage = "";
    private float bgGradientAngle = -1;
    private float bgGradientRadius = -1;
    private int isBgGradientFree = 1;
    /**
     * Text fill mode: 0 solid colour, 1 gradient, 2 texture. The default of 2 with an empty
     * texture path leaves the fill with no shader.
     */
    private int SHADER_TYPE = 2;
    /**
     * Background fill mode for onChangeTextBG: 0 none, 1 colour, 2 gradient, 3 texture.
     */
    private int BG_SHADER_TYPE = 0;
    private boolean isStrokeEnable = false;
    private int maskType = 0; // 0 = none, 1 = normal, 2 = inner, 3 = outer
    private boolean isShadowEnable = false;
    /**
     * One matrix shared by every shader builder here; each builder resets it before use.
     */
    private Matrix shaderMatrix = new Matrix();
    /**
     * Texture scale step from 1 to 5, read by getBitmapShader; any other value leaves the bitmap
     * unscaled.
     */
    private int textureType = 3;
    private int bgTextureType = 3;
    private boolean isUpdatedTextSize = false;
    private int ROTATION_TYPE;
    /**
     * Created lazily by applyCameraRotation and reused on every draw.
     */
    private Camera camera;
    private Matrix cameraMatrix;

    /**
     * Delegates with a null drawable, so the transparent sticker background resource becomes the
     * fallback.
     */
    public TextSticker(Activity context) {
        this(context, null);
    }

    /**
     * The activity is the source for resources, assets and fonts in every later load. The drawable
     * supplies width and height whenever the text is null or empty.
     */
    public TextSticker(Activity context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;

        if (this.drawable == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        oldTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // getWidth runs before any text is set, so it returns the drawable's intrinsic width and
        // the three rects start at the drawable's size. drawable and textPaint must therefore be
        // assigned before this point.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        textBackground = new Rect(0, 0, getWidth(), getHeight());
        // Default size bounds given in dp and converted to pixels for this display; setMaxTextSize
        // and setMaxTextSizeOld later overwrite the maximum.
        minTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, context.getResources().getDisplayMetrics());
        maxTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128.0f, context.getResources().getDisplayMetrics());
        alignment = Layout.Alignment.ALIGN_CENTER;
        // Snapshot of textPaint as it is now; curved draws re-copy it, so later textPaint changes
        // do reach them.
        newTextPaint = new TextPaint(textPaint);
        bgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Transparent, so no background shows until a background setter runs onChangeTextBG or
        // setBgImg sets a shader.
        bgPaint.setColor(Color.TRANSPARENT);
        // The shared density changes only when the activity is accepted; otherwise it keeps the
        // value from an earlier instance, or 0.
        if (AppUtils.isContextValid(context)) {
            final DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
        }
    }

    public static BlendMode toBlendMode(String mode) {

        // Maps a filter name to a BlendMode. Unknown names, and "Normal", give SRC; setTextBlend
        // never calls this for "Normal" and clears the mode instead.
        switch (mode) {
            //Normal
            case "Normal":
                return BlendMode.SRC;


            // Light
            case "Screen":
                return BlendMode.SCREEN;

            case "Exclusion":
                return BlendMode.EXCLUSION;

            case "Difference":
                return BlendMode.DIFFERENCE;


            case "Softlight":
                return BlendMode.SOFT_LIGHT;

            case "Color":
                return BlendMode.COLOR;


            //Contrast
            case "Overlay":
                return BlendMode.OVERLAY;

            case "Multiply":
                return BlendMode.MULTIPLY;

            case "Hardlight":
                return BlendMode.HARD_LIGHT;


            // Compare
            case "Lighten":
                return BlendMode.LIGHTEN;

            case "Darken":
                return BlendMode.DARKEN;

            default:
                return BlendMode.SRC;
        }
    }

    public static int applyOpacity(float opacity, int color) {
        // Converts the colour's own alpha from 0–255 to a percentage, then keeps the smaller of
        // that and opacity and converts back. For example, an opaque colour (alpha 255 becomes
        // 100) with opacity 50 leaves 50 as the smaller, and round(50 * 2.55) gives alpha 128.
        int alpha = (int) (Color.alpha(color) / 2.55);
        int colorRGB = Color.argb((int) (alpha < opacity ? Math.round(alpha * 2.55) : Math.round(opacity * 2.55)),
                Color.red(color), Color.green(color), Color.blue(color));
        return colorRGB; // returns a color with the combined alpha value
    }

    public static PorterDuff.Mode toPorterDuffMode(String mode) {

        // Pre-API 29 counterpart of toBlendMode. Names with no PorterDuff mode here, such as
        // Exclusion, Difference, Softlight, Color or Hardlight, fall through to SRC.
        switch (mode) {
            //Normal
            case "Normal":
                return PorterDuff.Mode.SRC;


            // Light
            case "Screen":
                return PorterDuff.Mode.SCREEN;

            //Contrast
            case "Overlay":
                return PorterDuff.Mode.OVERLAY;

            case "Multiply":
                return PorterDuff.Mode.MULTIPLY;


            // Compare
            case "Lighten":
                return PorterDuff.Mode.LIGHTEN;

            case "Darken":
                return PorterDuff.Mode.DARKEN;

            default:
                return PorterDuff.Mode.SRC;
        }
    }

    // returns the string, with each word capitalized
    public static String toTitleCase(final String str) {
        // Returns null for null input instead of throwing.
        if (str == null) {
            return null;
        }

        // space starts true, so the first non-whitespace character is title-cased. Whitespace is
        // copied unchanged, so "hELLO  wORLD" becomes "Hello  World" with both spaces kept.
        boolean space = true;
        final StringBuilder builder = new StringBuilder(str.toLowerCase());
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            final char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    /**
     * Tilts the canvas by the inherited x and y rotation angles so that the pivot is the sticker's
     * centre.
     */
    public final void applyCameraRotation(Canvas canvas) {
        // Integer division before widening, so an odd size drops the half pixel: a width of 201
        // gives a pivot x of 100.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        if (this.camera == null) {
            this.camera = new Camera();
        }
        if (this.cameraMatrix == null) {
            this.cameraMatrix = new Matrix();
        }

        // Camera rotations accumulate, so save here and restore at the end keep each draw's tilt
        // from adding to the previous one.
        this.camera.save();
        this.cameraMatrix.reset();
        float xRotate = getXrotate();
        float yRotate = getYrotate();
        this.camera.rotateX(xRotate);
        this.camera.rotateY(yRotate);
        this.camera.getMatrix(this.cameraMatrix);
        // The camera matrix rotates about the origin. Shifting by minus the centre first, then
        // back afterwards, makes it rotate about the centre; a 300 by 100 sticker pivots at (150,
        // 50).
        this.cameraMatrix.preTranslate(-centerX, -centerY);
        this.cameraMatrix.postTranslate(centerX, centerY);
        canvas.concat(this.cameraMatrix);
        this.camera.restore();
    }

    /**
     * Rebuilds text with a bullet or counter before each line when a bullet symbol is set;
     * otherwise it returns its argument unchanged. The text must be non-null when a bullet is set.
     */
    public String addBulletsNo(String text) {
        if (getSymbolBullet() != null && !getSymbolBullet().isEmpty()) {
            String[] stringList = text.split("\n");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Three counters for the label kinds: 65 cast to char is 'A' for letter bullets, 10
            // through Character.forDigit base 16 gives 'a', and index feeds numbers and Roman
            // numerals.
            int afterAsciiIndex = 65;
            int adIndex = 10;
            int index = 1;
            for (int i = 0; i < stringList.length; i++) {
                String currentText = stringList[i];
                // A leading empty line is dropped. Later empty lines become a bare newline and use
                // no counter, so "a\n\nb" with "1." becomes "1. a\n\n2. b". String.split also
                // drops trailing empty lines.
                if (i == 0 && currentText.isEmpty()) {
                    continue;
                }

                // Each case prefixes a label, and adds a newline before it on every line except
                // the first, so the result has one line per input line.
                switch (getSymbolBullet()) {
                    case "*":
                    case "-":
                    case "\u00bb":
                    case "\u2022":
                    case "\u25aa":
                    case "\u25e6":
                    case "\u2713":
                    case "\u2726":
                    case "\u274f":
                    case "\u2756":
                    case "\u279d":
                    case "\u27a0":
                    case "\u27a3": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(getSymbolBullet() + " " + currentText);
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + getSymbolBullet() + " " + currentText);
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "1)": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(index + ") " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + index + ") " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "1.": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(index + ". " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + index + ". " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "A)": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append((char) afterAsciiIndex + ") " + currentText);
                                afterAsciiIndex++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + (char) afterAsciiIndex + ") " + currentText);
                                afterAsciiIndex++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "A.": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append((char) afterAsciiIndex + ". " + currentText);
                                afterAsciiIndex++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + (char) afterAsciiIndex + ". " + currentText);
                                afterAsciiIndex++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "I)": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(RomanNumerals.toUpperRoman(index) + ") " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + RomanNumerals.toUpperRoman(index) + ") " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "I.": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(RomanNumerals.toUpperRoman(index) + ". " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + RomanNumerals.toUpperRoman(index) + ". " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "a)": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                // forDigit turns 10 into 'a', 11 into 'b' and so on, so lettered
                                // lines read a), b), c).
                                ssb.append(Character.forDigit(adIndex, 16) + ") " + currentText);
                                adIndex++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + Character.forDigit(adIndex, 16) + ") " + currentText);
                                adIndex++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "a.": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(Character.forDigit(adIndex, 16) + ". " + currentText);
                                adIndex++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + Character.forDigit(adIndex, 16) + ". " + currentText);
                                adIndex++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "i)": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(RomanNumerals.toLowerRoman(index) + ") " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + RomanNumerals.toLowerRoman(index) + ") " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    case "i.": {
                        if (i == 0) {
                            if (!currentText.isEmpty()) {
                                ssb.append(RomanNumerals.toLowerRoman(index) + ". " + currentText);
                                index++;
                            } else {
                                ssb.append("\n");
                            }
                        } else {
                            if (!currentText.isEmpty()) {
                                ssb.append("\n" + RomanNumerals.toLowerRoman(index) + ". " + currentText);
                                index++;
                            } else
                                ssb.append("\n");
                        }
                        break;
                    }
                    default:
                        break;
                }

            }

            // Assigns the parameter, which shadows the field, so the sticker's text is untouched;
            // callers store the result themselves, as setBullet_ does.
            text = ssb.toString();
        }

        return text;
    }

    /**
     * Records the blur kind in maskType for the serializers and sets the matching BlurMaskFilter
     * on textPaint.
     */
    public TextSticker applyMaskFilter(int type) {
        maskType = type;
        // The blur radius follows the stored original font size: a size of 40 gives a radius of 4.
        float radiusPx = getOrgFontSize() / 10.0f;
        // Cleared first, so a type of 0 or any unknown type leaves textPaint with no mask filter;
        // maskType still records the value passed in.
        textPaint.setMaskFilter(null);
        switch (type) {
            case NORMAL_BLUR: {
                BlurMaskFilter blurMask = new BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.NORMAL);
                textPaint.setMaskFilter(blurMask);
                break;
            }
            case INNER_BLUR: {
                BlurMaskFilter blurMask = new BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.INNER);
                textPaint.setMaskFilter(blurMask);
                break;
            }
            case OUTER_BLUR: {
                BlurMaskFilter blurMask = new BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.OUTER);
                textPaint.setMaskFilter(blurMask);
                break;
            }
        }
        return this;
    }

    /**
     * draw text on the top arc
     */
    public final void drawTextOnTopArc(Canvas canvas) {
        // Draws the text along a circle of radius curve_radius for negative curves, after
        // computing the segment size that getHeight reports. It expects draw to have saved the
        // canvas and applied the sticker matrix, and it undoes that save itself.
        PointF centerPoint = getCenterPoint();
        Path arcPath = new Path();
        // A fresh copy each draw, so the pass-specific shadow, stroke and shader changes made by
        // drawCurvedText stay off textPaint.
        newTextPaint = new TextPaint(textPaint);
        textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);
        // angle in degrees that the text covers on the circle
        double arc_angle = Math.round(boundsForTextSize.width() * 360) / (curve_radius * 6.283185307179586);
        // The arc angle is the text width over the circumference times 360. A width of 157 on
        // radius 100 spans about 90 degrees; half of that in radians gives the sine and cosine
        // used for the segment size.
        double angle = Math.toRadians(arc_angle) / 2.0;
        double fy = Math.cos(angle);
        double fx = Math.sin(angle);
        double ffactor = boundsForTextSize.height() / 180.0;
        // Past a half circle, the extra degrees add height in proportion to the text height, at
        // its height / 180 per degree.
        double rotationAlignFix = arc_angle > 180 ? (arc_angle - 180) * ffactor : 0.0;
        double textHeight = boundsForTextSize.height() + borderPd + rotationAlignFix + borderPd + Math.round(strokeSizeByTextSize);
        double curveFactor = 1.0 - fy;
        // Example: radius 100 and a 90 degree arc give a sag of 100 * (1 - cos 45°), about 29.3.
        // With a text height of 30, borderPd 10 and no stroke, textHeight is 50, so sagment_height
        // is about 79.3.
        sagment_height = curve_radius * curveFactor + textHeight;

        double ffactorSize = boundsForTextSize.height() / 180.0;
        // Below 180 degrees, the extra width grows with the angle: height 30 at 90 degrees gives
        // 30, plus 2 * borderPd gives 50. At 180 degrees or more it is fixed at twice the text
        // height.
        double widthBase = arc_angle <= 180 ? ffactorSize * 2.0 * arc_angle : boundsForTextSize.height() * 2;
        double paddedWidth = borderPd * 2 + widthBase;
        double arcWidth;
        if (arc_angle < 180) {
            arcWidth = curve_radius * 2.0f * fx;
        } else {
            // sin(π/2) is 1, so from 180 degrees on the chord part is the full diameter plus one
            // pixel. Below it, the chord is 2r·sin(half angle): about 141.4 for the example.
            arcWidth = Math.sin(Math.toRadians(180) / 2) + curve_radius * 2.0f;
        }
        sagment_width = arcWidth + paddedWidth;

        float centre_y;
        // Offset that lifts the circle so the arc sits inside the sticker box. When the centre
        // point's y is 0, the offset is derived from the segment height instead of the centre.
        if (centerPoint.y == 0) {
            centre_y = curve_radius - (float) sagment_height / 2.0f + boundsForTextSize.height()
                    - (float) (curve_radius * curveFactor) / 2.0f;
        } else {
            centre_y = curve_radius - centerPoint.y + boundsForTextSize.height();
        }

        // Lift first, then turn the circle 270 degrees about its centre. The bottom arc uses 90
        // degrees, a clockwise path and a baseline offset of 0; the top arc uses a
        // counter-clockwise path and half the text height.
        canvas.translate(0, -centre_y);
        canvas.rotate(270, centerPoint.x, centerPoint.y);
        Path.Direction dir = Path.Direction.CCW;
        arcPath.addCircle(centerPoint.x, centerPoint.y, curve_radius, dir);

        newTextPaint.setTextAlign(Paint.Align.CENTER);

        if (getText() != null) {
            // drawCurvedText draws the shadow, stroke and fill passes and leaves the gradient or
            // texture shader on newTextPaint. This second draw is the one that shows that shader.
            drawCurvedText(canvas, arcPath, boundsForTextSize.height() / 2.0f);
            canvas.drawTextOnPath(getText(), arcPath, 0, boundsForTextSize.height() / 2.0f, newTextPaint);
            // Balances the canvas.save made in draw, since the arc cases of draw do not restore.
            canvas.restore();
        }
    }

    /**
     * draw text on the bottom arc
     */
    public final void drawTextOnBottomArc(Canvas canvas) {
        // Draws the text along the circle for positive curves; this mirrors drawTextOnTopArc with
        // the opposite path direction and rotation.
        PointF centerPoint = getCenterPoint();
        Path arcPath = new Path();
        newTextPaint = new TextPaint(textPaint);
        // FILL is forced here, so a stroke style left on textPaint by an earlier static draw does
        // not carry into the arc fill.
        newTextPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);
        // angle in degrees that the text covers on the circle
        double arc_angle = Math.round(boundsForTextSize.width() * 360) / (curve_radius * 6.283185307179586);
        double angle = Math.toRadians(arc_angle) / 2.0;
        double fx = Math.cos(angle);
        double fy = Math.sin(angle);
        double ffactor = boundsForTextSize.height() / 180.0;
        double rotationAlignFix = arc_angle > 180 ? (arc_angle - 180) * ffactor : 0.0;
        double textHeight = boundsForTextSize.height() + borderPd + rotationAlignFix + borderPd + Math.round(strokeSizeByTextSize);
        // Same sag formula as the top arc. Here fx holds the cosine and fy the sine, with the
        // names swapped.
        sagment_height = (1 - fx) * curve_radius + textHeight;
        double ffactorSize = boundsForTextSize.height() / 180.0;
        double widthBase = arc_angle <= 180 ? ffactorSize * 2.0 * arc_angle : boundsForTextSize.height() * 2;
        double paddedWidth = borderPd * 2 + widthBase;
        double arcWidth;
        if (arc_angle < 180) {
            arcWidth = curve_radius * 2.0f * fy;
        } else {
            arcWidth = Math.sin(Math.toRadians(180) / 2) + curve_radius * 2.0f;
        }
        sagment_width = arcWidth + paddedWidth;

        // Moves the circle down by its radius less the centre's y, plus one text height, so the
        // lower arc falls inside the sticker box.
        canvas.translate(0, curve_radius - centerPoint.y + boundsForTextSize.height());
        canvas.rotate(90, centerPoint.x, centerPoint.y);

        Path.Direction dir = Path.Direction.CW;
        arcPath.addCircle(centerPoint.x, centerPoint.y, curve_radius, dir);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        if (getText() != null) {
            // A baseline offset of 0 puts the glyphs on the path itself rather than raised by half
            // a text height.
            drawCurvedText(canvas, arcPath, 0);
            canvas.drawTextOnPath(getText(), arcPath, 0, 0, newTextPaint);
            canvas.restore();
        }
    }

    /**
     * Returns 0 for null or empty text. Multi-line text gives the widest line and caches it in
     * MAX_MULTILINE_TX_WIDTH; a single line gives its rounded full width.
     */
    public float getActualTextWidth() {
        if (getText() == null || getText().isEmpty()) {
            return 0;
        }
        if (getText() != null ? getText().contains("\n") : false) {
            MAX_MULTILINE_TX_WIDTH = measureMaxLineWidth();
            return MAX_MULTILINE_TX_WIDTH;
        } else {

            return Math.abs(Math.round(textPaint.measureText(getText())));
        }
    }

    @Override
    public int getWidth() {
        // Not a pure getter: the default and type 0 paths run measureTextWidth, which can change
        // CURRENT_WIDTH, autoAlignmentProgress, currentType and the shared
        // TextStyleDefaults.isItalic. Type 0 with auto alignment also sets currentType to 2.
        switch (CURRANT_TEXT_TYPE) {
            default:
                return measureTextWidth() + Math.round(strokeSizeByTextSize * 2);
            case 0: {
                // A positive auto alignment on a plain sticker switches to the shrunk width even
                // though CURRANT_TEXT_TYPE is still 0.
                if (getTextAutoAlignment() > 0) {
                    setCurrentType(2);
                    return measureAutoWidth() + Math.round(strokeSizeByTextSize * 2);
                }
                return measureTextWidth() + Math.round(strokeSizeByTextSize * 2);
            }
            case 1:
            case 2:
                // Curved types report the text's width as one line, with no stroke padding; their
                // height comes from sagment_height instead.
                return measureSingleLineWidth();
            case 3:
                return measureAutoWidth() + Math.round(strokeSizeByTextSize * 2);
        }
    }

    /**
     * Width in pixels for plain text, or the drawable's width when the text is empty. It also caps
     * the width at CURRENT_WIDTH less 100 and derives an auto alignment percentage from that cap.
     */
    public final int measureTextWidth() {
        if ((text != null) && (text.length() > 0)) {
            Rect textBound = new Rect();
            final int size = text.length();
            final float[] widths = new float[size];
            final int n = textPaint.getTextWidths(text, 0, size, widths);
            textPaint.getTextBounds(this.text, 0, this.text.length(), textBound);
            int textWidth;
            // Once a layout exists, the widest line is used. Before that, the per-character widths
            // are summed as if all text were one line, plus borderPd.
            if (staticLayout != null) {
                textWidth = (int) measureMaxLineWidth();
            } else {
                int allTextWidth = 0;
                for (int i = 0; i < n; ++i) {
                    // Adding 0.5 before rounding pushes each glyph up to the next whole pixel:
                    // widths 7.2 and 7.0 both become 8, so 16 plus borderPd 10 gives 26.
                    allTextWidth += Math.round(widths[i] + 0.5f);
                }
                textWidth = borderPd + allTextWidth;
            }
            float textWidth_ = getActualTextWidth();
            // once the text reaches the remembered width, switch to auto alignment and derive its progress
            if (CURRENT_WIDTH != 0 && textWidth >= CURRENT_WIDTH - 100 && getCurrentType() != null
                    && (getCurrentType() == 2 || getCurrentType() == 1 || TextStyleDefaults.isItalic)) {
                // Example: CURRENT_WIDTH 600 and a measured 520 pass the test, so the width is
                // capped at 500. An actual width of 800 gives 500 / 8 = 62.5 percent.
                setCurrentType(2);
                textWidth = (int) (CURRENT_WIDTH - 100.0f);
                float percentage = textWidth / (textWidth_ / 100);
                // For angles from -45 up to but not including 135, the progress is the complement,
                // so 62.5 becomes round(37.5) = 38. Other angles keep round(62.5) = 63. Both are
                // then clamped to 0–100.
                if (getCurrentAngle() < -45 || getCurrentAngle() >= 135) {
                    autoAlignmentProgress = Math.round(percentage);
                } else {
                    autoAlignmentProgress = Math.round(100 - percentage);
                }
                if (autoAlignmentProgress < 0) {
                    autoAlignmentProgress = 0;
                } else if (autoAlignmentProgress > 100) {
                    autoAlignmentProgress = 100;
                }
            } else {
                // The first failing measure zeros CURRENT_WIDTH and auto alignment and clears the
                // shared italic flag. Because the test requires CURRENT_WIDTH to be non-zero, it
                // never fires again on this instance.
                CURRENT_WIDTH = 0;
                autoAlignmentProgress = 0;
                TextStyleDefaults.isItalic = false;
            }
            return textWidth;
        } else {
            // Empty or null text falls back to the drawable's intrinsic width.
            return drawable.getIntrinsicWidth();
        }
    }

    /**
     * Width of the text laid out as one line, or the drawable's width when the text is empty.
     * Curved text uses it, since curves join all lines.
     */
    public final int measureSingleLineWidth() {
        if ((text != null) && (text.length() > 0)) {
            int textWidth;
            String currentText = getText();
            if ((currentText != null ? currentText.contains("\n") : false)) {
                // Newlines become spaces, so "ab\ncd" is measured as "ab cd", matching the joined
                // text that setTextCurve measures.
                currentText = String.copyValueOf(getText().toCharArray());
                currentText = currentText.replace("\n", " ");
                textWidth = Math.round(textPaint.measureText(currentText));
            } else {
                textWidth = Math.round(textPaint.measureText(getText()));
            }
            return textWidth;
        } else {
            return drawable.getIntrinsicWidth();
        }

    }

    /**
     * Auto-aligned width: the full text width less mTextProgress, but never at or below half the
     * text height. It also resets mTextCurve to 0, so measuring in this mode drops any curve.
     */
    public final int measureAutoWidth() {
        mTextCurve = 0;
        textPaint.setSubpixelText(true);
        Rect mtextBounds = new Rect();
        int heightOffset = 0;
        if (getText() != null && !getText().isEmpty()) {
            textPaint.getTextBounds(getText(), 0, getText().length(), mtextBounds);
            // Half the glyph bounds height is the floor, keeping a fully shrunk sticker a little
            // wider than nothing.
            heightOffset = mtextBounds.height() / 2;
            if (getText() != null ? getText().contains("\n") : false) {
                MAX_MULTILINE_TX_WIDTH = measureMaxLineWidth();
                initialTextWidth = (int) MAX_MULTILINE_TX_WIDTH;
            } else {
                initialTextWidth = Math.abs(Math.round(textPaint.measureText(getText())));
            }
        }
        // Example: full width 400 and 25 percent give mTextProgress 100, so 300 is returned. When
        // the text is empty, initialTextWidth keeps its previous value and the floor is 0.
        newTextWidth = Math.round(initialTextWidth - mTextProgress);
        if (mTextProgress > 0 && newTextWidth <= initialTextWidth && newTextWidth > heightOffset) {
            return newTextWidth;
        }
        if (mTextProgress == 0) {
            return initialTextWidth;
        }
        // Reached when the progress would shrink the width to the floor or below: at 100 percent,
        // 400 - 400 is 0, so with a 40 pixel text height the result is 20.
        return heightOffset;
    }

    // width of the widest line of a multi-line text
    public final float measureMaxLineWidth() {
        String text_ = getText();
        float maxlineWidth = 0;
        if (text_ == null || text_.isEmpty()) {
            return maxlineWidth;
        }
        // Each line is measured and rounded separately: lines of 120.4 and 98.6 pixels give 120
        // and 99, so 120 is returned. Trailing empty lines are dropped by split.
        String[] stringList = text_.split("\n");
        for (int i = 0; i < stringList.length; i++) {
            String currentText = stringList[i];
            float currentTextWidth = Math.abs(Math.round(textPaint.measureText(currentText)));

            if (currentTextWidth > maxlineWidth) {
                maxlineWidth = currentTextWidth;
            }
        }
        return maxlineWidth;
    }

    /**
     * Measures the height of the text.
     **/
    public final int measureTextHeight() {
        if ((text != null) && (text.length() > 0)) {
            Rect textBound = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBound);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // With no layout yet, one line's height comes from the font's full top-to-bottom
            // extent plus leading.
            int textHeight = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);
            textPaint.measureText(this.text);
            // Once resizeText has built a layout, its full multi-line height wins, without
            // borderPd.
            if (staticLayout != null) {
                return staticLayout.getHeight();
            }
            return textHeight + borderPd;
        } else {
            return drawable.getIntrinsicHeight();
        }
    }

    /**
     * Height a fresh left-aligned layout of source would need at maxWidth, using this sticker's
     * paint and line spacing, plus borderPd. The layout is temporary and does not replace
     * staticLayout.
     */
    public int getTextHeightPixels(CharSequence source, int maxWidth, float ConverdFontSize) {
        StaticLayout staticLayout = new StaticLayout(source, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return staticLayout.getHeight() + borderPd;
    }

    @Override
    public int getHeight() {
        // Plain, auto and unknown types add the stroke width once to the text height. Curved types
        // return the segment height from the last curved draw or setSegmentHeightWidth, truncated
        // to int.
        switch (CURRANT_TEXT_TYPE) {
            case 0: {
                return measureTextHeight() + Math.round(strokeSizeByTextSize);
            }
            case 1: {
                // Empty text falls back to the drawable, as in the width methods, so a blank
                // sticker keeps a usable hit area.
                if (text == null || text.length() <= 0) {
                    return drawable.getIntrinsicHeight();
                }
                return (int) sagment_height;
            }
            case 2: {
                if (text == null || text.length() <= 0) {
                    return drawable.getIntrinsicHeight();
                }
                return (int) sagment_height;
            }
            default: {
                return measureTextHeight() + Math.round(strokeSizeByTextSize);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // This save is popped by the restore in each flat case, or by the curved draw methods
            // for types 1 and 2.
            canvas.save();

            // Everything after this point, including the background, is in the sticker's own
            // coordinates with (0, 0) at its top-left.
            canvas.concat(getMatrix());
            // Resized on every frame from getWidth and getHeight, so the background follows text
            // edits; curved types use the segment height left by the previous draw.
            textBackground.set(0, 0, this.getWidth(), this.getHeight());
            canvas.drawRect(textBackground, this.bgPaint);
            // The tilt is applied after the background is drawn, so only the text is tilted; the
            // background stays flat within the sticker matrix.
            applyCameraRotation(canvas);
            switch (CURRANT_TEXT_TYPE) {
                default: {
                    // drawStaticText draws the shadow and stroke passes and sets up the fill
                    // paint; the layout draw that follows paints the fill.
                    this.drawStaticText(canvas);
                    if (this.staticLayout != null) {
                        this.staticLayout.draw(canvas);
                    }
                    canvas.restore();
                    break;
                }
                case 0: {
                    this.drawStaticText(canvas);
                    if (this.staticLayout != null) {
                        this.staticLayout.draw(canvas);
                    }
                    canvas.restore();
                    break;
                }
                case 1: {
                    // The curved methods call canvas.restore themselves, so these cases must not
                    // restore again.
                    drawTextOnBottomArc(canvas);
                    break;
                }
                case 2: {
                    drawTextOnTopArc(canvas);
                    break;
                }
                case 3: {
                    this.drawStaticText(canvas);
                    if (this.staticLayout != null) {
                        this.staticLayout.draw(canvas);
                    }
                    canvas.restore();
                    break;
                }
            }
        } catch (Throwable thw) {
            thw.printStackTrace();
        }

    }

    /**
     * Opens path from the app's assets and decodes it. It returns null when the open fails, and
     * BitmapFactory also returns null for undecodable data.
     */
    public final Bitmap loadAssetBitmap(String path) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(path);
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream on both the decode and the failure paths.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the shadow and stroke passes of the static layout and prepares the paint for the fill pass.
     */
    public final void drawStaticText(Canvas canvas) {
        Shader shader = null;
        // The shadow pass draws the layout once with a shadow layer and no shader, so the shadow
        // takes the shadow colour instead of a gradient or texture.
        if (isShadowEnable == true) {
            float getusedPadding = maxTextSizePixels;
            // Offsets and blur scale with the text size over 60. With maxTextSizePixels 60, a dx
            // of 5 stays 5 before AssetUtils.toPixels.
            float dXpaddedVal = ((mShadowDx * getusedPadding) / 60.0f);
            float dYpaddedVal = ((mShadowDy * getusedPadding) / 60.0f);
            float dRpaddedVal = ((getusedPadding * mShadowRadius) / 60.0f);
            float dx = AssetUtils.toPixels(context, dXpaddedVal);
            float dy = AssetUtils.toPixels(context, dYpaddedVal);
            float dr = AssetUtils.toPixels(context, dRpaddedVal);
            // Android removes the shadow layer when the radius is 0, so a zero blur is raised to
            // 0.1 to keep a sharp shadow.
            if (dr == 0.0f) {
                dr = 0.1f;
            }

            // The lower of the shadow's own opacity and the sticker's opacity sets the shadow
            // alpha. With shadow 50 and sticker 100, applyOpacity gets 50.
            if (mShadowOpacity < mOpacity) {
                textPaint.setShader(null);
                textPaint.setShadowLayer(dr, dx, dy, applyOpacity(mShadowOpacity, mShadowColor));
                staticLayout.draw(canvas);
            } else {
                textPaint.setShader(null);
                textPaint.setShadowLayer(dr, dx, dy, applyOpacity(mOpacity, mShadowColor));
                staticLayout.draw(canvas);
            }

        } else {
            // The legacy shadow is used only when the new shadow is off: strength 40 gives a black
            // shadow with blur 4 and offsets of 2 and 2.
            if (mShadowProgress != 0) {
                textPaint.setShader(null);
                textPaint.setStyle(Paint.Style.FILL);
                float pro = mShadowProgress * (0.01f);
                textPaint.setShadowLayer(10f * pro, 5.0f * pro, 5.0f * pro, Color.BLACK);
                staticLayout.draw(canvas);
            } else {
                // A radius of 0 clears any shadow layer left from an earlier draw.
                textPaint.setShadowLayer(0, 0, 0, Color.BLACK);
            }
        }

        // No shader during the stroke pass, so outlines take the stroke colour.
        textPaint.setShader(null);

        if (isStrokeEnable == true) {
            // Each style sets STROKE, a colour capped by the sticker opacity and a path effect,
            // then draws the layout once. The fill setup after this switch resets the style and
            // path effect.
            switch (STROKE_TYPE) {
                case STROKE_LINE: {
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setPathEffect(null);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    // The cast applies to the product before the division, so the division is by
                    // integers: text 120 and stroke 7.69 give 922 / 60 = 15, which then goes
                    // through AssetUtils.toPixels.
                    float width = (int) (maxTextSizePixels * mStrokeSize) / 60;
                    float optimumW = AssetUtils.toPixels(context, width);

                    // Stored so that getWidth and getHeight leave room for the outline on later
                    // measures.
                    strokeSizeByTextSize = optimumW;
                    // A stroke size of 0 sets colour and width but skips the draw, so no outline
                    // appears.
                    if (mStrokeSize != 0) {
                        textPaint.setStrokeWidth(optimumW);
                        textPaint.setShader(null);
                        staticLayout.draw(canvas);
                    }

                    break;
                }
                case STROKE_DASH: {
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    // Dash and gap lengths follow the text size, not the stroke size, so dashes
                    // keep a 3 to 1 ratio at any stroke width.
                    float optimumDash = AssetUtils.toPixels(context, maxTextSizePixels * 3.0f / 60.0f);

                    //GAP
                    float optimumGap = AssetUtils.toPixels(context, maxTextSizePixels * 1.0f / 60.0f);

                    textPaint.setPathEffect(new DashPathEffect(
                            new float[]{optimumDash, optimumGap}
                            , 0));

                    float width = (int) (maxTextSizePixels * mStrokeSize) / 60;
                    float optimumW = AssetUtils.toPixels(context, width);

                    strokeSizeByTextSize = optimumW;

                    if (mStrokeSize != 0) {
                        textPaint.setStrokeWidth(optimumW);
                        textPaint.setShader(null);
                        staticLayout.draw(canvas);
                    }

                    break;
                }
                case STROKE_DOT: {
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    // Equal dash and gap at one sixtieth of the text size make a dotted outline.
                    float optimum = AssetUtils.toPixels(context, maxTextSizePixels * 1.0f / 60.0f);

                    textPaint.setPathEffect(new DashPathEffect(
                            new float[]{optimum, optimum}
                            , 0));

                    // Here AssetUtils.toPixels runs before the text-size scaling, the reverse of
                    // the line and dash styles.
                    float strokePx = AssetUtils.toPixels(context, mStrokeSize);
                    float optimumW = (int) (maxTextSizePixels * strokePx) / 60;

                    strokeSizeByTextSize = optimumW;

                    if (mStrokeSize != 0) {
                        textPaint.setStrokeWidth(optimumW);
                        textPaint.setShader(null);
                        staticLayout.draw(canvas);
                    }
                    break;
                }
                // Stamps a triangle along the glyph outlines. Unlike the other styles, it sets no
                // join, keeps the previous strokeSizeByTextSize and draws even when the stroke
                // size is 0.
                case STROKE_TRIANGLE: {
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.STROKE);

                    int mTempRed = Color.red(mStrokeColor);
                    int mTempGreen = Color.green(mStrokeColor);
                    int mTempBlue = Color.blue(mStrokeColor);
                    Path triangle = new Path();
                    float size = mStrokeSize;
                    float halfSize = size / 2;
                    triangle.moveTo(-halfSize, -halfSize);
                    triangle.lineTo(halfSize, -halfSize);
                    triangle.lineTo(0, halfSize);
                    triangle.close();
                    // Both the triangle's size and its spacing come from the raw stroke size, with
                    // no text-size scaling, and ROTATE turns each stamp to follow the outline.
                    PathDashPathEffect dashPathEffect = new PathDashPathEffect(triangle, mStrokeSize, 0, PathDashPathEffect.Style.ROTATE);
                    textPaint.setPathEffect(dashPathEffect);
                    // The alpha comes from the stroke opacity alone, without the cap by the
                    // sticker opacity that the other styles apply.
                    textPaint.setARGB((int) (mStrokeAlpha * 2.55), mTempRed, mTempGreen, mTempBlue);
                    textPaint.setShader(null);
                    staticLayout.draw(canvas);

                    break;

                }
            }

        }

        // Clears what the stroke pass left, so the fill set up below starts without a dash effect.
        textPaint.setShader(null);
        textPaint.setPathEffect(null);
        // Prepares textPaint for the fill that draw paints with staticLayout after this method
        // returns; nothing is drawn in this switch.
        switch (SHADER_TYPE) {
            case 0: {
                textPaint.setStyle(Paint.Style.FILL);
                int mTempAlpha = Color.alpha(mTextColor);
                int mTempRed = Color.red(mTextColor);
                int mTempGreen = Color.green(mTextColor);
                int mTempBlue = Color.blue(mTextColor);
                textPaint.setARGB(mTempAlpha, mTempRed, mTempGreen, mTempBlue);

                // The colour's own alpha stays unless the sticker opacity is lower: colour alpha
                // 255 (100 percent) with opacity 60 gives alpha 153.
                if (mOpacity < (int) ((float) mTempAlpha / 2.55)) {
                    textPaint.setAlpha((int) ((float) mOpacity * 2.55));
                }
            }
            break;
            case 1: {
                textPaint.clearShadowLayer();
                textPaint.setStyle(Paint.Style.FILL);
                // gradientType 0 is linear, 1 radial and 2 sweep. Every shader is built over the
                // sticker box from getWidth and getHeight, which re-run the measuring code.
                if (gradientType == 0) {
                    if (gradientAngle != -1) {
                        shader = getLinerShaderByAngle(gradientAngle, textGradientColorList);
                    } else {
                        // liner gradient horizontal or vertical
                        if (isTextGradientLinerHorizontal == 1) {
                            // With no angle, the horizontal flag picks a left-to-right or
                            // top-to-bottom gradient across the whole box.
                            shader = new LinearGradient(0, 0, getWidth(), 0, textGradientColorList, null, Shader.TileMode.CLAMP);
                        } else {
                            shader = new LinearGradient(0, 0, 0, getHeight(), textGradientColorList, null, Shader.TileMode.CLAMP);
                        }
                    }
                } else if (gradientType == 1) {
                    // The radius is a percentage of the shorter side: a 300 by 100 box at 40 gives
                    // radius 40 about (150, 50).
                    if (gradientRadius != -1) {
                        int x = getWidth() / 2;
                        int y = getHeight() / 2;
                        int radius = getWidth() > getHeight() ? getHeight() : getWidth();
                        float mRadius = radius * gradientRadius / 100;
                        shader = new RadialGradient(x, y, mRadius,
                                textGradientColorList, null, Shader.TileMode.CLAMP);
                    } else {
                        int x = getWidth() / 2;
                        int y = getHeight() / 2;
                        // Default radius: for a box more than 3 times wider than tall, width minus
                        // height, otherwise the shorter side, then halved. 400 by 100 gives 150,
                        // 300 by 100 gives 50, and a box that is not wider than tall gives half
                        // its width.
                        int radius = getWidth() > getHeight() ? getWidth() / getHeight() > 3 ? getWidth() - getHeight() : getHeight() : getWidth();
                        shader = new RadialGradient(x, y, radius / 2,
                                textGradientColorList, null, Shader.TileMode.CLAMP);
                    }

                } else if (gradientType == 2) {
                    shader = getSweepShaderByAngle(gradientAngle, textGradientColorList);
                }
                // Gradients ignore the colour's own alpha and use the sticker opacity directly.
                textPaint.setAlpha((int) (mOpacity * 2.55));
            }
            break;
            case 2: {
                // An empty texture path leaves the shader null and the shadow layer in place, so
                // the fill then uses whatever colour textPaint holds.
                if (mTextureImage != null && !mTextureImage.isEmpty()) {
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.FILL);
                    shader = getBitmapShader(mTextureImage);
                }

                textPaint.setAlpha((int) (mOpacity * 2.55));
            }
            break;
        }
        // This shader is applied by the layout draw in draw, which is the fill pass.
        textPaint.setShader(shader);
    }

    /**
     * draw text onto the given path.
     */
    public final void drawCurvedText(Canvas canvas, Path arc, float height) {
        // Same three passes as drawStaticText, but each one is drawn right away with
        // drawTextOnPath on newTextPaint. height is the vertical offset from the path, as chosen
        // by the arc method.
        Shader shader = null;
        if (isShadowEnable == true) {
            float getusedPadding = maxTextSizePixels;
            float dXpaddedVal = ((mShadowDx * getusedPadding) / 60.0f);
            float dYpaddedVal = ((mShadowDy * getusedPadding) / 60.0f);
            float dRpaddedVal = ((getusedPadding * mShadowRadius) / 60.0f);
            float dx = AssetUtils.toPixels(context, dXpaddedVal);
            float dy = AssetUtils.toPixels(context, dYpaddedVal);
            float dr = AssetUtils.toPixels(context, dRpaddedVal);
            if (dr == 0.0f) {
                dr = 0.1f;
            }

            if (mShadowOpacity < mOpacity) {
                newTextPaint.setShader(null);
                newTextPaint.setShadowLayer(dr, dx, dy, applyOpacity(mShadowOpacity, mShadowColor));
                // Null text is drawn as an empty string, but the arc methods have already measured
                // the text, so it is non-null in practice.
                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            } else {
                newTextPaint.setShader(null);
                newTextPaint.setShadowLayer(dr, dx, dy, applyOpacity(mOpacity, mShadowColor));
                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            }

        } else {
            if (mShadowProgress != 0) {
                newTextPaint.setShader(null);
                newTextPaint.setStyle(Paint.Style.FILL);
                float pro = mShadowProgress * (0.01f);
                newTextPaint.setShadowLayer(10f * pro, 5.0f * pro, 5.0f * pro, Color.BLACK);
                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            } else {
                newTextPaint.setShadowLayer(0, 0, 0, Color.BLACK);
            }
        }

        newTextPaint.setShader(null);

        if (isStrokeEnable == true) {
            switch (STROKE_TYPE) {
                case STROKE_LINE: {
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.ROUND);
                    newTextPaint.setPathEffect(null);
                    if (mStrokeAlpha < mOpacity) {
                        newTextPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        newTextPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    // As in the flat stroke, the cast comes before an integer division by 60, and
                    // the result updates strokeSizeByTextSize for later measures.
                    float optimum = (int) (maxTextSizePixels * mStrokeSize) / 60;
                    optimum = AssetUtils.toPixels(context, optimum);
                    strokeSizeByTextSize = optimum;
                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(optimum);
                        newTextPaint.setShader(null);
                        canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
                    }

                    break;
                }
                case STROKE_DASH: {
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.ROUND);
                    if (mStrokeAlpha < mOpacity) {
                        newTextPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        newTextPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    //DASH
                    float optimumDash = AssetUtils.toPixels(context, maxTextSizePixels * 3.0f / 60.0f);

                    //GAP
                    float optimumGap = AssetUtils.toPixels(context, maxTextSizePixels * 1.0f / 60.0f);

                    newTextPaint.setPathEffect(new DashPathEffect(
                            new float[]{optimumDash, optimumGap}
                            , 0));

                    float width = (int) (maxTextSizePixels * mStrokeSize) / 60;
                    float optimumW = AssetUtils.toPixels(context, width);

                    strokeSizeByTextSize = optimumW;

                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(optimumW);
                        newTextPaint.setShader(null);
                        canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
                    }

                    break;
                }
                case STROKE_DOT: {
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.ROUND);
                    if (mStrokeAlpha < mOpacity) {
                        newTextPaint.setColor(applyOpacity(mStrokeAlpha, mStrokeColor));
                    } else {
                        newTextPaint.setColor(applyOpacity(mOpacity, mStrokeColor));
                    }

                    float optimum = AssetUtils.toPixels(context, maxTextSizePixels * 1.0f / 60.0f);

                    newTextPaint.setPathEffect(new DashPathEffect(
                            new float[]{optimum, optimum}
                            , 0));

                    float strokePx = AssetUtils.toPixels(context, mStrokeSize);
                    float optimumW = (int) (maxTextSizePixels * strokePx) / 60;

                    strokeSizeByTextSize = optimumW;

                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(optimumW);
                        newTextPaint.setShader(null);
                        canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
                    }
                    break;
                }
                case STROKE_TRIANGLE: {
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);

                    int mTempRed = Color.red(mStrokeColor);
                    int mTempGreen = Color.green(mStrokeColor);
                    int mTempBlue = Color.blue(mStrokeColor);
                    Path triangle = new Path();
                    float size = mStrokeSize;
                    float halfSize = size / 2;
                    triangle.moveTo(-halfSize, -halfSize);
                    triangle.lineTo(halfSize, -halfSize);
                    triangle.lineTo(0, halfSize);
                    triangle.close();
                    PathDashPathEffect dashPathEffect = new PathDashPathEffect(triangle, mStrokeSize, 0, PathDashPathEffect.Style.ROTATE);
                    newTextPaint.setPathEffect(dashPathEffect);
                    newTextPaint.setARGB((int) (mStrokeAlpha * 2.55), mTempRed, mTempGreen, mTempBlue);
                    newTextPaint.setShader(null);
                    canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);

                    break;

                }
            }

        }

        newTextPaint.setShader(null);
        newTextPaint.setPathEffect(null);
        // Each fill case draws the text once with no shader, since the shader was cleared above;
        // the gradient or texture only takes effect on the caller's final drawTextOnPath.
        switch (SHADER_TYPE) {
            case 0: {
                newTextPaint.setStyle(Paint.Style.FILL);

                int mTempAlpha = Color.alpha(mTextColor);
                int mTempRed = Color.red(mTextColor);
                int mTempGreen = Color.green(mTextColor);
                int mTempBlue = Color.blue(mTextColor);
                newTextPaint.setARGB(mTempAlpha, mTempRed, mTempGreen, mTempBlue);

                if (mOpacity < (int) ((float) mTempAlpha / 2.55)) {
                    newTextPaint.setAlpha((int) ((float) mOpacity * 2.55));
                }
                // A solid colour is fully drawn here, so the caller's extra draw repeats the same
                // fill over it.
                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            }
            break;
            case 1: {// apply liner gradient
                newTextPaint.clearShadowLayer();
                newTextPaint.setStyle(Paint.Style.FILL);
                if (gradientType == 0) {

                    if (gradientAngle != -1) {
                        shader = getLinerShaderByAngle(gradientAngle, textGradientColorList);
                    } else {
                        // liner gradient horizontal or vertical
                        if (isTextGradientLinerHorizontal == 1) {
                            shader = new LinearGradient(0, 0, getWidth(), 0, textGradientColorList, null, Shader.TileMode.CLAMP);
                        } else {
                            shader = new LinearGradient(0, 0, 0, getHeight(), textGradientColorList, null, Shader.TileMode.CLAMP);
                        }

                    }
                } else if (gradientType == 1) {
                    if (gradientRadius != -1) {
                        int x = getWidth() / 2;
                        int y = getHeight() / 2;
                        int radius = getWidth() > getHeight() ? getHeight() : getWidth();
                        float mRadius = radius * gradientRadius / 100;
                        shader = new RadialGradient(x, y, mRadius,
                                textGradientColorList, null, Shader.TileMode.CLAMP);
                    } else {
                        int x = getWidth() / 2;
                        int y = getHeight() / 2;
                        int radius = getWidth() > getHeight() ? getWidth() / getHeight() > 3 ? getWidth() - getHeight() : getHeight() : getWidth();
                        shader = new RadialGradient(x, y, radius / 2,
                                textGradientColorList, null, Shader.TileMode.CLAMP);
                    }
                } else if (gradientType == 2) {
                    shader = getSweepShaderByAngle(gradientAngle, textGradientColorList);
                }
                newTextPaint.setAlpha((int) (mOpacity * 2.55));
                // This draw has no shader yet. Its colour is whatever the stroke or shadow pass
                // left on newTextPaint, with the sticker's opacity as alpha, and the gradient
                // covers it on the caller's second draw.
                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            }
            break;
            case 2: {
                if (mTextureImage != null && !mTextureImage.isEmpty()) {
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.FILL);
                    shader = getBitmapShader(mTextureImage);
                }

                newTextPaint.setAlpha((int) (mOpacity * 2.55));

                canvas.drawTextOnPath(getText() != null ? getText() : "", arc, 0, height, newTextPaint);
            }
            break;

        }
        // Left on newTextPaint for the caller's final drawTextOnPath.
        newTextPaint.setShader(shader);
        // Rebuilds the background paint on every curved draw, so its shader follows the new
        // segment size; flat stickers get this only through the background setters.
        onChangeTextBG();
    }

    /**
     * Rebuilds the static layout for the current text and width.
     */
    public TextSticker resizeText() {
        // textRect only guards the rebuild, so it must be non-empty, for example set by
        // setDrawable. The layout width itself comes from getWidth.
        final int targetWidth = textRect.width();
        final int maxHeight = textRect.height();
        final String text = this.getText();

        // Empty text, an empty textRect or a non-positive size keeps the old layout, which may be
        // null.
        if ((text != null) && (text.length() > 0) && (maxHeight > 0) && (targetWidth > 0) && !(maxTextSizePixels <= 0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getText() != null) {
                // API 26 and up use the builder; getWidth here may use the previous layout and
                // also update the auto alignment state.
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(getText(), 0, getText().length(), textPaint, getWidth());
                // Justification replaces the alignment, so justified text uses the builder's
                // default alignment.
                if (isJustified) {
                    builder.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                } else {
                    builder.setAlignment(alignment);
                }
                // The builder takes the extra spacing first and the multiplier second, the reverse
                // of the older constructor below.
                builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
                builder.setIncludePad(true);
                staticLayout = builder.build();
            } else {

                // Older devices get the constructor form, which has no justification, so
                // setJustifyAlign has no visible effect there.
                staticLayout = new StaticLayout(getText(), textPaint, getWidth(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
            }
        }

        return this;
    }

    /**
     * set image as background of the text
     */
    public TextSticker setBgImg(Bitmap img) {
        // A white base colour so the bitmap shader shows at the paint's full alpha.
        bgPaint.setColor(Color.WHITE);
        bgPaint.setShader(new BitmapShader(img, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return this;
    }

    public TextSticker setBgOpacity(int alpha) {
        // Sets 0–255 directly on bgPaint; a later onChangeTextBG may replace it with the alpha it
        // computes.
        bgPaint.setAlpha(alpha);
        return this;
    }


    /**
     * textSize is kept in dp for serializing and showSticker; the paint gets the rounded pixel
     * size. For example, 20 dp at density 2 gives 40 pixels.
     */
    public TextSticker setMaxTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, this.context.getResources().getDisplayMetrics())));
        maxTextSizePixels = (textPaint.getTextSize());
        // Auto alignment and curve radius were derived from the old width, so they are recomputed
        // for the new size; auto alignment applies only while there is no curve.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }

    public TextSticker setMaxTextSizeOld(float textSizeProgress) {

        // Takes a raw pixel size, leaving textSize and the auto alignment or curve state
        // unchanged.
        textPaint.setTextSize(textSizeProgress);
        maxTextSizePixels = (textPaint.getTextSize());
        return this;
    }

    public void setOrgFontSize(float orgFontSize) {
        // Only applyMaskFilter reads this, as the blur radius base, so set it before applying a
        // blur.
        this.orgFontSize = orgFontSize;
    }

    public float getOrgFontSize() {
        return orgFontSize;
    }

    public TextSticker setMinTextSize(float minTextSize) {
        this.minTextSizePixels = minTextSize;
        return this;
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }

    /**
     * Takes effect on the next measure; the arc segment sizes add it twice.
     */
    public void setBorderPd(int borderPd) {
        this.borderPd = borderPd;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    @Override
    public TextPaint getTextPaint() {
        return textPaint;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Sizes textRect from the current text or drawable, which decides whether resizeText will
        // build a layout.
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public StickerItem setDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        // Sets textRect to the given size, truncated, without measuring anything.
        textRect.set(0, 0, (int) width, (int) height);
        return this;
    }

    /**
     * Switches to mode 3 even when the text is empty; only the progress values need text.
     */
    public TextSticker setTextAutoAlignment(float progress) {
        CURRANT_TEXT_TYPE = 3;// 3=Text-Auto alignment
        if (getText() != null && !getText().isEmpty()) {
            float curWidth;
            if (getText() != null ? getText().contains("\n") : false) {
                curWidth = measureMaxLineWidth();
                MAX_MULTILINE_TX_WIDTH = curWidth;
            } else {
                curWidth = Math.abs(Math.round(textPaint.measureText(getText())));
            }
            // The share of the current width to remove: width 400 at 25 percent gives
            // mTextProgress 100. A progress of 0 or less removes nothing.
            float _currentProgress = curWidth / MAX_PROGRESS * progress;
            if (progress > 0) {
                mTextProgress = _currentProgress;
            } else {
                mTextProgress = 0.0f;
            }

            autoAlignmentProgress = progress;
        }
        return this;
    }

    public float getTextAutoAlignment() {
        return autoAlignmentProgress;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        // Stores the percentage and scales it to 0–255 for the text and background alpha,
        // truncating; the background alpha is applied on the next onChangeTextBG.
        this.mOpacity = alpha;
        this.textPaint.setAlpha((int) (alpha * 2.55));
        this.mBgAlpha = (int) (alpha * 2.55);
        return this;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setTextStyle(int caseType) {
        // Only values 1 to 3 are stored; any other value leaves the previous style.
        switch (caseType) {
            case TEXT_STYLE_UPPERCASE: {
                CURRANT_TEXT_STYLE = TEXT_STYLE_UPPERCASE;
                break;
            }
            case TEXT_STYLE_LOWERCASE: {
                CURRANT_TEXT_STYLE = TEXT_STYLE_LOWERCASE;
                break;
            }
            case TEXT_STYLE_TITLECASE: {
                CURRANT_TEXT_STYLE = TEXT_STYLE_TITLECASE;
                break;
            }
        }

    }

    public TextSticker setTypeface(int index, String path, Typeface typeface) {
        textTypeface = typeface;

        // If the current typeface is italic, the font is reloaded from path as italic, so the
        // italic look survives a font change; typeface itself is still kept in textTypeface.
        if (this.textPaint.getTypeface() != null && this.textPaint.getTypeface().isItalic()) {
            this.textPaint.setTypeface(Typeface.create(AppUtils.loadTypeface(context, path), Typeface.ITALIC));
        } else {
            this.textPaint.setTypeface(typeface);
        }
        mTypeFacePos = index;
        mFontPath = path;
        // A new font changes the text width, so auto alignment or the curve radius is recomputed.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }

    public TextSticker setTypeface(String path, Typeface typeface) {
        textTypeface = typeface;
        // This overload swaps the font without keeping italic or recomputing auto alignment or
        // curve.
        this.textPaint.setTypeface(typeface);
        this.mFontPath = path;
        return this;
    }

    public TextSticker setUnderline(boolean isUnderline) {
        // The paint flag draws the underline; the field only feeds getUnderline and the
        // serializers.
        this.textPaint.setUnderlineText(isUnderline);
        this.isUnderline = isUnderline;
        return this;
    }

    public int getTypefacePos() {
        return mTypeFacePos;
    }

    public String getFontPath() {
        return mFontPath;
    }

    public float getLineSpacing() {
        return mLineSpacingAdd;
    }

    public TextSticker setLineSpacing(float progress, float newValue) {
        // The extra spacing is the progress plus 1 pixel: progress 4 and value 1.2 give 5 px extra
        // and a 1.2 multiplier, used from the next resizeText.
        this.lineSpacingMultiplier = newValue;
        this.lineSpacingExtra = progress * 1.0f + 1.0f;
        mLineSpacingAdd = progress;
        return this;
    }

    public float getLetterSpacing() {
        return mLetterSpacingAdd;
    }

    public TextSticker setLetterSpacing(float newValue) {
        // Paint letter spacing is in ems, so each unit adds 0.02 em: a value of 5 gives 0.1 em.
        textPaint.setLetterSpacing(0.02f * newValue);
        mLetterSpacingAdd = newValue;
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }

    public TextSticker setBoldText(boolean isBold) {
        this.isBold = isBold;
        if (isBold) {
            // Fake bold thickens the glyphs through the paint flag, so it works with fonts that
            // have no bold face.
            this.textPaint.setFlags(this.textPaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        } else if ((this.textPaint.getFlags() & Paint.FAKE_BOLD_TEXT_FLAG) == Paint.FAKE_BOLD_TEXT_FLAG) {
            // XOR clears the bit only after the check confirms it is set, so it never switches
            // bold on by mistake.
            this.textPaint.setFlags(this.textPaint.getFlags() ^ Paint.FAKE_BOLD_TEXT_FLAG);
        }
        return this;
    }

    public TextSticker setItalicText(boolean isItalic) {
        this.isItalic = isItalic;
        // Italic reloads the font from mFontPath, so nothing happens when no path is stored;
        // isItalic is still recorded for the serializers.
        if (this.mFontPath != null && !this.mFontPath.isEmpty()) {
            if (isItalic) {
                this.textPaint.setTypeface(Typeface.create(AppUtils.loadTypeface(this.context, this.mFontPath), Typeface.ITALIC));
            } else {
                this.textPaint.setTypeface(Typeface.create(AppUtils.loadTypeface(this.context, this.mFontPath), Typeface.NORMAL));
            }
        }
        return this;
    }

    public TextSticker setStrikeText(boolean isStrike) {
        this.isStrike = isStrike;
        if (isStrike) {
            this.textPaint.setFlags(this.textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ((this.textPaint.getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG) {
            this.textPaint.setFlags(this.textPaint.getFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return this;
    }

    public void setJustifyAlign(boolean justified) {
        isJustified = justified;
    }

    public void setAllCaps(boolean capsOn) {
        isCapsOn = capsOn;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public TextSticker setTextColor(int color) {
        // Switching to a solid colour clears the texture and gradient, so the serializers write
        // only the colour.
        SHADER_TYPE = 0;
        mTextColor = color;
        mTextureImage = "";
        textGradientColorList = null;
        return this;
    }

    public Typeface getTextTypeFace() {
        return textTypeface;
    }


    public int[] getTextGradientColor() {
        return textGradientColorList;
    }

    public TextSticker setGradient(int[] colorList, int type, int isLiner, float angle, float radius, int isFree) {
        // -2 and an empty texture mark the colour and texture as unused, so only the gradient is
        // serialized.
        SHADER_TYPE = 1;
        textGradientColorList = colorList;
        gradientType = type;
        gradientAngle = angle;
        gradientRadius = radius;
        isTextGradientLinerHorizontal = isLiner;
        isGradientFree = isFree;
        mTextColor = -2;
        mTextureImage = "";
        return this;
    }

    public int getTextGradientLinerHorizontal() {
        return isTextGradientLinerHorizontal;
    }

    public int getTextGradientType() {
        return gradientType;
    }

    public float getTextGradientAngle() {
        return gradientAngle;
    }

    public float getTextGradientRadius() {
        return gradientRadius;
    }

    public String getTextTexture() {
        return mTextureImage;
    }

    public TextSticker setTexture(String path, int type) {
        // An empty or null path changes nothing, so the previous fill mode stays.
        if (path != null && !path.isEmpty()) {
            SHADER_TYPE = 2;
            mTextureImage = path;
            textureType = type;
            mTextColor = -2;
            textGradientColorList = null;
        }
        return this;
    }

    public TextSticker setTexture() {
        // Sets a fixed black-to-green vertical gradient straight on textPaint. drawStaticText
        // replaces the shader on the next flat draw, so it lasts only until then.
        Shader shader = new LinearGradient(0, 0, 0, getHeight(),
                Color.BLACK, Color.GREEN, Shader.TileMode.MIRROR);
        textPaint.setShader(shader);
        return this;
    }

    public Shader getSweepShaderByAngle(float angle, int[] colorsArray) {
        // Centred on the box (integer halves) and rotated by angle about that centre, so the
        // sweep's start line turns with the angle.
        shaderMatrix.reset();
        Shader mShader = new SweepGradient(getWidth() / 2, getHeight() / 2, colorsArray, null);
        shaderMatrix.postRotate(angle, getWidth() / 2, getHeight() / 2);
        mShader.setLocalMatrix(shaderMatrix);
        return mShader;
    }

    public Shader getCurveSweepShaderByAngle(float angle, int[] colorsArray) {
        shaderMatrix.reset();
        // Centred on the origin instead of the box, with the rotation also about the origin.
        int centerX = 0;
        int centerY = 0;
        Shader mShader = new SweepGradient(centerX, centerY, colorsArray, null);
        shaderMatrix.postRotate(angle);
        mShader.setLocalMatrix(shaderMatrix);
        return mShader;
    }

    public Shader getLinerShaderByAngle(float angle, int[] colorsArray) {
        shaderMatrix.reset();
        Shader mShader;
        // The eight multiples of 45 from 0 to 315 get fixed endpoints on the box with no local
        // matrix: 90 runs top to bottom, 225 from bottom-right to top-left. The comparisons are
        // exact float equality.
        if (angle == 0) {
            mShader = new LinearGradient(0, 0, getWidth(), 0, colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 45) {
            mShader = new LinearGradient(0, 0, getWidth(), getHeight(), colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 90) {
            mShader = new LinearGradient(0, 0, 0, getHeight(), colorsArray, null, Shader.TileMode.CLAMP);
        } else if (angle == 135) {
            mShader = new LinearGradient(getWidth(), 0, 0, getHeight(), colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 180) {
            mShader = new LinearGradient(getWidth(), 0, 0, 0, colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 225) {
            mShader = new LinearGradient(getWidth(), getHeight(), 0, 0, colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 270) {
            mShader = new LinearGradient(0, getHeight(), 0, 0, colorsArray, null, Shader.TileMode.CLAMP);

        } else if (angle == 315) {
            mShader = new LinearGradient(0, getHeight(), getWidth(), 0, colorsArray, null, Shader.TileMode.CLAMP);

        } else {
            // Any other angle, such as 30, takes the top-left to bottom-right diagonal and rotates
            // it by the angle about the box centre.
            mShader = new LinearGradient(0, 0, getWidth(), getHeight(), colorsArray, null, Shader.TileMode.CLAMP);
            shaderMatrix.postRotate(angle, getWidth() / 2, getHeight() / 2);
            mShader.setLocalMatrix(shaderMatrix);
        }

        return mShader;
    }

    public Shader getCurveLinerShaderByAngle(float angle, int[] colorsArray) {
        shaderMatrix.reset();
        Shader mShader;
        // Spans the paint's text size vertically with MIRROR tiling, so the bands repeat back and
        // forth along tall text; setRotate turns it about the origin.
        mShader = new LinearGradient(0, 0, 0, newTextPaint.getTextSize(), textGradientColorList, null, Shader.TileMode.MIRROR);
        shaderMatrix.setRotate(angle);
        mShader.setLocalMatrix(shaderMatrix);
        return mShader;
    }

    public Bitmap getBitmap(String path) {
        try {
            // Strips the URI prefix to get a file path. It returns null on any exception, and
            // decodeFile also returns null when it cannot decode.
            return BitmapFactory.decodeFile(path.replace("file://", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Shader getBitmapShader(String filePath) {
        Shader bitmapShader = null;
        Bitmap bitmap;

        // Paths with the file prefix are read from storage; any other path is treated as an asset
        // name.
        if (filePath.startsWith("file://")) {
            bitmap = getBitmap(filePath);

        } else {
            bitmap = loadAssetBitmap(filePath);
        }

        if (bitmap != null) {

            shaderMatrix.reset();
            // Steps 1 to 5 scale the tile from 0.7 to 1.6. The bitmap is read again on every call,
            // so each draw of a textured sticker decodes it.
            switch (textureType) {
                case 1:
                    shaderMatrix.postScale(0.7f, 0.7f);
                    break;
                case 2:
                    shaderMatrix.postScale(0.9f, 0.9f);
                    break;
                case 3:
                    shaderMatrix.postScale(1.1f, 1.1f);
                    break;
                case 4:
                    shaderMatrix.postScale(1.3f, 1.3f);
                    break;
                case 5:
                    shaderMatrix.postScale(1.6f, 1.6f);
                    break;
            }
            // REPEAT tiles the image in both directions, so a small texture still covers long
            // text.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapShader.setLocalMatrix(shaderMatrix);

        }
        return bitmapShader;
    }

    public Shader getTextBgBitmapShader(String filePath) {
        Shader bitmapShader = null;
        Bitmap bitmap;

        // Same loading and scaling as getBitmapShader, but driven by bgTextureType.
        if (filePath.startsWith("file://")) {
            bitmap = getBitmap(filePath);

        } else {
            bitmap = loadAssetBitmap(filePath);
        }

        if (bitmap != null) {
            shaderMatrix.reset();
            switch (bgTextureType) {
                case 1:
                    shaderMatrix.postScale(0.7f, 0.7f);
                    break;
                case 2:
                    shaderMatrix.postScale(0.9f, 0.9f);
                    break;
                case 3:
                    shaderMatrix.postScale(1.1f, 1.1f);
                    break;
                case 4:
                    shaderMatrix.postScale(1.3f, 1.3f);
                    break;
                case 5:
                    shaderMatrix.postScale(1.6f, 1.6f);
                    break;
            }

            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }
        return bitmapShader;
    }

    public Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales to half size in both directions with filtering.
        matrix.postScale(0.5f, 0.5f);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled, so the caller must use only the returned bitmap afterwards.
        bitmap.recycle();
        return resizedBitmap;
    }

    public int[] getTextBgGradientColor() {
        return bgGradientColorList;
    }

    public TextSticker setTextBgGradient(int[] colorList, int type, int isLiner, float angle, float radius, int isFree) {
        // Clears the colour, texture and image so only the gradient is serialized, then builds the
        // shader at once for the current size.
        BG_SHADER_TYPE = 2;
        this.bgGradientType = type;
        bgGradientColorList = colorList;
        isBgGradientLinerHorizontal = isLiner;
        bgGradientRadius = radius;
        bgGradientAngle = angle;
        isBgGradientFree = isFree;
        mBgColor = -2;
        bgTextureImage = "";
        bgImage = "";
        // The shader geometry is fixed here from getWidth and getHeight; flat stickers that later
        // change size keep it until a setter or a curved draw rebuilds it.
        onChangeTextBG();
        return this;
    }

    public int getTextBgGradientLinerHorizontal() {
        return isBgGradientLinerHorizontal;
    }

    public int getTextBgGradientType() {
        return bgGradientType;
    }

    public float getTextBgGradientAngle() {
        return bgGradientAngle;
    }

    public float getTextBgGradientRadius() {
        return bgGradientRadius;
    }

    public TextSticker setBgColor(int color) {
        // Clears the texture and gradient and applies the colour at once; newTextBgAlpha is taken
        // from this colour's alpha.
        BG_SHADER_TYPE = 1;
        this.mBgColor = color;
        bgTextureImage = "";
        bgGradientColorList = null;
        onChangeTextBG();
        return this;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgTextureImage() {
        return bgTextureImage;
    }

    public TextSticker setBgTexture(String path, int type) {
        // Mode 3 is set even for an empty path; the rest, including the rebuild, happens only for
        // a real path.
        BG_SHADER_TYPE = 3;
        if (path != null && !path.isEmpty()) {
            bgTextureImage = path;
            bgTextureType = type;
            mBgColor = -2;
            bgGradientColorList = null;
            bgImage = "";
            onChangeTextBG();
        }
        return this;
    }

    public TextSticker setBgImage(String path) {
        // The path is stored as the background texture, so onChangeTextBG draws it through
        // getTextBgBitmapShader with the current bgTextureType scale.
        BG_SHADER_TYPE = 3;
        if (path != null && !path.isEmpty()) {
            mBgColor = -2;
            bgGradientColorList = null;
            bgTextureImage = path;
            bgImage = "";
            onChangeTextBG();
        }
        return this;
    }

    public void onChangeTextBG() {
        // Rebuilds bgPaint from BG_SHADER_TYPE, then reconciles its alpha with the sticker
        // opacity. Mode 0 and unknown modes leave no shader and the current colour.
        bgPaint.setShader(null);
        Shader bitmapShader = null;
        switch (BG_SHADER_TYPE) {
            default:
            case 0:
                break;
            case 1:// update only text color
                // The colour's alpha is kept as a percentage, so later opacity changes can be
                // compared against it.
                int alpha = Color.alpha(mBgColor);
                int red = Color.red(mBgColor);
                int green = Color.green(mBgColor);
                int blue = Color.blue(mBgColor);
                newTextBgAlpha = (int) (alpha / 2.55);
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setARGB(alpha, red, green, blue);
                break;
            case 2://update gradient;
                bgPaint.setStyle(Paint.Style.FILL);
                // White under a shader lets the gradient or texture show at the paint's full
                // alpha.
                bgPaint.setColor(Color.WHITE);
                if (bgGradientType == 0) {
                    // Same angle and horizontal-flag rules as the text gradients, applied to the
                    // background colours.
                    if (!(bgGradientAngle == -1)) {
                        bitmapShader = getLinerShaderByAngle(bgGradientAngle, bgGradientColorList);

                    } else {
                        // liner gradient horizontal or vertical
                        if (isBgGradientLinerHorizontal == 1) {
                            bitmapShader = new LinearGradient(0, 0, getWidth(), 0, bgGradientColorList, null, Shader.TileMode.CLAMP);
                        } else {
                            bitmapShader = new LinearGradient(0, 0, 0, getHeight(), bgGradientColorList, null, Shader.TileMode.CLAMP);
                        }
                    }


                } else if (bgGradientType == 1) {
                    if (bgGradientRadius != -1) {
                        // Same radius rules as the text: a percentage of the shorter side, or the
                        // default width and height rule halved.
                        bitmapShader = new RadialGradient(getWidth() / 2, getHeight() / 2,
                                (getWidth() > getHeight() ? getHeight() : getWidth()) * bgGradientRadius / 100, bgGradientColorList, null, Shader.TileMode.CLAMP);
                    } else {
                        bitmapShader = new RadialGradient(getWidth() / 2, getHeight() / 2,
                                (getWidth() > getHeight() ? getWidth() / getHeight() > 3 ? getWidth() - getHeight() : getHeight() : getWidth()) / 2,
                                bgGradientColorList, null, Shader.TileMode.CLAMP);
                    }

                } else if (bgGradientType == 2) {
                    bitmapShader = getSweepShaderByAngle(bgGradientAngle, bgGradientColorList);
                }

                break;
            case 3://update resource/bitmap;

                // Nothing is loaded for an empty path; the paint then keeps the previous colour
                // with no shader.
                if (bgTextureImage != null && !bgTextureImage.isEmpty()) {
                    bgPaint.setStyle(Paint.Style.FILL);
                    bgPaint.setColor(Color.WHITE);
                    bgPaint.setFilterBitmap(true);
                    bgPaint.setAntiAlias(true);
                    bitmapShader = getTextBgBitmapShader(bgTextureImage);

                }
                break;
        }

        bgPaint.setShader(bitmapShader);

        // A colour of 0 (transparent black) forces alpha 0. Otherwise the alpha changes only when
        // the sticker opacity equals or is below newTextBgAlpha.
        if (bgPaint.getColor() != 0) {
            // Example: colour alpha 204 gives newTextBgAlpha 80. A sticker opacity of 50 stores
            // mBgAlpha 127, which rounds back to 50; that is below 80, so the paint alpha becomes
            // 127. Above 80, the colour's alpha stays.
            int bgOpacity = Math.round(mBgAlpha / 2.55f);
            if (bgOpacity == newTextBgAlpha) bgPaint.setAlpha((int) ((float) newTextBgAlpha * 2.55));
            if (bgOpacity < newTextBgAlpha)
                bgPaint.setAlpha(mBgAlpha);
        } else {
            bgPaint.setAlpha(0);
        }
    }

    public boolean isBoldText() {
        return isBold;
    }

    public boolean isItalicText() {
        return isItalic;
    }

    public boolean isStrikeText() {
        return isStrike;
    }

    public boolean isJustified() {
        return isJustified;
    }

    public boolean isCapsOn() {
        return isCapsOn;
    }

    public int getAlign() {
        return mAlign;
    }

    public Boolean getUnderline() {
        return isUnderline;
    }

    public void setTextAlign(int _align) {

        try {
            // Every call starts from left alignment without justification; only the listed codes
            // change that.
            isJustified = false;
            mAlignment = _align;
            alignment = Layout.Alignment.ALIGN_NORMAL;
            mAlign = _align;
            // 2 centres, 3 aligns to the opposite side, 4 justifies with the default alignment,
            // and any other value is left aligned.
            switch (_align) {
                case 2:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 3:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                case 4:
                    isJustified = true;
                    break;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public int getAlignment() {
        return mAlignment;
    }

    public Integer getStrokeColor() {
        return mStrokeColor;
    }

    public TextSticker setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public Integer getStrokeOpcity() {
        return mStrokeAlpha;
    }

    public TextSticker setStrokeOpacity(int op) {
        mStrokeAlpha = op;
        return this;
    }

    public Integer getStrokeType() {
        return STROKE_TYPE;
    }

    public Integer getStrokeOriginalSize() {
        // Truncated toward zero: 7.69 is reported as 7.
        return (int) mStrokeSize;
    }

    public TextSticker setStrokeSize(float mStroke) {
        mStrokeSize = mStroke;
        return this;
    }

    public TextSticker setStrokeLine(int _index) {
        STROKE_TYPE = STROKE_LINE;
        return this;
    }

    public TextSticker setStrokeDash(int _index) {
        STROKE_TYPE = STROKE_DASH;
        return this;
    }

    public TextSticker setStrokeDot(int _index) {
        STROKE_TYPE = STROKE_DOT;
        return this;
    }

    public TextSticker setStrokeTriangle(int _index) {
        STROKE_TYPE = STROKE_TRIANGLE;
        return this;
    }

    public TextSticker setStrokeStyle(int _type) {
        STROKE_TYPE = _type;
        return this;
    }


    public void setStrokeEnable(boolean enable) {
        isStrokeEnable = enable;
    }

    public Boolean isStrokeEnable() {
        return isStrokeEnable;
    }

    public Integer getCurrentType() {
        return currentType;
    }

    public TextSticker setCurrentType(Integer type) {
        currentType = type;
        return this;
    }

    public float getTextCurve() {
        return mTextCurve;
    }

    public TextSticker setTextCurve(float curve) {
        // Zero returns to flat mode 3 and leaves curve_radius as it was.
        this.mTextCurve = curve;
        if (curve > 0) {
            CURRANT_TEXT_TYPE = 1;
        } else if (curve < 0) {
            CURRANT_TEXT_TYPE = 2;
            // The sign only picks the arc; the radius uses the size, so -90 and 90 give the same
            // radius.
            curve = Math.abs(curve);
        } else {
            CURRANT_TEXT_TYPE = 3;
        }
        // degrees to radians
        float curveRadians = (float) (curve * 0.0174532925199444);
        // Example: text 314 pixels wide with a curve of 180 degrees (π radians) gives a radius of
        // about 100, so the text covers half a circle.
        if (curveRadians != 0) {
            String currentText = getText();
            if (currentText != null ? !currentText.contains("\n") : true) {
                text_width = Math.round(textPaint.measureText(getText()));
            } else {
                // Multi-line text is measured with spaces for newlines, matching the single-line
                // width the curved draws use.
                currentText = String.copyValueOf(getText().toCharArray());
                currentText = currentText.replace("\n", " ");
                text_width = Math.round(textPaint.measureText(currentText));
            }
            curve_radius = text_width / curveRadians;
        }
        return this;
    }

    public void setSegmentHeightWidth() {
        // Computes the curved segment size with the same formulas as the arc draws, so getHeight
        // is right before the first curved draw. It needs non-null text.
        if (CURRANT_TEXT_TYPE == 1 || CURRANT_TEXT_TYPE == 2) {
            textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);
            double arc_angle = Math.round(boundsForTextSize.width() * 360) / (curve_radius * 6.283185307179586);
            double angle = Math.toRadians(arc_angle) / 2.0;
            double fx = Math.cos(angle);
            double fy = Math.sin(angle);
            double ffactor = boundsForTextSize.height() / 180.0;
            double rotationAlignFix = arc_angle > 180 ? (arc_angle - 180) * ffactor : 0.0;
            double textHeight = boundsForTextSize.height() + borderPd + rotationAlignFix + borderPd + Math.round(strokeSizeByTextSize);
            sagment_height = (1 - fx) * curve_radius + textHeight;
            double ffactorSize = boundsForTextSize.height() / 180.0;
            double widthBase = arc_angle <= 180 ? ffactorSize * 2.0 * arc_angle : boundsForTextSize.height() * 2;
            double paddedWidth = borderPd * 2 + widthBase;
            if (arc_angle < 180) {
                sagment_width = curve_radius * 2.0f * fy + paddedWidth;
            } else {
                sagment_width = Math.sin(Math.toRadians(180) / 2) + curve_radius * 2.0f + paddedWidth;
            }
        }
    }

    public TextSticker setOriginalText(String text) {
        // The unbulleted source text, from which setBullet_ regenerates the displayed text, so
        // bullets never stack.
        originalText = text;
        return this;
    }

    public String getOriginalText() {
        return originalText;
    }

    @Override
    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        // Stores the text as given; sizes and the layout change only after the caller remeasures
        // or runs resizeText.
        this.text = text;
        return this;
    }

    public void setBullet_() {
        // Runs only once a layout exists and both a bullet and the original text are set,
        // rebuilding the displayed text from the original each time.
        if (staticLayout != null && getSymbolBullet() != null && !getSymbolBullet().isEmpty()
                && getOriginalText() != null) {
            setText(addBulletsNo(getOriginalText()));
            // Checks currentType, not CURRANT_TEXT_TYPE, before recomputing the curve radius for
            // the new text width.
            if (currentType == 1) {
                setTextCurve(mTextCurve);
            }
        }
    }

    public TextSticker setTextWithAutoAlignMent() {
        // Recomputes auto alignment or the curve radius for the current text, with auto alignment
        // applied only while there is no curve.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }

    public void setTextBlend() {
        // The text and background paints get the same blend. API 29 and up use BlendMode, older
        // ones a PorterDuff xfermode, and "Normal" clears it rather than mapping it to SRC.
        if (textPaint != null) {
            if (getStickerBlendFilter() != null && !getStickerBlendFilter().isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getStickerBlendFilter().equals("Normal")) {
                        textPaint.setBlendMode(null);
                    } else {
                        textPaint.setBlendMode(toBlendMode(getStickerBlendFilter()));
                    }
                } else if (getStickerBlendFilter().equals("Normal")) {
                    textPaint.setXfermode(null);
                } else {
                    textPaint.setXfermode(new PorterDuffXfermode(toPorterDuffMode(getStickerBlendFilter())));
                }
            } else {
                // No filter name clears the xfermode on every API level.
                textPaint.setXfermode(null);
            }
        }
        if (bgPaint != null) {
            if (getStickerBlendFilter() != null && !getStickerBlendFilter().isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getStickerBlendFilter().equals("Normal")) {
                        bgPaint.setBlendMode(null);
                    } else {
                        bgPaint.setBlendMode(toBlendMode(getStickerBlendFilter()));
                    }
                } else if (getStickerBlendFilter().equals("Normal")) {
                    bgPaint.setXfermode(null);
                } else {
                    bgPaint.setXfermode(new PorterDuffXfermode(toPorterDuffMode(getStickerBlendFilter())));
                }
            } else {
                bgPaint.setXfermode(null);
            }
        }
    }

    public int getTextStyle() {
        return CURRANT_TEXT_STYLE;
    }

    public boolean isUpdatedTextSize() {
        return isUpdatedTextSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getShadowProgress() {
        return mShadowProgress;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public TextSticker setShadowColor(int color) {
        mShadowColor = color;
        return this;
    }

    public float getShadowDx() {
        return mShadowDx;
    }

    public float getShadowDy() {
        return mShadowDy;
    }

    public float getShadowRadius() {
        return mShadowRadius;
    }

    public float getShadowOpacity() {
        return mShadowOpacity;
    }

    public void setShadowOpacity(int opacity) {
        mShadowOpacity = opacity;
    }

    public void setShadowBlur(float radius) {
        try {
            mShadowRadius = radius;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Sets every new-style shadow value at once and zeroes the legacy strength, so the legacy
     * shadow cannot come back when isShadowEnable is switched off.
     */
    public TextSticker setShadow(float offsetx, float offsety, double radius, int color, int opacity) {

        try {
            mShadowColor = color;
            mShadowOpacity = opacity;
            mShadowDx = offsetx;
            mShadowDy = offsety;
            mShadowRadius = (float) radius;
            mShadowProgress = 0;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return this;
    }

    public TextSticker setOldShadow(float progress, int color) {
        // A strength of 0 is ignored, leaving the current shadow as it is.
        if (progress != 0) {

            // The blur is a tenth of the strength: 40 gives a radius of 4 with fixed offsets of 5
            // and 5.
            float newRRatio = 0.01f * progress * 10.0f;

            try {
                mShadowProgress = progress;
                // Always black and always enabled, whatever colour is passed in.
                mShadowColor = Color.BLACK;
                isShadowEnable = true;
                mShadowRadius = newRRatio;
                mShadowDx = 5.0f;
                mShadowDy = 5.0f;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return this;
    }

    @Override
    public void setShadowEnable(boolean isEnable) {
        isShadowEnable = isEnable;
    }

    @Override
    public Boolean isShadowEnable() {
        return this.isShadowEnable;
    }

    public TextSticker updateTextBGBound() {
        // Refreshes the background rect from the current measures between draws.
        textBackground.set(0, 0, getWidth(), getHeight());
        return this;
    }

    public final StickerLinkJson buildStickerLink() {
        // Refreshes the stored link in place with the current size, angle and position, and
        // returns the same object, or null when no link is set.
        StickerLinkJson linkJson = this.getStickerLink();
        if (linkJson != null) {
            float[] mappedPoints = getMappedBoundPoints();
            // Reads the mapped bounds as four x,y pairs: the link sits at the smallest x and the
            // largest y of the four corners.
            float mappedXPos = Math.min(Math.min(mappedPoints[0], mappedPoints[2]), Math.min(mappedPoints[4], mappedPoints[6]));
            float mappedYPos = Math.max(Math.max(mappedPoints[1], mappedPoints[3]), Math.max(mappedPoints[5], mappedPoints[7]));
            float width = getWidth();
            float height = getHeight();
            double angle = getCurrentAngle();
            getWidth();
            getHeight();
            linkJson.setWidth(width);
            linkJson.setHeight(height);
            // A NaN angle is stored as 0 so the link record always holds a number.
            linkJson.setAngle(Double.isNaN(angle) ? 0.0d : angle);
            linkJson.setxPos(mappedXPos);
            linkJson.setyPos(mappedYPos);
        }
        return linkJson;
    }

    public TextSticker setUpdatedTextSize(boolean value) {
        isUpdatedTextSize = value;
        return this;
    }

    public Text getEditedTextSticker() {
        // Builds a full Text record of the current state for re-editing: ids, text style, fill,
        // background, shadow, stroke, mask, flips, curve, blend, matrix and link.
        Text txtStickerObject = new Text();
        txtStickerObject.setId(getId());
        txtStickerObject.setText(originalText);
        txtStickerObject.setSize(getTextSize());
        txtStickerObject.setStickerIndex(getIndex());
        txtStickerObject.setTextAlign(getAlignment());
        txtStickerObject.setFontName(getFontPath());
        txtStickerObject.setTextAlign(getAlignment());
        txtStickerObject.setOpacity((int) getOpacity());
        txtStickerObject.setShadowColor(AppUtils.intToHex(getShadowColor()));
        txtStickerObject.setShadowDistance(getShadowProgress());
        txtStickerObject.setLine_spacing(getLineSpacing());
        txtStickerObject.setLatter_spacing(getLetterSpacing());
        txtStickerObject.setUnderline(getUnderline());
        txtStickerObject.setTextStyle(getTextStyle());
        double angleVal = this.getCurrentAngle();
        txtStickerObject.setAngle((float) (Double.isNaN(angleVal) ? 0d : angleVal));

        double xAngleVal = this.getXrotate();
        txtStickerObject.setxAngle((float) (Double.isNaN(xAngleVal) ? 0d : xAngleVal));

        double yAngleVal = this.getYrotate();
        txtStickerObject.setyAngle((float) (Double.isNaN(yAngleVal) ? 0d : yAngleVal));

        // -2 marks no solid colour, so gradient and texture stickers write no colour.
        if (getTextColor() != -2) {
            txtStickerObject.setColor(AppUtils.intToHex(getTextColor()));
        }
        // Gradient settings are written in full, including angle, radius and the free flag,
        // whenever a gradient list exists.
        if (textGradientColorList != null) {
            GradientColor gradientColor = new GradientColor();
            gradientColor.setColorList(AppUtils.colorsToStrings(textGradientColorList));
            gradientColor.setGradientType(gradientType);
            gradientColor.setLinerHorizontal(isTextGradientLinerHorizontal);
            gradientColor.setGradientRadius(gradientRadius);
            gradientColor.setAngle(gradientAngle);
            gradientColor.setIsFree(isGradientFree);
            txtStickerObject.setTextOBGradientColor(gradientColor);
        }
        if (mTextureImage != null && !mTextureImage.isEmpty()) {
            txtStickerObject.setTextureImage(mTextureImage);
            txtStickerObject.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            txtStickerObject.setBgColor(AppUtils.intToHex(mBgColor));
        }
        if (bgGradientColorList != null) {
            GradientColor bgGradientColor = new GradientColor();
            bgGradientColor.setColorList(AppUtils.colorsToStrings(bgGradientColorList));
            bgGradientColor.setGradientType(bgGradientType);
            bgGradientColor.setLinerHorizontal(isBgGradientLinerHorizontal);
            bgGradientColor.setGradientRadius(bgGradientRadius);
            bgGradientColor.setAngle(bgGradientAngle);
            bgGradientColor.setIsFree(isBgGradientFree);
            txtStickerObject.setTextBgOBGradientColor(bgGradientColor);
        }
        if (bgImage != null && !bgImage.isEmpty()) {
            txtStickerObject.setBgImage(bgImage);
        }
        if (bgTextureImage != null && !bgTextureImage.isEmpty()) {
            txtStickerObject.setBgTextureImage(bgTextureImage);
            txtStickerObject.setBgTextureValue(bgTextureType);
        }
        // Booleans are written as 1 and 0 because the record's fields are ints.
        if (isShadowEnable == true) {
            txtStickerObject.setShadowEnable(1);
        } else {
            txtStickerObject.setShadowEnable(0);
        }
        txtStickerObject.setShadowWidth(mShadowDx);
        txtStickerObject.setShadowHeight(mShadowDy);
        txtStickerObject.setShadowRadius(mShadowRadius);
        txtStickerObject.setShadowOpacity(mShadowOpacity);
        txtStickerObject.setShadowColor(AppUtils.intToHex(mShadowColor));
        StrokeStyle strokeStyle = new StrokeStyle();
        if (isStrokeEnable == true) {
            strokeStyle.setIsStrokeEnable(1);
        } else {
            strokeStyle.setIsStrokeEnable(0);
        }
        strokeStyle.setStrokeColor(AppUtils.intToHex(mStrokeColor));
        strokeStyle.setStrokeOpacity(mStrokeAlpha);
        switch (STROKE_TYPE) {
            case STROKE_LINE: {
                strokeStyle.setStrokeLine(1);
                break;
            }
            case STROKE_DASH: {
                strokeStyle.setStrokeDash(1);
                break;
            }
            case STROKE_DOT: {
                strokeStyle.setStrokeDots(1);
                break;
            }
        }
        strokeStyle.setStrokeWidth(mStrokeSize);
        txtStickerObject.setTextStroke(strokeStyle);
        if (maskType != 0) {
            MaskSettings mMaskImageSetting = new MaskSettings();
            mMaskImageSetting.setIsMaskEnable(1);
            switch (maskType) {
                case 1: {
                    mMaskImageSetting.setIsNormal(1);
                    break;
                }
                case 2: {
                    mMaskImageSetting.setIsInner(1);
                    break;
                }
                case 3: {
                    mMaskImageSetting.setIsOuter(1);
                    break;
                }
            }
            txtStickerObject.setTextMask(mMaskImageSetting);
        }
        txtStickerObject.setFlipHorizontal(this.isFlippedHorizontally());
        txtStickerObject.setFlipVertical(this.isFlippedVertically());
        if (isBold == true) {
            txtStickerObject.setIsTextBold(1);
        } else {
            txtStickerObject.setIsTextBold(0);
        }
        if (isItalic == true) {
            txtStickerObject.setIsTextItalic(1);
        } else {
            txtStickerObject.setIsTextItalic(0);
        }
        if (isStrike == true) {
            txtStickerObject.setIsTextStrike(1);
        } else {
            txtStickerObject.setIsTextStrike(0);
        }
        txtStickerObject.setCurve(this.getTextCurve());
        txtStickerObject.setAutoAlignment(this.getTextAutoAlignment());
        txtStickerObject.setCurrentType(this.getCurrentType());
        txtStickerObject.setMaskImage(this.getMaskImage());
        txtStickerObject.setBlendFilter(this.getStickerBlendFilter());
        txtStickerObject.setBullet(this.getSymbolBullet());
        txtStickerObject.setUpdatedTextSize(true);
        if (this.getTextColorStart() != null && !this.getTextColorStart().isEmpty()) {
            txtStickerObject.setStartTextColor(AppUtils.normalizeHexColor(this.getTextColorStart()));
        }
        if (this.getTextStartFontPath() != null && !this.getTextStartFontPath().isEmpty()) {
            txtStickerObject.setStartFontPath(this.getTextStartFontPath());
        }
        // Always marked re-edited here; toTextJson instead passes isUpdatedTextSize.
        txtStickerObject.setReEdited(Boolean.TRUE);
        txtStickerObject.setStickerVisible(isStickerVisible());
        txtStickerObject.setStickerLock(this.isStickerLock());
        // The nine matrix values restore the sticker's position, scale and rotation.
        float[] matrix_ = new float[9];
        this.getMatrix().getValues(matrix_);
        txtStickerObject.setValues(matrix_);
        txtStickerObject.setLinkAdded(isStickerLinkAdded());
        txtStickerObject.setLinkJson(buildStickerLink());
        return txtStickerObject;
    }

    public Text toTextEffectJson(Text oldTextJson) {
        // Builds a record whose appearance comes from oldTextJson (font, colours, background,
        // shadow, stroke, style flags and mask), while size, position, spacing, curve and matrix
        // come from this sticker.
        Text txtStickerObject = new Text();
        txtStickerObject.setText(originalText);
        txtStickerObject.setSize(getTextSize());
        txtStickerObject.setStickerIndex(getIndex());
        txtStickerObject.setTextAlign(getAlignment());

        // The font name comes from the old record, not from mFontPath.
        txtStickerObject.setFontName(oldTextJson.getFontName());
        txtStickerObject.setOpacity((int) getOpacity());
        double angleVal = this.getCurrentAngle();
        txtStickerObject.setAngle((float) (Double.isNaN(angleVal) ? 0d : angleVal));

        double xAngleVal = this.getXrotate();
        txtStickerObject.setxAngle((float) (Double.isNaN(xAngleVal) ? 0d : xAngleVal));

        double yAngleVal = this.getYrotate();
        txtStickerObject.setyAngle((float) (Double.isNaN(yAngleVal) ? 0d : yAngleVal));
        txtStickerObject.setLine_spacing(this.getLineSpacing());
        txtStickerObject.setLatter_spacing(this.getLetterSpacing());
        txtStickerObject.setShadowColor(AppUtils.intToHex(this.getShadowColor()));
        // The legacy shadow distance is written as 0, so only the new-style shadow copied below
        // describes the shadow.
        txtStickerObject.setShadowDistance(0f);
        txtStickerObject.setUnderline(oldTextJson.getUnderline());
        txtStickerObject.setTextStyle(oldTextJson.getTextStyle());
        txtStickerObject.setColor(oldTextJson.getColor());
        // Only the colour list, type and horizontal flag are copied from the old gradients, and
        // only when the list is non-empty.
        if (oldTextJson.getTextOBGradientColor() != null && oldTextJson.getTextOBGradientColor().getColorList() != null
                && oldTextJson.getTextOBGradientColor().getColorList().length > 0) {
            GradientColor gradientColor = new GradientColor();
            gradientColor.setColorList(oldTextJson.getTextOBGradientColor().getColorList());
            gradientColor.setGradientType(oldTextJson.getTextOBGradientColor().getGradientType());
            gradientColor.setLinerHorizontal(oldTextJson.getTextOBGradientColor().getLinerHorizontal());
            txtStickerObject.setTextOBGradientColor(gradientColor);
        }
        txtStickerObject.setTextureImage(oldTextJson.getTextureImage());

        txtStickerObject.setTextureValue(textureType);
        txtStickerObject.setBgColor(oldTextJson.getBgColor());


        if (oldTextJson.getTextBgOBGradientColor() != null && oldTextJson.getTextBgOBGradientColor().getColorList().length > 0) {
            GradientColor gradientColor = new GradientColor();
            gradientColor.setColorList(oldTextJson.getTextBgOBGradientColor().getColorList());
            gradientColor.setGradientType(oldTextJson.getTextBgOBGradientColor().getGradientType());
            gradientColor.setLinerHorizontal(oldTextJson.getTextBgOBGradientColor().getLinerHorizontal());
            txtStickerObject.setTextBgOBGradientColor(gradientColor);
        }
        txtStickerObject.setBgImage(oldTextJson.getBgImage());
        txtStickerObject.setBgTextureImage(oldTextJson.getBgTextureImage());
        txtStickerObject.setBgTextureValue(bgTextureType);


        txtStickerObject.setShadowEnable(oldTextJson.isShadowEnable());
        txtStickerObject.setShadowWidth(oldTextJson.getShadowWidth());
        txtStickerObject.setShadowHeight(oldTextJson.getShadowHeight());
        txtStickerObject.setShadowRadius(oldTextJson.getShadowRadius());
        txtStickerObject.setShadowOpacity(oldTextJson.getShadowOpacity());
        txtStickerObject.setShadowColor(oldTextJson.getShadowColor());


        StrokeStyle strokeStyle = new StrokeStyle();

        // oldTextJson must carry a stroke record; each stroke field is copied one by one.
        strokeStyle.setIsStrokeEnable(oldTextJson.getTextStroke().getIsStrokeEnable());
        strokeStyle.setStrokeColor(oldTextJson.getTextStroke().getStrokeColor());
        strokeStyle.setStrokeDash(oldTextJson.getTextStroke().getStrokeDash());
        strokeStyle.setStrokeDots(oldTextJson.getTextStroke().getStrokeDots());
        strokeStyle.setStrokeLine(oldTextJson.getTextStroke().getStrokeLine());
        strokeStyle.setStrokeTriangle(oldTextJson.getTextStroke().getStrokeTriangle());
        strokeStyle.setStrokeWidth(oldTextJson.getTextStroke().getStrokeWidth());
        strokeStyle.setStrokeOpacity(oldTextJson.getTextStroke().getStrokeOpacity());
        txtStickerObject.setTextStroke(strokeStyle);

        txtStickerObject.setIsTextBold(oldTextJson.getIsTextBold());
        txtStickerObject.setIsTextItalic(oldTextJson.getIsTextItalic());
        txtStickerObject.setIsTextStrike(oldTextJson.getIsTextStrike());
        txtStickerObject.setTextMask(oldTextJson.getTextMask());

        txtStickerObject.setCurve(this.getTextCurve());
        txtStickerObject.setAutoAlignment(this.getTextAutoAlignment());
        txtStickerObject.setCurrentType(this.getCurrentType());
        txtStickerObject.setMaskImage(this.getMaskImage());
        txtStickerObject.setBlendFilter(this.getStickerBlendFilter());
        txtStickerObject.setFlipHorizontal(this.isFlippedHorizontally());
        txtStickerObject.setFlipVertical(this.isFlippedVertically());
        txtStickerObject.setBullet(this.getSymbolBullet());

        txtStickerObject.setUpdatedTextSize(true);
        if (this.getTextColorStart() != null && !this.getTextColorStart().isEmpty()) {
            txtStickerObject.setStartTextColor(AppUtils.normalizeHexColor(this.getTextColorStart()));
        }
        if (this.getTextStartFontPath() != null && !this.getTextStartFontPath().isEmpty()) {
            txtStickerObject.setStartFontPath(this.getTextStartFontPath());
        }

        txtStickerObject.setStickerVisible(isStickerVisible());
        txtStickerObject.setStickerLock(this.isStickerLock());
        txtStickerObject.setReEdited(Boolean.TRUE);
        float[] matrix_ = new float[9];
        this.getMatrix().getValues(matrix_);
        txtStickerObject.setValues(matrix_);
        return txtStickerObject;
    }

    /**
     * After finish editing ,create textSticker json
     */
    public Text toTextJson(String text) {

        // Builds the record saved when editing finishes, taking the text to store as an argument.
        // Unlike the other serializers, it writes no matrix values.
        Text txtStickerObject = new Text();
        txtStickerObject.setText(text);
        txtStickerObject.setSize(this.getTextSize());
        txtStickerObject.setStickerIndex(this.getIndex());
        txtStickerObject.setTextAlign(this.getAlignment());
        txtStickerObject.setFontName(this.getFontPath());
        txtStickerObject.setOpacity((int) getOpacity());
        txtStickerObject.setShadowColor(AppUtils.intToHex(this.getShadowColor()));
        txtStickerObject.setLine_spacing(this.getLineSpacing());
        txtStickerObject.setLatter_spacing(this.getLetterSpacing());
        txtStickerObject.setStickerVisible(isStickerVisible());
        txtStickerObject.setStickerLock(this.isStickerLock());
        txtStickerObject.setShadowDistance(this.getShadowProgress());
        txtStickerObject.setUnderline(this.getUnderline());
        txtStickerObject.setTextStyle(this.getTextStyle());
        double angleVal = this.getCurrentAngle();
        txtStickerObject.setAngle((float) (Double.isNaN(angleVal) ? 0d : angleVal));

        double xAngleVal = this.getXrotate();
        txtStickerObject.setxAngle((float) (Double.isNaN(xAngleVal) ? 0d : xAngleVal));

        double yAngleVal = this.getYrotate();
        txtStickerObject.setyAngle((float) (Double.isNaN(yAngleVal) ? 0d : yAngleVal));

        // With no solid colour set, white is written so the record always has a colour.
        if (this.getTextColor() != -2) {
            txtStickerObject.setColor(AppUtils.intToHex(this.getTextColor()));
        } else {
            txtStickerObject.setColor(AppUtils.intToHex(Color.WHITE));
        }
        if (textGradientColorList != null && textGradientColorList.length > 0) {
            GradientColor gradientColor = new GradientColor();
            gradientColor.setColorList(AppUtils.colorsToStrings(textGradientColorList));
            gradientColor.setGradientType(gradientType);
            gradientColor.setLinerHorizontal(isTextGradientLinerHorizontal);
            gradientColor.setGradientRadius(gradientRadius);
            gradientColor.setAngle(gradientAngle);
            gradientColor.setIsFree(isGradientFree);
            txtStickerObject.setTextOBGradientColor(gradientColor);

        }

        if (!(mTextureImage == null || mTextureImage.isEmpty())) {
            txtStickerObject.setTextureImage(mTextureImage);
            txtStickerObject.setTextureValue(textureType);
        }

        if (mBgColor != -2) {
            txtStickerObject.setBgColor(AppUtils.intToHex(mBgColor));
        }

        if (bgGradientColorList != null && bgGradientColorList.length > 0) {
            GradientColor bgGradientColor = new GradientColor();
            bgGradientColor.setColorList(AppUtils.colorsToStrings(bgGradientColorList));
            bgGradientColor.setGradientType(bgGradientType);
            bgGradientColor.setLinerHorizontal(isBgGradientLinerHorizontal);
            bgGradientColor.setIsFree(isBgGradientFree);
            txtStickerObject.setTextBgOBGradientColor(bgGradientColor);
        }

        if (!(bgImage == null || bgImage.isEmpty())) {
            txtStickerObject.setBgImage(bgImage);
        }
        if (!(bgTextureImage == null || bgTextureImage.isEmpty())) {
            txtStickerObject.setBgTextureImage(bgTextureImage);
            txtStickerObject.setBgTextureValue(bgTextureType);
        }

        if (isShadowEnable == true) {
            txtStickerObject.setShadowEnable(1);
        } else {
            txtStickerObject.setShadowEnable(0);
        }

        txtStickerObject.setShadowWidth(mShadowDx);
        txtStickerObject.setShadowHeight(mShadowDy);
        txtStickerObject.setShadowRadius(mShadowRadius);
        txtStickerObject.setShadowOpacity(mShadowOpacity);
        txtStickerObject.setShadowColor(AppUtils.intToHex(mShadowColor));
        StrokeStyle strokeStyle = new StrokeStyle();

        if (isStrokeEnable == true) {
            strokeStyle.setIsStrokeEnable(1);
        } else {
            strokeStyle.setIsStrokeEnable(0);
        }
        // The stroke colour is written as six hex digits with the alpha masked off: 0xFF3366CC
        // becomes "#3366CC". Opacity is stored separately.
        strokeStyle.setStrokeColor(String.format("#%06X", (0xFFFFFF & mStrokeColor)));

        strokeStyle.setStrokeOpacity(mStrokeAlpha);
        switch (STROKE_TYPE) {
            case STROKE_LINE: {
                strokeStyle.setStrokeLine(1);
                break;
            }
            case STROKE_DASH: {
                strokeStyle.setStrokeDash(1);
                break;
            }

            case STROKE_DOT: {
                strokeStyle.setStrokeDots(1);
                break;
            }
            default: {
                break;
            }

        }
        strokeStyle.setStrokeWidth(mStrokeSize);
        txtStickerObject.setTextStroke(strokeStyle);

        if (maskType != 0) {
            MaskSettings mMaskImageSetting = new MaskSettings();
            mMaskImageSetting.setIsMaskEnable(1);
            switch (maskType) {
                case 1: {
                    mMaskImageSetting.setIsNormal(1);
                    break;
                }
                case 2: {
                    mMaskImageSetting.setIsInner(1);
                    break;
                }
                case 3: {
                    mMaskImageSetting.setIsOuter(1);
                    break;
                }
            }
            txtStickerObject.setTextMask(mMaskImageSetting);
        }
        txtStickerObject.setFlipHorizontal(this.isFlippedHorizontally());
        txtStickerObject.setFlipVertical(this.isFlippedVertically());

        if (isBold == true) {
            txtStickerObject.setIsTextBold(1);
        } else {
            txtStickerObject.setIsTextBold(0);
        }

        if (isItalic == true) {
            txtStickerObject.setIsTextItalic(1);
        } else {
            txtStickerObject.setIsTextItalic(0);
        }

        if (isStrike == true) {
            txtStickerObject.setIsTextStrike(1);
        } else {
            txtStickerObject.setIsTextStrike(0);
        }

        txtStickerObject.setCurve(this.getTextCurve());
        txtStickerObject.setAutoAlignment(this.getTextAutoAlignment());
        txtStickerObject.setCurrentType(this.getCurrentType());
        txtStickerObject.setMaskImage(this.getMaskImage());
        txtStickerObject.setBlendFilter(this.getStickerBlendFilter());
        txtStickerObject.setBullet(this.getSymbolBullet());
        txtStickerObject.setUpdatedTextSize(true);
        if (this.getTextColorStart() != null && !this.getTextColorStart().isEmpty()) {
            txtStickerObject.setStartTextColor(AppUtils.normalizeHexColor(this.getTextColorStart()));
        }
        if (this.getTextStartFontPath() != null && !this.getTextStartFontPath().isEmpty()) {
            txtStickerObject.setStartFontPath(this.getTextStartFontPath());
        }
        // The text panel reads this: a text not re-edited yet has its size in pixels.
        txtStickerObject.setReEdited(isUpdatedTextSize);

        txtStickerObject.setLinkAdded(isStickerLinkAdded());
        txtStickerObject.setLinkJson(buildStickerLink());
        return txtStickerObject;
    }

    public Text toTextShadowEffectJson(Text oldTextJson) {
        // Builds a record from this sticker's own state, except the shadow and stroke, which are
        // taken from oldTextJson.
        Text txtStickerObject = new Text();
        txtStickerObject.setText(originalText);
        txtStickerObject.setSize(getTextSize());
        txtStickerObject.setStickerIndex(getIndex());
        txtStickerObject.setTextAlign(getAlignment());
        txtStickerObject.setFontName(getFontPath());
        txtStickerObject.setOpacity((int) getOpacity());
        double angleVal = this.getCurrentAngle();
        txtStickerObject.setAngle((float) (Double.isNaN(angleVal) ? 0d : angleVal));

        double xAngleVal = this.getXrotate();
        txtStickerObject.setxAngle((float) (Double.isNaN(xAngleVal) ? 0d : xAngleVal));

        double yAngleVal = this.getYrotate();
        txtStickerObject.setyAngle((float) (Double.isNaN(yAngleVal) ? 0d : yAngleVal));
        txtStickerObject.setLine_spacing(getLineSpacing());
        txtStickerObject.setLatter_spacing(getLetterSpacing());
        txtStickerObject.setShadowDistance(0f);
        txtStickerObject.setUnderline(getUnderline());
        txtStickerObject.setTextStyle(getTextStyle());
        if (getTextColor() != -2) {
            txtStickerObject.setColor(AppUtils.intToHex(getTextColor()));
        }
        if (getTextGradientColor() != null) {
            GradientColor gradientColor = new GradientColor();
            gradientColor.setColorList(AppUtils.colorsToStrings(getTextGradientColor()));
            gradientColor.setGradientType(getTextGradientType());
            gradientColor.setGradientRadius(getTextGradientRadius());
            gradientColor.setAngle(getTextGradientAngle());
            gradientColor.setLinerHorizontal(getTextGradientLinerHorizontal());
            txtStickerObject.setTextOBGradientColor(gradientColor);
        }
        // No null check is needed: the texture and background path fields start empty and are only
        // ever set to "" or a non-empty path.
        if (!getTextTexture().isEmpty()) {
            txtStickerObject.setTextureImage(getTextTexture());
            txtStickerObject.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            txtStickerObject.setBgColor(AppUtils.intToHex(mBgColor));
        }
        if (getTextBgGradientColor() != null && getTextBgGradientColor().length > 0) {
            GradientColor bgGradientColor = new GradientColor();
            bgGradientColor.setColorList(AppUtils.colorsToStrings(getTextBgGradientColor()));
            bgGradientColor.setGradientType(getTextBgGradientType());
            bgGradientColor.setGradientRadius(getTextBgGradientRadius());
            bgGradientColor.setAngle(getTextBgGradientAngle());
            bgGradientColor.setLinerHorizontal(getTextBgGradientLinerHorizontal());
            txtStickerObject.setTextBgOBGradientColor(bgGradientColor);
        }
        if (!getBgImage().isEmpty()) {
            txtStickerObject.setBgImage(getBgImage());
        }
        if (!getBgTextureImage().isEmpty()) {
            txtStickerObject.setBgTextureImage(getBgTextureImage());
            txtStickerObject.setBgTextureValue(bgTextureType);
        }
        // oldTextJson must have a stroke record, since every stroke field below is read from it.
        txtStickerObject.setShadowEnable(oldTextJson.isShadowEnable());
        txtStickerObject.setShadowWidth(oldTextJson.getShadowWidth());
        txtStickerObject.setShadowHeight(oldTextJson.getShadowHeight());
        txtStickerObject.setShadowRadius(oldTextJson.getShadowRadius());
        txtStickerObject.setShadowOpacity(oldTextJson.getShadowOpacity());
        txtStickerObject.setShadowColor(oldTextJson.getShadowColor());
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.setIsStrokeEnable(oldTextJson.getTextStroke().getIsStrokeEnable());
        strokeStyle.setStrokeColor(oldTextJson.getTextStroke().getStrokeColor());
        strokeStyle.setStrokeDash(oldTextJson.getTextStroke().getStrokeDash());
        strokeStyle.setStrokeDots(oldTextJson.getTextStroke().getStrokeDots());
        strokeStyle.setStrokeLine(oldTextJson.getTextStroke().getStrokeLine());
        strokeStyle.setStrokeTriangle(oldTextJson.getTextStroke().getStrokeTriangle());
        strokeStyle.setStrokeWidth(oldTextJson.getTextStroke().getStrokeWidth());
        strokeStyle.setStrokeOpacity(oldTextJson.getTextStroke().getStrokeOpacity());
        txtStickerObject.setTextStroke(strokeStyle);
        txtStickerObject.setIsTextBold(isBold ? 1 : 0);
        txtStickerObject.setIsTextItalic(isItalic ? 1 : 0);
        txtStickerObject.setIsTextStrike(isStrike ? 1 : 0);
        if (maskType != 0) {
            MaskSettings mMaskImageSetting = new MaskSettings();
            mMaskImageSetting.setIsMaskEnable(1);
            switch (maskType) {
                case 1: {
                    mMaskImageSetting.setIsNormal(1);
                    break;
                }
                case 2: {
                    mMaskImageSetting.setIsInner(1);
                    break;
                }
                case 3: {
                    mMaskImageSetting.setIsOuter(1);
                    break;
                }
            }
            txtStickerObject.setTextMask(mMaskImageSetting);
        }
        txtStickerObject.setCurve(this.getTextCurve());
        txtStickerObject.setAutoAlignment(this.getTextAutoAlignment());
        txtStickerObject.setCurrentType(this.getCurrentType());
        txtStickerObject.setMaskImage(this.getMaskImage());
        txtStickerObject.setBlendFilter(this.getStickerBlendFilter());
        txtStickerObject.setFlipHorizontal(this.isFlippedHorizontally());
        txtStickerObject.setFlipVertical(this.isFlippedVertically());
        txtStickerObject.setBullet(this.getSymbolBullet());
        txtStickerObject.setUpdatedTextSize(true);
        if (this.getTextColorStart() != null && !this.getTextColorStart().isEmpty()) {
            txtStickerObject.setStartTextColor(AppUtils.normalizeHexColor(this.getTextColorStart()));
        }
        if (this.getTextStartFontPath() != null && !this.getTextStartFontPath().isEmpty()) {
            txtStickerObject.setStartFontPath(this.getTextStartFontPath());
        }
        txtStickerObject.setStickerVisible(isStickerVisible());
        txtStickerObject.setStickerLock(this.isStickerLock());
        txtStickerObject.setReEdited(Boolean.TRUE);
        float[] matrix_ = new float[9];
        this.getMatrix().getValues(matrix_);
        txtStickerObject.setValues(matrix_);
        txtStickerObject.setLinkAdded(isStickerLinkAdded());
        txtStickerObject.setLinkJson(buildStickerLink());
        return txtStickerObject;
    }

    @Override
    public void release() {
        // After this, drawable is null, so empty-text measuring, which falls back to the drawable,
        // must not run on a released sticker.
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    public TextSticker decX() {
        // Each step moves the shadow 5 units in the sticker's frame. Curved text is drawn after
        // rotating 90 degrees (type 1) or 270 (type 2), so these steps change the other offset,
        // with opposite signs for the two arcs, to keep the visible direction the same.
        if (CURRANT_TEXT_TYPE == 2) {
            mShadowDy = mShadowDy - DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            mShadowDy = mShadowDy + DEFAULT_TEXT_SHADOW;
        } else {
            mShadowDx = mShadowDx - DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    public TextSticker incX() {
        // The x step with the opposite sign: on the bottom arc it lowers dy, on the top arc it
        // raises dy.
        if (CURRANT_TEXT_TYPE == 2) {
            mShadowDy = mShadowDy + DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            mShadowDy = mShadowDy - DEFAULT_TEXT_SHADOW;
        } else {
            mShadowDx = mShadowDx + DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    public TextSticker decY() {
        // The y steps use dx on curved types for the same rotation reason as decX.
        if (CURRANT_TEXT_TYPE == 2) {
            mShadowDx = mShadowDx + DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            mShadowDx = mShadowDx - DEFAULT_TEXT_SHADOW;
        } else {
            mShadowDy = mShadowDy - DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    public TextSticker incY() {
        // The y step with the opposite sign of decY in every mode.
        if (CURRANT_TEXT_TYPE == 2) {
            mShadowDx = mShadowDx - DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            mShadowDx = mShadowDx + DEFAULT_TEXT_SHADOW;
        } else {
            mShadowDy = mShadowDy + DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    @Override
    public Boolean isStickerLinkAdded() {
        return isLinkAdded;
    }

    @Override
    public TextSticker setISStickerLinkAdded(boolean isAdded) {
        isLinkAdded = isAdded;
        return this;
    }

    @Override
    public StickerLinkJson getStickerLink() {
        return linkJson;
    }

    @Override
    public TextSticker setStickerLink(StickerLinkJson linkJson) {
        this.linkJson = linkJson;
        return this;
    }

    public TextSticker hideSticker() {
        // A text size of 0 hides the text but leaves textSize, so showSticker can restore it.
        textPaint.setTextSize(0.0f);
        return this;
    }

    public TextSticker showSticker() {
        // Rebuilds the pixel size from the stored dp value and reapplies auto alignment or the
        // curve.
        setMaxTextSize(getTextSize());
        return this;
    }

    public void removeMaskFilter() {
        // maskType 0 makes the serializers write no mask settings.
        maskType = 0;
        textPaint.setMaskFilter(null);
    }
}
