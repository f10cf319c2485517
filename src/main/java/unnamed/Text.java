/*
 * Holds one text element of a page as Gson reads and writes it: each field maps to the JSON key in
 * its SerializedName, and the getters and setters only read or replace that field. Boxed fields
 * stay null when their key is missing, while primitives read as zero or false, and three fields
 * start with defaults. clone copies the object field by field, so nested objects and the values
 * array are shared with the copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text placed on a page, with its font, colours, shadow, stroke, texture and link.
 */
public class Text implements Serializable, Cloneable {
    /**
     * Boxed fields such as this one read as null when their key is missing from the JSON; the
     * getters pass that null straight through.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Held as given; nothing here checks it for null or empty.
     */
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("fontName")
    @Expose
    private String fontName;
    /**
     * Primitive float, so a missing "size" key reads as 0, and a stored size of 0 looks the same.
     */
    @SerializedName("size")
    @Expose
    private float size;
    /**
     * Colours here, including shadowColor and bgColor, are kept as strings exactly as the JSON
     * carries them.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Gson creates Text through its no-arg constructor, so this initializer runs first and
     * survives a missing key: {"text":"Hi"} gives getOpacity() 100. An explicit "opacity": null in
     * the JSON overwrites it with null.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;
    /**
     * Boxed, so a missing angle reads as null rather than 0; callers unboxing it need a null
     * check.
     */
    @SerializedName("angle")
    @Expose
    private Float angle;
    /**
     * xPos and yPos are primitives, unlike the angles around them, so missing keys give 0.
     */
    @SerializedName("xPos")
    @Expose
    private float xPos;
    @SerializedName("yPos")
    @Expose
    private float yPos;
    @SerializedName("xAngle")
    @Expose
    private Float xAngle;
    @SerializedName("yAngle")
    @Expose
    private Float yAngle;
    @SerializedName("textAlign")
    @Expose
    private Integer textAlign;
    @SerializedName("autoAlignment")
    @Expose
    private Float autoAlignment;
    @SerializedName("textStyle")
    @Expose
    private Integer textStyle;
    /**
     * Bold, italic and strike are kept as Integer flags, so the JSON holds numbers for them, and
     * they are null when absent.
     */
    @SerializedName("isTextBold")
    @Expose
    private Integer isTextBold;
    @SerializedName("isTextItalic")
    @Expose
    private Integer isTextItalic;
    @SerializedName("isTextStrike")
    @Expose
    private Integer isTextStrike;
    /**
     * Underline, by contrast, is a Boolean.
     */
    @SerializedName("underline")
    @Expose
    private Boolean underline;
    @SerializedName("latter_spacing")
    @Expose
    private Float latter_spacing;
    @SerializedName("line_spacing")
    @Expose
    private Float line_spacing;
    @SerializedName("curve")
    @Expose
    private Float curve;
    @SerializedName("currentType")
    @Expose
    private Integer currentType;
    /**
     * Read from the JSON key isShadowEnable into an Integer; its getter is isShadowEnable() and
     * returns that Integer, possibly null.
     */
    @SerializedName("isShadowEnable")
    @Expose
    private Integer shadowEnable;
    @SerializedName("shadowColor")
    @Expose
    private String shadowColor;
    @SerializedName("shadowDistance")
    @Expose
    private Float shadowDistance;
    /**
     * Default 50, kept like opacity's 100 when the key is missing.
     */
    @SerializedName("shadowOpacity")
    @Expose
    private Integer shadowOpacity = 50;
    @SerializedName("shadowRadius")
    @Expose
    private Float shadowRadius;
    /**
     * Nested objects such as this gradient are held by reference; the setter keeps the caller's
     * instance, and clone shares it.
     */
    @SerializedName("text_ob_gradient_color")
    @Expose
    private GradientColor textOBGradientColor;
    /**
     * Texture and background image fields are plain strings, stored and returned unchanged.
     */
    @SerializedName("texture_image")
    @Expose
    private String textureImage;
    @SerializedName("texture_value")
    @Expose
    private Integer textureValue;
    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    @SerializedName("bg_image")
    @Expose
    private String bgImage;
    @SerializedName("text_bg_ob_gradient_color")
    @Expose
    private GradientColor textBgOBGradientColor;
    @SerializedName("bg_texture_image")
    @Expose
    private String bgTextureImage;
    @SerializedName("bg_texture_value")
    @Expose
    private Integer bgTextureValue;
    @SerializedName("blend_filter")
    @Expose
    private String blendFilter;
    @SerializedName("bullet")
    @Expose
    private String bullet;
    /**
     * Nested style object, shared by reference with clones like the gradients.
     */
    @SerializedName("text_stroke")
    @Expose
    private StrokeStyle textStroke;
    /**
     * Starts false for a new Text, so getLinkAdded() returns false unless JSON or a setter says
     * otherwise; a JSON null still makes it null.
     */
    @SerializedName("isLinkAdded")
    @Expose
    private Boolean linkAdded = false;
    /**
     * Kept independent of linkAdded; no accessor ties the two together.
     */
    @SerializedName("sticker_link_json")
    @Expose
    private StickerLinkJson linkJson;
    /**
     * Primitive boolean: an absent key means false, and it can never be null.
     */
    @SerializedName("isReEdited")
    @Expose
    private boolean reEdited;
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Read from the JSON key "index", not a key matching the field name.
     */
    @SerializedName("index")
    @Expose
    private Integer stickerIndex;
    /**
     * This field and stickerLock, flipHorizontal, flipVertical and updatedTextSize are Boolean,
     * but their setters take boolean, so null comes only from a new Text or from JSON.
     */
    @SerializedName("isStickerVisible")
    @Expose
    private Boolean stickerVisible;
    @SerializedName("isStickerLock")
    @Expose
    private Boolean stickerLock;
    @SerializedName("flip_horizontal")
    @Expose
    private Boolean flipHorizontal;
    @SerializedName("flip_vertical")
    @Expose
    private Boolean flipVertical;
    /**
     * Serialized as a JSON array of numbers; stored by reference.
     */
    @SerializedName("values")
    @Expose
    private float[] values;
    /**
     * The mask's image string and its settings object are separate fields, each set on its own.
     */
    @SerializedName("mask_image")
    @Expose
    private String maskImage;
    @SerializedName("text_mask")
    @Expose
    private MaskSettings textMask;
    /**
     * shadowWidth and shadowHeight follow the same pattern: Float fields with float setters.
     */
    @SerializedName("shadowWidth")
    @Expose
    private Float shadowWidth;
    @SerializedName("shadowHeight")
    @Expose
    private Float shadowHeight;
    /**
     * startTextColor and startFontPath are separate fields from color and fontName; setting one
     * pair leaves the other unchanged.
     */
    @SerializedName("start_text_color")
    @Expose
    private String startTextColor;
    @SerializedName("start_font_path")
    @Expose
    private String startFontPath;
    @SerializedName("is_updated_text_size")
    @Expose
    private Boolean updatedTextSize;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    /**
     * Replaces only the string; size and font stay as they were.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public float getXPos() {
        return xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setYPos(float yPos) {
        this.yPos = yPos;
    }

    /**
     * Like getyAngle, returns the boxed value, possibly null.
     */
    public Float getxAngle() {
        return xAngle;
    }

    public void setxAngle(Float xAngle) {
        this.xAngle = xAngle;
    }

    public Float getyAngle() {
        return yAngle;
    }

    public void setyAngle(Float yAngle) {
        this.yAngle = yAngle;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Float getAutoAlignment() {
        return autoAlignment;
    }

    public void setAutoAlignment(Float autoAlignment) {
        this.autoAlignment = autoAlignment;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getIsTextBold() {
        return isTextBold;
    }

    public void setIsTextBold(Integer isTextBold) {
        this.isTextBold = isTextBold;
    }

    public Integer getIsTextItalic() {
        return isTextItalic;
    }

    public void setIsTextItalic(Integer isTextItalic) {
        this.isTextItalic = isTextItalic;
    }

    public Integer getIsTextStrike() {
        return isTextStrike;
    }

    public void setIsTextStrike(Integer isTextStrike) {
        this.isTextStrike = isTextStrike;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Float getCurve() {
        return curve;
    }

    public void setCurve(Float curve) {
        this.curve = curve;
    }

    public Integer getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Integer currentType) {
        this.currentType = currentType;
    }

    public Integer isShadowEnable() {
        return shadowEnable;
    }

    public void setShadowEnable(Integer shadowEnable) {
        this.shadowEnable = shadowEnable;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public Integer getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public GradientColor getTextOBGradientColor() {
        return textOBGradientColor;
    }

    public void setTextOBGradientColor(GradientColor textOBGradientColor) {
        this.textOBGradientColor = textOBGradientColor;
    }

    public String getTextureImage() {
        return textureImage;
    }

    public void setTextureImage(String textureImage) {
        this.textureImage = textureImage;
    }

    public Integer getTextureValue() {
        return textureValue;
    }

    public void setTextureValue(Integer textureValue) {
        this.textureValue = textureValue;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public GradientColor getTextBgOBGradientColor() {
        return textBgOBGradientColor;
    }

    public void setTextBgOBGradientColor(GradientColor textBgOBGradientColor) {
        this.textBgOBGradientColor = textBgOBGradientColor;
    }

    public String getBgTextureImage() {
        return bgTextureImage;
    }

    public void setBgTextureImage(String bgTextureImage) {
        this.bgTextureImage = bgTextureImage;
    }

    public Integer getBgTextureValue() {
        return bgTextureValue;
    }

    public void setBgTextureValue(Integer bgTextureValue) {
        this.bgTextureValue = bgTextureValue;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public String getBullet() {
        return bullet;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public StrokeStyle getTextStroke() {
        return textStroke;
    }

    public void setTextStroke(StrokeStyle textStroke) {
        this.textStroke = textStroke;
    }

    public Boolean getLinkAdded() {
        return linkAdded;
    }

    public void setLinkAdded(Boolean linkAdded) {
        this.linkAdded = linkAdded;
    }

    public StickerLinkJson getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(StickerLinkJson linkJson) {
        this.linkJson = linkJson;
    }

    /**
     * Uses get rather than is for this primitive boolean; returns false when unset.
     */
    public boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(boolean reEdited) {
        this.reEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    /**
     * May return null when the JSON lacked isStickerVisible; assigning it to a boolean then throws
     * NullPointerException.
     */
    public Boolean getStickerVisible() {
        return stickerVisible;
    }

    /**
     * Autoboxes the argument, so after this call the getter no longer returns null.
     */
    public void setStickerVisible(boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return stickerLock;
    }

    public void setStickerLock(boolean stickerLock) {
        this.stickerLock = stickerLock;
    }

    public Boolean getFlipHorizontal() {
        return flipHorizontal;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public Boolean getFlipVertical() {
        return flipVertical;
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    /**
     * Returns the stored array itself, so writing into it changes this Text and every clone
     * sharing it.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * Keeps the caller's array; later changes made by the caller show up here.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public MaskSettings getTextMask() {
        return textMask;
    }

    public void setTextMask(MaskSettings textMask) {
        this.textMask = textMask;
    }

    /**
     * Returns null until set or read from JSON.
     */
    public Float getShadowWidth() {
        return shadowWidth;
    }

    /**
     * Takes a primitive, so this setter cannot clear the value back to null.
     */
    public void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public Float getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(float shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public String getStartTextColor() {
        return startTextColor;
    }

    public void setStartTextColor(String startTextColor) {
        this.startTextColor = startTextColor;
    }

    public String getStartFontPath() {
        return startFontPath;
    }

    public void setStartFontPath(String startFontPath) {
        this.startFontPath = startFontPath;
    }

    /**
     * Three states: null when never set, otherwise the last value.
     */
    public Boolean getUpdatedTextSize() {
        return updatedTextSize;
    }

    public void setUpdatedTextSize(boolean updatedTextSize) {
        this.updatedTextSize = updatedTextSize;
    }

    /**
     * Object.clone makes a shallow copy: primitives and references are copied, but the objects
     * behind them are not. Example: after Text c = t.clone(), c.setText("x") leaves t alone, while
     * c.getValues()[0] = 1, when values is set, also changes t's array.
     */
    @Override
    public Text clone() throws CloneNotSupportedException {
        // Text implements Cloneable, so Object.clone does not throw here despite the declared
        // exception.
        return (Text) super.clone();
    }
}
