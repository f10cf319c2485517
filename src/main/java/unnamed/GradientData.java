/*
 * Holds one gradient's values, filled by the constructor or by Gson from the annotated JSON keys.
 * Only getters are exposed, so the class offers no way to change an instance after creation. The
 * constructor boxes its primitive arguments, so the fields are non-null when built that way, but
 * Gson leaves a field null when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One gradient of the shape-crop background list: its colours as ints, type (0 linear, 1 radial,
 * 2 sweep), angle, radius and whether it is free.
 */
public final class GradientData implements Serializable {
    @SerializedName("colors")
    @Expose
    private int[] colorArray;
    @SerializedName("gradient_type")
    @Expose
    private Integer gradientType;
    @SerializedName("angle")
    @Expose
    private Float angle;
    @SerializedName("gradient_radius")
    @Expose
    private Float gradientRadius;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    public GradientData(int[] colorArray, int gradientType, float angle, float gradientRadius, int isFree) {
        // The colour array is stored as passed, so the caller and this object share it.
        this.colorArray = colorArray;
        this.gradientType = gradientType;
        this.angle = angle;
        this.gradientRadius = gradientRadius;
        this.isFree = isFree;
    }

    public int[] getColorArray() {
        return colorArray;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public Float getAngle() {
        return angle;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public Integer getIsFree() {
        return isFree;
    }
}
