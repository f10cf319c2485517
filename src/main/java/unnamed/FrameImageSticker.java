/*
 * Holds the state of one image sticker in a frame: placement, size and rotation, a separate set of
 * image_* placement values, colour and opacity, and photo-adjustment settings. It serves as a Gson
 * bean with every field under an @Expose @SerializedName key, and it is also Serializable and
 * Cloneable. The drawable is transient, so Java serialization skips it, and under its default
 * modifier exclusion Gson skips it too, despite @Expose. setAllValues copies another sticker into
 * this one field by field through the setters, while clone makes a copy whose values array is its
 * own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class FrameImageSticker implements Serializable, Cloneable {

    /**
     * id, positions, sizes, status, isRound and the image_* fields have no initializer and stay
     * null until set or read from JSON, so callers that unbox their getters must handle null.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * xPos and yPos are boxed Floats; setAllValues and clone copy them as references, which cannot
     * leak changes since Float is immutable.
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("image_sticker_image")
    private String stickerImage;

    /**
     * Fields with initializers start at these defaults; Gson builds the object through the public
     * no-argument constructor, so keys missing from the JSON keep them.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;

    @Expose
    @SerializedName("height")
    private Float height;

    @Expose
    @SerializedName("width")
    private Float width;

    /**
     * color starts as the empty string rather than null, and filterName does likewise.
     */
    @Expose
    @SerializedName("color")
    private String color = "";

    @Expose
    @SerializedName("isStickerColorChange")
    private Boolean isStickerColorChange = false;

    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("drawable")
    private transient Drawable drawable;

    /**
     * New stickers are visible and unlocked; setAllValues leaves both flags as they are on this
     * object.
     */
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;

    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;

    /**
     * A nine-element float array, all zeros at first; getValues and setValues hand out and take
     * the array itself, not a copy.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    @Expose
    @SerializedName("is_round")
    private Integer isRound;

    @Expose
    @SerializedName("isScaleType")
    private Integer isScaleType = 1;

    @Expose
    @SerializedName("blur_value")
    private Float blurValue = 0.0f;

    @Expose
    @SerializedName("blend_filter")
    private String blendFilter;

    @Expose
    @SerializedName("filter_name")
    private String filterName = "";

    /**
     * filterValue starts at -1 and isScaleType at 1; the setter for filterValue takes a primitive
     * int.
     */
    @Expose
    @SerializedName("filter_value")
    private Integer filterValue = -1;

    /**
     * brightness, contrast, exposure, saturation, warmth and sharpness start at 50, highlights at
     * 100, and vignette and blurValue at 0.
     */
    @Expose
    @SerializedName("brightness")
    private Float brightness = 50f;

    @Expose
    @SerializedName("contrast")
    private Float contrast = 50f;

    @Expose
    @SerializedName("exposure")
    private Float exposure = 50f;

    @Expose
    @SerializedName("saturation")
    private Float saturation = 50f;

    @Expose
    @SerializedName("warmth")
    private Float warmth = 50f;

    @Expose
    @SerializedName("sharpness")
    private Float sharpness = 50f;

    @Expose
    @SerializedName("highlights")
    private Float highlights = 100f;

    @Expose
    @SerializedName("vignette")
    private Float vignette = 0.0f;

    /**
     * The image_* fields are kept apart from the sticker's own xPos, yPos, width, height and
     * angle; imageAngle is a Float while angle is a Double.
     */
    @Expose
    @SerializedName("image_height")
    private Float imageHeight;

    @Expose
    @SerializedName("image_width")
    private Float imageWidth;
    @Expose
    @SerializedName("image_xPos")
    private Float imageXPos;

    @Expose
    @SerializedName("image_yPos")
    private Float imageYPos;

    @Expose
    @SerializedName("image_angle")
    private Float imageAngle;


    /**
     * Leaves every field at its default, including a null id.
     */
    public FrameImageSticker() {

    }

    /**
     * Sets only the id; all other fields keep their defaults.
     */
    public FrameImageSticker(Integer id) {
        this.id = id;
    }

    public Double getAngle() {
        return angle;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public Float getBlurValue() {
        return blurValue;
    }

    public Float getBrightness() {
        return brightness;
    }

    public String getColor() {
        return color;
    }

    public Float getContrast() {
        return contrast;
    }

    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }

    public Float getExposure() {
        return exposure;
    }

    public String getFilterName() {
        return filterName;
    }

    public Integer getFilterValue() {
        return filterValue;
    }

    public Float getHeight() {
        return height;
    }

    public Float getHighlights() {
        return highlights;
    }

    public Integer getId() {
        return id;
    }

    public Float getImageAngle() {
        return imageAngle;
    }

    public Float getImageHeight() {
        return imageHeight;
    }

    public Float getImageWidth() {
        return imageWidth;
    }

    public Float getImageXPos() {
        return imageXPos;
    }

    public Float getImageYPos() {
        return imageYPos;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public Integer getIsScaleType() {
        return isScaleType;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public Float getSaturation() {
        return saturation;
    }

    public Float getSharpness() {
        return sharpness;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getStickerColorChange() {
        return isStickerColorChange;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    /**
     * Returns the live array, so writing into it changes this sticker and any other sticker
     * sharing it through setAllValues.
     */
    public float[] getValues() {
        return values;
    }

    public Float getVignette() {
        return vignette;
    }

    public Float getWarmth() {
        return warmth;
    }

    public Float getWidth() {
        return width;
    }

    public Float getXPos() {
        return xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    /**
     * Copies each field except isStickerVisible and isStickerLock from the given sticker by
     * reference, so Strings, boxed numbers, the drawable and the values array end up shared with
     * the source.
     */
    public void setAllValues(FrameImageSticker frameImageSticker) {
        setId(frameImageSticker.getId());
        setXPos(frameImageSticker.getXPos());
        setYPos(frameImageSticker.getYPos());
        setStickerImage(frameImageSticker.getStickerImage());
        // getAngle is unboxed here, so a null angle on the source throws NullPointerException
        // before any later field is copied, while the setters above have already run.
        double selectedStickerAngle = frameImageSticker.getAngle();
        // A NaN angle becomes 0.0, e.g. NaN gives 0.0 and 45.0 stays 45.0; infinite values pass
        // through.
        selectedStickerAngle = Double.isNaN(selectedStickerAngle) ? 0.0 : selectedStickerAngle;
        setAngle(selectedStickerAngle);
        setIsRound(frameImageSticker.getIsRound());
        setHeight(frameImageSticker.getHeight());
        setWidth(frameImageSticker.getWidth());
        setImageWidth(frameImageSticker.getImageWidth());
        setImageHeight(frameImageSticker.getImageHeight());
        setImageXPos(frameImageSticker.getImageXPos());
        setImageYPos(frameImageSticker.getImageYPos());
        setImageAngle(frameImageSticker.getImageAngle());
        setOpacity(frameImageSticker.getOpacity());
        setColor(frameImageSticker.getColor());
        setStickerColorChange(frameImageSticker.getStickerColorChange());
        setReEdited(frameImageSticker.getReEdited());
        setStatus(frameImageSticker.getStatus());
        setIsScaleType(frameImageSticker.getIsScaleType());
        // The drawable is shared with the source and, being transient, does not survive
        // serialization; after deserialization it is null until set again.
        setDrawable(frameImageSticker.getDrawable());
        // Shares the source's array; unlike clone, no copy is made.
        setValues(frameImageSticker.getValues());
        setBlurValue(frameImageSticker.getBlurValue());
        setBlendFilter(frameImageSticker.getBlendFilter());
        setFilterName(frameImageSticker.getFilterName());
        // setFilterValue takes an int, so a null filterValue on the source throws
        // NullPointerException here.
        setFilterValue(frameImageSticker.getFilterValue());
        setBrightness(frameImageSticker.getBrightness());
        setContrast(frameImageSticker.getContrast());
        setExposure(frameImageSticker.getExposure());
        setSaturation(frameImageSticker.getSaturation());
        setWarmth(frameImageSticker.getWarmth());
        setSharpness(frameImageSticker.getSharpness());
        setHighlights(frameImageSticker.getHighlights());
        setVignette(frameImageSticker.getVignette());
    }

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

    public void setExposure(Float exposure) {
        this.exposure = exposure;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * The int is boxed into the Integer field; an Integer argument is unboxed first.
     */
    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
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

    public void setImageAngle(Float imageAngle) {
        this.imageAngle = imageAngle;
    }

    public void setImageHeight(Float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(Float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageXPos(Float imageXPos) {
        this.imageXPos = imageXPos;
    }

    public void setImageYPos(Float imageYPos) {
        this.imageYPos = imageYPos;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
    }

    public void setIsScaleType(Integer isScaleType) {
        this.isScaleType = isScaleType;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public void setSaturation(Float saturation) {
        this.saturation = saturation;
    }

    public void setSharpness(Float sharpness) {
        this.sharpness = sharpness;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        isStickerColorChange = stickerColorChange;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setStickerLock(Boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    /**
     * Stores the given array itself, which may be null; a null array makes clone throw
     * NullPointerException.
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

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    /**
     * Lists all fields, with the values array expanded by Arrays.toString and the drawable shown
     * through its own toString.
     */
    @Override
    public String toString() {
        return "FrameImageStickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", stickerImage='" + stickerImage + '\'' +
                ", angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", color='" + color + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", opacity=" + opacity +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", drawable=" + drawable +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", values=" + Arrays.toString(values) +
                ", isRound=" + isRound +
                ", isScaleType=" + isScaleType +
                ", blurValue=" + blurValue +
                ", blendFilter='" + blendFilter + '\'' +
                ", filterName='" + filterName + '\'' +
                ", filterValue=" + filterValue +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", exposure=" + exposure +
                ", saturation=" + saturation +
                ", warmth=" + warmth +
                ", sharpness=" + sharpness +
                ", highlights=" + highlights +
                ", vignette=" + vignette +
                ", imageScaleY=" + imageHeight +
                ", imageScaleX=" + imageWidth +
                ", imageXPos=" + imageXPos +
                ", imageYPos=" + imageYPos +
                ", imageAngle=" + imageAngle +
                '}';
    }

    /**
     * Declared to throw CloneNotSupportedException, which super.clone does not raise here since
     * the class implements Cloneable, yet callers must still catch or declare it.
     */
    @Override
    public FrameImageSticker clone() throws CloneNotSupportedException {
        // super.clone already makes a shallow copy of every field, isStickerVisible and
        // isStickerLock included; the assignments below set the same references again.
        FrameImageSticker frameImageSticker = (FrameImageSticker)super.clone();
        frameImageSticker.id = id;
        frameImageSticker.xPos = xPos;
        frameImageSticker.yPos = yPos;
        frameImageSticker.stickerImage = stickerImage;
        frameImageSticker.angle = angle;
        frameImageSticker.isRound = isRound;

        frameImageSticker.height = height;
        frameImageSticker.width = width;
        frameImageSticker.imageWidth = imageWidth;
        frameImageSticker.imageHeight = imageHeight;
        frameImageSticker.imageXPos = imageXPos;
        frameImageSticker.imageYPos = imageYPos;
        frameImageSticker.imageAngle = imageAngle;

        frameImageSticker.opacity = opacity;
        frameImageSticker.color = color;
        frameImageSticker.isStickerColorChange = isStickerColorChange;
        frameImageSticker.isScaleType = isScaleType;

        frameImageSticker.isReEdited = isReEdited;
        frameImageSticker.status = status;
        // Only the values array is copied, so changing the clone's array leaves the original's
        // alone; the drawable and all other objects stay shared.
        frameImageSticker.values = values.clone();
        frameImageSticker.drawable = drawable;
        frameImageSticker.blurValue = blurValue;
        frameImageSticker.blendFilter = blendFilter;
        frameImageSticker.filterName = filterName;
        frameImageSticker.filterValue = filterValue;
        frameImageSticker.brightness = brightness;
        frameImageSticker.contrast = contrast;
        frameImageSticker.exposure = exposure;
        frameImageSticker.saturation = saturation;
        frameImageSticker.warmth = warmth;
        frameImageSticker.sharpness = sharpness;
        frameImageSticker.highlights = highlights;
        frameImageSticker.vignette = vignette;

        return frameImageSticker;
    }
}
