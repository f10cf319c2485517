/*
 * Holds the editable state of one sticker: position, size, angles, flips, color and mask settings,
 * shadow settings, adjustment values, a nine-float values array, link data, and visibility and
 * lock flags. Gson reads and writes each field under the key given by its SerializedName. Both
 * constructors set the same defaults, and fields without a default start as null. setAllValues
 * copies another config onto this instance in place, while clone makes a separate instance whose
 * values array is its own. Many getters return boxed types that can be null, so callers that unbox
 * them must check first.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class StickerConfig implements Serializable, Cloneable {


    /**
     * A primitive, so it is false even without the constructors. setAllValues leaves it unchanged,
     * so it has to be set separately through setDrawingSticker.
     */
    @Expose
    @SerializedName("is_drawing_sticker")
    private boolean isDrawingSticker;
    /**
     * A boxed angle that both constructors start at 0.0; setAllValues turns a NaN from the source
     * into 0.0.
     */
    @Expose
    @SerializedName("angle")
    private Double angle;
    @Expose
    @SerializedName("blend_filter")
    private String blendFilter;
    @Expose
    @SerializedName("blur_value")
    private Float blurValue;
    /**
     * Brightness, contrast, exposure, saturation, warmth and sharpness start at 50.0 in the
     * constructors, while highlights has no default and starts null.
     */
    @Expose
    @SerializedName("brightness")
    private Float brightness;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("contrast")
    private Float contrast;
    /**
     * clone and setAllValues share this Drawable object with the source instead of copying it.
     */
    @Expose
    @SerializedName("drawable")
    private Drawable drawable;
    @Expose
    @SerializedName("exposure")
    private Float exposure;
    @Expose
    @SerializedName("filter_name")
    private String filterName;
    /**
     * Null until assigned; setFilterValue takes an int, so it cannot put null back here.
     */
    @Expose
    @SerializedName("filter_value")
    private Integer filterValue;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("highlights")
    private Float highlights;
    /**
     * The Integer constructor stores its argument here, null included; the no-argument constructor
     * leaves it null.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("flip_horizontal")
    private Boolean isFlipHorizontal;
    @Expose
    @SerializedName("flip_vertical")
    private Boolean isFlipVertical;
    @Expose
    @SerializedName("isLinkAdded")
    private Boolean isLinkAdded;
    /**
     * clone and setAllValues leave both configs pointing at the same StickerLinkJson object.
     */
    @Expose
    @SerializedName("sticker_link_json")
    private StickerLinkJson linkJson;
    @Expose
    @SerializedName("mask_image")
    private String maskImage;
    /**
     * Starts at 100; because it is a boxed Integer, setOpacity can also store null.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity;
    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited;
    @Expose
    @SerializedName("saturation")
    private Float saturation;
    @Expose
    @SerializedName("shadowColor")
    private String shadowColor;
    /**
     * The shadow fields have no constructor defaults, so a fresh config returns null from
     * getShadowEnable and from the other shadow getters.
     */
    @Expose
    @SerializedName("isShadowEnable")
    private Boolean isShadowEnable;
    @Expose
    @SerializedName("shadowHeight")
    private Float shadowHeight;
    @Expose
    @SerializedName("shadowOpacity")
    private Integer shadowOpacity;
    @Expose
    @SerializedName("shadowRadius")
    private Float shadowRadius;
    @Expose
    @SerializedName("shadowWidth")
    private Float shadowWidth;
    @Expose
    @SerializedName("sharpness")
    private Float sharpness;
    /**
     * Has no default and is left null by both constructors.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("isStickerColorChange")
    private Boolean isStickerColorChange;
    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;
    /**
     * Stored under the JSON key index and set to -1 by the constructors.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex;
    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock;
    @Expose
    @SerializedName("sticker_mask_color")
    private String stickerMaskColor;
    @Expose
    @SerializedName("sticker_mask_effect")
    private String stickerMaskEffect;
    /**
     * Shared by reference, not copied, in both clone and setAllValues.
     */
    @Expose
    @SerializedName("sticker_mask_ob_gradient_color")
    private GradientColor stickerMaskObGradientColor;
    @Expose
    @SerializedName("sticker_mask_pattern")
    private String stickerMaskPattern;
    /**
     * Unlike the other mask keys, this JSON key begins with an upper-case S, so data must use that
     * exact spelling to be read or written.
     */
    @Expose
    @SerializedName("Sticker_mask_pattern_type")
    private Integer stickerMaskPatternType;
    /**
     * A primitive int that both constructors set to 1; toString prints it inside single quotes.
     */
    @Expose
    @SerializedName("sticker_type")
    private int stickerType;
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible;
    /**
     * Nine floats, all zero after either constructor. getValues and setValues pass the array
     * itself; clone copies it, while setAllValues shares it.
     */
    @Expose
    @SerializedName("values")
    private float[] values;
    @Expose
    @SerializedName("vignette")
    private Float vignette;
    @Expose
    @SerializedName("warmth")
    private Float warmth;
    @Expose
    @SerializedName("width")
    private Float width;
    /**
     * Position and size have no defaults, so xPos, yPos, width and height stay null until they are
     * set or read from JSON.
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;
    @Expose
    @SerializedName("yPos")
    private Float yPos;
    /**
     * Both constructors set xAngle and yAngle to 0.0; setAllValues unboxes the source's values, so
     * they must not be null there.
     */
    @Expose
    @SerializedName("xAngle")
    private Double xAngle;
    @Expose
    @SerializedName("yAngle")
    private Double yAngle;

    /**
     * Sets the same defaults as the no-argument constructor plus the given id. Opacity starts at
     * 100, the six adjustment values at 50.0, blur and vignette at 0.0 and stickerIndex at -1,
     * while fields such as xPos, width, color and highlights stay null.
     */
    public StickerConfig(Integer id) {
        angle = 0.0;
        opacity = 100;
        xAngle = 0.0;
        yAngle = 0.0;
        isFlipHorizontal = false;
        isFlipVertical = false;
        stickerType = 1;
        stickerMaskPatternType = 3;
        isStickerColorChange = false;
        isReEdited = false;
        isStickerVisible = true;
        isStickerLock = false;
        values = new float[9];
        stickerIndex = -1;
        brightness = 50.0f;
        contrast = 50.0f;
        exposure = 50.0f;
        saturation = 50.0f;
        warmth = 50.0f;
        sharpness = 50.0f;
        blurValue = 0.0f;
        vignette = 0.0f;
        isDrawingSticker = false;
        isLinkAdded = false;
        this.id = id;
    }

    /**
     * Leaves id null. A change to any default has to be made in both constructors, or the two will
     * start configs differently.
     */
    public StickerConfig() {
        angle = 0.0;
        opacity = 100;
        xAngle = 0.0;
        yAngle = 0.0;
        isFlipHorizontal = false;
        isFlipVertical = false;
        stickerType = 1;
        stickerMaskPatternType = 3;
        isStickerColorChange = false;
        isReEdited = false;
        isStickerVisible = true;
        isStickerLock = false;
        values = new float[9];
        stickerIndex = -1;
        brightness = 50.0f;
        contrast = 50.0f;
        exposure = 50.0f;
        saturation = 50.0f;
        warmth = 50.0f;
        sharpness = 50.0f;
        blurValue = 0.0f;
        vignette = 0.0f;
        isDrawingSticker = false;
        isLinkAdded = false;
    }

    public Double getAngle() {
        return this.angle;
    }

    public String getBlendFilter() {
        return this.blendFilter;
    }

    public Float getBlurValue() {
        return this.blurValue;
    }

    public Float getBrightness() {
        return this.brightness;
    }

    public String getColor() {
        return this.color;
    }

    public Float getContrast() {
        return this.contrast;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public Float getExposure() {
        return this.exposure;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public Integer getFilterValue() {
        return this.filterValue;
    }

    public Float getHeight() {
        return this.height;
    }

    public Float getHighlights() {
        return this.highlights;
    }

    /**
     * Returns null for a config built with the no-argument constructor until setId or setAllValues
     * assigns an id.
     */
    public Integer getId() {
        return this.id;
    }

    public Boolean getIsFlipHorizontal() {
        return this.isFlipHorizontal;
    }

    public Boolean getIsFlipVertical() {
        return this.isFlipVertical;
    }

    public Boolean getLinkAdded() {
        return this.isLinkAdded;
    }

    public StickerLinkJson getLinkJson() {
        return this.linkJson;
    }

    public String getMaskImage() {
        return this.maskImage;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public Boolean getReEdited() {
        return this.isReEdited;
    }

    public Float getSaturation() {
        return this.saturation;
    }

    public String getShadowColor() {
        return this.shadowColor;
    }

    public Boolean getShadowEnable() {
        return this.isShadowEnable;
    }

    public Float getShadowHeight() {
        return this.shadowHeight;
    }

    public Integer getShadowOpacity() {
        return this.shadowOpacity;
    }

    public Float getShadowRadius() {
        return this.shadowRadius;
    }

    public Float getShadowWidth() {
        return this.shadowWidth;
    }

    public Float getSharpness() {
        return this.sharpness;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Boolean getStickerColorChange() {
        return this.isStickerColorChange;
    }

    public String getStickerImage() {
        return this.stickerImage;
    }

    public Integer getStickerIndex() {
        return this.stickerIndex;
    }

    public Boolean getStickerLock() {
        return this.isStickerLock;
    }

    public String getStickerMaskColor() {
        return this.stickerMaskColor;
    }

    public String getStickerMaskEffect() {
        return this.stickerMaskEffect;
    }

    public GradientColor getStickerMaskObGradientColor() {
        return this.stickerMaskObGradientColor;
    }

    public String getStickerMaskPattern() {
        return this.stickerMaskPattern;
    }

    public Integer getStickerMaskPatternType() {
        return this.stickerMaskPatternType;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public Boolean getStickerVisible() {
        return this.isStickerVisible;
    }

    /**
     * Returns the stored array, not a copy, so writing into it changes this config directly.
     */
    public float[] getValues() {
        return this.values;
    }

    public Float getVignette() {
        return this.vignette;
    }

    public Float getWarmth() {
        return this.warmth;
    }

    public Float getWidth() {
        return this.width;
    }

    public Double getXAngle() {
        return this.xAngle;
    }

    public Float getXPos() {
        return this.xPos;
    }

    public Double getYAngle() {
        return this.yAngle;
    }

    public Float getYPos() {
        return this.yPos;
    }

    public boolean isDrawingSticker() {
        return this.isDrawingSticker;
    }

    /**
     * Copies the source's state into this instance field by field, keeping this object's identity.
     * The source must be non-null, and its xAngle, yAngle and angle must be non-null because they
     * are unboxed to double. Object fields such as the drawable, gradient color, link data and
     * values array end up shared with the source, and isDrawingSticker is not touched.
     */
    public void setAllValues(StickerConfig stickerConfig) {
        setId(stickerConfig.getId());
        setXPos(stickerConfig.getXPos());
        setYPos(stickerConfig.getYPos());
        // NaN is stored as 0.0 and any other value is kept, so a source xAngle of NaN gives 0.0
        // and 30.0 gives 30.0. The same check follows for yAngle and angle.
        double xAngleValue = stickerConfig.getXAngle();
        if (Double.isNaN(xAngleValue)) {
            xAngleValue = 0.0d;
        }
        setXAngle(xAngleValue);
        double yAngleValue = stickerConfig.getYAngle();
        if (Double.isNaN(yAngleValue)) {
            yAngleValue = 0.0d;
        }
        setYAngle(yAngleValue);
        double angleValue = stickerConfig.getAngle();
        if (Double.isNaN(angleValue)) {
            angleValue = 0.0d;
        }
        setAngle(angleValue);
        setHeight(stickerConfig.getHeight());
        setWidth(stickerConfig.getWidth());
        setStickerImage(stickerConfig.getStickerImage());
        setColor(stickerConfig.getColor());
        setStickerMaskColor(stickerConfig.getStickerMaskColor());
        setStickerMaskObGradientColor(stickerConfig.getStickerMaskObGradientColor());
        setStickerMaskPattern(stickerConfig.getStickerMaskPattern());
        setStickerMaskPatternType(stickerConfig.getStickerMaskPatternType());
        setStickerMaskEffect(stickerConfig.getStickerMaskEffect());
        setStickerColorChange(stickerConfig.getStickerColorChange());
        setOpacity(stickerConfig.getOpacity());
        setReEdited(stickerConfig.getReEdited());
        setStatus(stickerConfig.getStatus());
        setDrawable(stickerConfig.getDrawable());
        setStickerVisible(stickerConfig.getStickerVisible());
        setStickerLock(stickerConfig.getStickerLock());
        setStickerIndex(stickerConfig.getStickerIndex());
        setIsFlipVertical(stickerConfig.getIsFlipVertical());
        setIsFlipHorizontal(stickerConfig.getIsFlipHorizontal());
        setShadowColor(stickerConfig.getShadowColor());
        setShadowHeight(stickerConfig.getShadowHeight());
        setShadowWidth(stickerConfig.getShadowWidth());
        setShadowOpacity(stickerConfig.getShadowOpacity());
        setShadowRadius(stickerConfig.getShadowRadius());
        setShadowEnable(stickerConfig.getShadowEnable());
        setFilterName(stickerConfig.getFilterName());
        // setFilterValue takes an int, so the field is assigned directly and a null value is kept.
        this.filterValue = stickerConfig.getFilterValue();
        setBrightness(stickerConfig.getBrightness());
        setContrast(stickerConfig.getContrast());
        setExposure(stickerConfig.getExposure());
        setSaturation(stickerConfig.getSaturation());
        setWarmth(stickerConfig.getWarmth());
        setSharpness(stickerConfig.getSharpness());
        setHighlights(stickerConfig.getHighlights());
        setVignette(stickerConfig.getVignette());
        setBlurValue(stickerConfig.getBlurValue());
        setMaskImage(stickerConfig.getMaskImage());
        setBlendFilter(stickerConfig.getBlendFilter());
        // The array is shared rather than copied, so a later write through either config's
        // getValues is seen by both.
        setValues(stickerConfig.getValues());
        setLinkJson(stickerConfig.getLinkJson());
        setLinkAdded(stickerConfig.getLinkAdded());
        setStickerType(stickerConfig.getStickerType());
    }

    /**
     * Makes no NaN check; only setAllValues replaces NaN with 0.0.
     */
    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public void setBlurValue(Float blurValue) {
        this.blurValue = blurValue;
    }

    public void setBrightness(Float brightness) {
        this.brightness = brightness;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContrast(Float contrast) {
        this.contrast = contrast;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawingSticker(boolean isDrawingSticker) {
        this.isDrawingSticker = isDrawingSticker;
    }

    public void setExposure(Float exposure) {
        this.exposure = exposure;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Boxes the int, so this setter cannot clear the field back to null.
     */
    public void setFilterValue(int filterValue) {
        this.filterValue = Integer.valueOf(filterValue);
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setHighlights(Float highlights) {
        this.highlights = highlights;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFlipHorizontal(Boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    public void setIsFlipVertical(Boolean isFlipVertical) {
        this.isFlipVertical = isFlipVertical;
    }

    public void setLinkAdded(Boolean isLinkAdded) {
        this.isLinkAdded = isLinkAdded;
    }

    public void setLinkJson(StickerLinkJson linkJson) {
        this.linkJson = linkJson;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public void setSaturation(Float saturation) {
        this.saturation = saturation;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowEnable(Boolean isShadowEnable) {
        this.isShadowEnable = isShadowEnable;
    }

    public void setShadowHeight(Float shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setShadowWidth(Float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public void setSharpness(Float sharpness) {
        this.sharpness = sharpness;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStickerColorChange(Boolean isStickerColorChange) {
        this.isStickerColorChange = isStickerColorChange;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setStickerLock(Boolean isStickerLock) {
        this.isStickerLock = isStickerLock;
    }

    public void setStickerMaskColor(String stickerMaskColor) {
        this.stickerMaskColor = stickerMaskColor;
    }

    public void setStickerMaskEffect(String stickerMaskEffect) {
        this.stickerMaskEffect = stickerMaskEffect;
    }

    public void setStickerMaskObGradientColor(GradientColor stickerMaskObGradientColor) {
        this.stickerMaskObGradientColor = stickerMaskObGradientColor;
    }

    public void setStickerMaskPattern(String stickerMaskPattern) {
        this.stickerMaskPattern = stickerMaskPattern;
    }

    public void setStickerMaskPatternType(Integer stickerMaskPatternType) {
        this.stickerMaskPatternType = stickerMaskPatternType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public void setStickerVisible(Boolean isStickerVisible) {
        this.isStickerVisible = isStickerVisible;
    }

    /**
     * Stores the given array as it is, null included; clone needs a non-null array here because it
     * calls values.clone().
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public void setVignette(Float vignette) {
        this.vignette = vignette;
    }

    public void setWarmth(Float warmth) {
        this.warmth = warmth;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setXAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYAngle(Double yAngle) {
        this.yAngle = yAngle;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StickerJson{id=");
        sb.append(this.id);
        sb.append(", xPos=");
        sb.append(this.xPos);
        sb.append(", yPos=");
        sb.append(this.yPos);
        sb.append(", stickerImage='");
        sb.append(this.stickerImage);
        sb.append('\'');
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", xAngle=");
        sb.append(this.xAngle);
        sb.append(", yAngle=");
        sb.append(this.yAngle);
        sb.append(", isFlipHorizontal=");
        sb.append(this.isFlipHorizontal);
        sb.append(", isFlipVertical=");
        sb.append(this.isFlipVertical);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", color='");
        sb.append(this.color);
        sb.append('\'');
        sb.append(", stickerMaskColor='");
        sb.append(this.stickerMaskColor);
        sb.append('\'');
        sb.append(", stickerMaskObGradientColor=");
        sb.append(this.stickerMaskObGradientColor);
        sb.append(", stickerMaskPattern='");
        sb.append(this.stickerMaskPattern);
        sb.append('\'');
        sb.append(", stickerMaskPatternType=");
        sb.append(this.stickerMaskPatternType);
        sb.append(", stickerMaskEffect='");
        sb.append(this.stickerMaskEffect);
        sb.append('\'');
        sb.append(", isStickerColorChange=");
        sb.append(this.isStickerColorChange);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", isReEdited=");
        sb.append(this.isReEdited);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", isStickerVisible=");
        sb.append(this.isStickerVisible);
        sb.append(", isStickerLock=");
        sb.append(this.isStickerLock);
        sb.append(", values=");
        sb.append(Arrays.toString(this.values));
        sb.append(", stickerIndex=");
        sb.append(this.stickerIndex);
        sb.append(", shadowWidth=");
        sb.append(this.shadowWidth);
        sb.append(", shadowHeight=");
        sb.append(this.shadowHeight);
        sb.append(", shadowOpacity=");
        sb.append(this.shadowOpacity);
        sb.append(", shadowRadius=");
        sb.append(this.shadowRadius);
        sb.append(", shadowColor='");
        sb.append(this.shadowColor);
        sb.append('\'');
        sb.append(", isShadowEnable=");
        sb.append(this.isShadowEnable);
        sb.append(", filterName='");
        sb.append(this.filterName);
        sb.append('\'');
        sb.append(", filterValue=");
        sb.append(this.filterValue);
        sb.append(", brightness=");
        sb.append(this.brightness);
        sb.append(", contrast=");
        sb.append(this.contrast);
        sb.append(", exposure=");
        sb.append(this.exposure);
        sb.append(", saturation=");
        sb.append(this.saturation);
        sb.append(", warmth=");
        sb.append(this.warmth);
        sb.append(", sharpness=");
        sb.append(this.sharpness);
        sb.append(", highlights=");
        sb.append(this.highlights);
        sb.append(", vignette=");
        sb.append(this.vignette);
        sb.append(", blurValue=");
        sb.append(this.blurValue);
        sb.append(", maskImage='");
        sb.append(this.maskImage);
        sb.append('\'');
        sb.append(", blendFilter='");
        sb.append(this.blendFilter);
        sb.append('\'');
        sb.append(", isDrawingSticker=");
        sb.append(this.isDrawingSticker);
        sb.append(", linkJson=");
        sb.append(this.linkJson);
        sb.append(", isLinkAdded=");
        sb.append(this.isLinkAdded);
        sb.append(", stickerType='");
        sb.append(this.stickerType);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public StickerConfig clone() throws CloneNotSupportedException {
        // Object.clone already makes a shallow copy of every field, including isDrawingSticker,
        // xAngle, yAngle and stickerMaskPatternType, which are not reassigned below; the
        // assignments that follow store the same references again.
        StickerConfig stickerConfig = (StickerConfig) super.clone();
        stickerConfig.id = this.id;
        stickerConfig.xPos = this.xPos;
        stickerConfig.yPos = this.yPos;
        stickerConfig.stickerImage = this.stickerImage;
        stickerConfig.angle = this.angle;
        stickerConfig.height = this.height;
        stickerConfig.width = this.width;
        stickerConfig.color = this.color;
        stickerConfig.stickerMaskColor = this.stickerMaskColor;
        stickerConfig.stickerMaskObGradientColor = this.stickerMaskObGradientColor;
        stickerConfig.stickerMaskPattern = this.stickerMaskPattern;
        stickerConfig.stickerMaskEffect = this.stickerMaskEffect;
        stickerConfig.isStickerColorChange = this.isStickerColorChange;
        stickerConfig.opacity = this.opacity;
        stickerConfig.isReEdited = this.isReEdited;
        stickerConfig.status = this.status;
        // The Drawable, gradient color and link JSON stay shared between the source and the copy.
        stickerConfig.drawable = this.drawable;
        stickerConfig.isStickerVisible = this.isStickerVisible;
        stickerConfig.isStickerLock = this.isStickerLock;
        stickerConfig.stickerIndex = this.stickerIndex;
        stickerConfig.isFlipHorizontal = this.isFlipHorizontal;
        stickerConfig.isFlipVertical = this.isFlipVertical;
        stickerConfig.shadowColor = this.shadowColor;
        stickerConfig.shadowHeight = this.shadowHeight;
        stickerConfig.shadowWidth = this.shadowWidth;
        stickerConfig.shadowOpacity = this.shadowOpacity;
        stickerConfig.shadowRadius = this.shadowRadius;
        stickerConfig.isShadowEnable = this.isShadowEnable;
        stickerConfig.filterName = this.filterName;
        stickerConfig.filterValue = this.filterValue;
        stickerConfig.brightness = this.brightness;
        stickerConfig.contrast = this.contrast;
        stickerConfig.exposure = this.exposure;
        stickerConfig.saturation = this.saturation;
        stickerConfig.warmth = this.warmth;
        stickerConfig.sharpness = this.sharpness;
        stickerConfig.highlights = this.highlights;
        stickerConfig.vignette = this.vignette;
        stickerConfig.blurValue = this.blurValue;
        stickerConfig.maskImage = this.maskImage;
        stickerConfig.blendFilter = this.blendFilter;
        // Only the values array is duplicated, so changing the copy's array leaves the source's
        // alone; this throws NullPointerException if values was set to null.
        stickerConfig.values = (float[]) this.values.clone();
        stickerConfig.linkJson = this.linkJson;
        stickerConfig.isLinkAdded = this.isLinkAdded;
        stickerConfig.stickerType = this.stickerType;
        return stickerConfig;
    }
}
