/*
 * Holds the settings of one page background as Gson-mapped fields, each read and written through a
 * plain getter and setter with no checks. Every field carries @Expose and a snake_case JSON key,
 * so it is written and read even by a Gson built to exclude fields without @Expose. clone copies
 * the object field by field, giving an independent copy of everything except the gradient object
 * it refers to.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The background of a page: image, colour, gradient or texture, with its filter, blend and blur.
 */
public class BackgroundJson implements Serializable, Cloneable {
    /**
     * A JSON key missing on load leaves a String field null, not empty, so readers of these
     * getters have to handle null.
     */
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    /**
     * Primitive int fields read 0 when their key is absent, so a stored 0 and a missing value look
     * the same after parsing.
     */
    @SerializedName("background_blur")
    @Expose
    private int backgroundBlur;
    @SerializedName("background_filter_name")
    @Expose
    private String backgroundFilterName;
    @SerializedName("background_filter_intensity")
    @Expose
    private int backgroundFilterIntensity;
    @SerializedName("background_blend_name")
    @Expose
    private String backgroundBlendName;
    @SerializedName("background_blend_opacity")
    @Expose
    private int backgroundBlendOpacity;
    @SerializedName("background_image_scale")
    @Expose
    private int backgroundImageScale;
    /**
     * The only nested object; Gson builds it from a JSON object under this key, and it is left
     * null when the key is missing.
     */
    @SerializedName("background_ob_gradient_color")
    @Expose
    private GradientColor obGradientColor;
    @SerializedName("background_texture")
    @Expose
    private String backgroundTexture;
    @SerializedName("background_texture_type")
    @Expose
    private int backgroundTextureType;
    /**
     * Boxed Integer unlike the other numbers, so an absent id stays null and can be told apart
     * from an id of 0.
     */
    @SerializedName("background_custom_filter_id")
    @Expose
    private Integer backgroundCustomFilterId;
    @SerializedName("background_custom_filter_intensity")
    @Expose
    private int backgroundCustomFilterIntensity;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundBlur() {
        return backgroundBlur;
    }

    public void setBackgroundBlur(int backgroundBlur) {
        this.backgroundBlur = backgroundBlur;
    }

    public String getBackgroundFilterName() {
        return backgroundFilterName;
    }

    public void setBackgroundFilterName(String backgroundFilterName) {
        this.backgroundFilterName = backgroundFilterName;
    }

    public int getBackgroundFilterIntensity() {
        return backgroundFilterIntensity;
    }

    public void setBackgroundFilterIntensity(int backgroundFilterIntensity) {
        this.backgroundFilterIntensity = backgroundFilterIntensity;
    }

    public String getBackgroundBlendName() {
        return backgroundBlendName;
    }

    public void setBackgroundBlendName(String backgroundBlendName) {
        this.backgroundBlendName = backgroundBlendName;
    }

    public int getBackgroundBlendOpacity() {
        return backgroundBlendOpacity;
    }

    public void setBackgroundBlendOpacity(int backgroundBlendOpacity) {
        this.backgroundBlendOpacity = backgroundBlendOpacity;
    }

    public int getBackgroundImageScale() {
        return backgroundImageScale;
    }

    public void setBackgroundImageScale(int backgroundImageScale) {
        this.backgroundImageScale = backgroundImageScale;
    }

    public GradientColor getObGradientColor() {
        return obGradientColor;
    }

    public void setObGradientColor(GradientColor obGradientColor) {
        this.obGradientColor = obGradientColor;
    }

    public String getBackgroundTexture() {
        return backgroundTexture;
    }

    public void setBackgroundTexture(String backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
    }

    public int getBackgroundTextureType() {
        return backgroundTextureType;
    }

    public void setBackgroundTextureType(int backgroundTextureType) {
        this.backgroundTextureType = backgroundTextureType;
    }

    /**
     * May return null; unboxing the result into an int throws NullPointerException.
     */
    public Integer getBackgroundCustomFilterId() {
        return backgroundCustomFilterId;
    }

    public void setBackgroundCustomFilterId(Integer backgroundCustomFilterId) {
        this.backgroundCustomFilterId = backgroundCustomFilterId;
    }

    public int getBackgroundCustomFilterIntensity() {
        return backgroundCustomFilterIntensity;
    }

    public void setBackgroundCustomFilterIntensity(int backgroundCustomFilterIntensity) {
        this.backgroundCustomFilterIntensity = backgroundCustomFilterIntensity;
    }

    /**
     * Object.clone copies fields shallowly: the Strings are immutable, but obGradientColor is the
     * same instance in both copies, so changing it through one changes the other unless it is
     * cloned too.
     */
    @Override
    public BackgroundJson clone() throws CloneNotSupportedException {
        return (BackgroundJson) super.clone();
    }
}
