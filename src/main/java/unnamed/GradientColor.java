package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gradient picked in the colour picker, as a sticker mask or a background keeps it: its colours
 * ("#AARRGGBB"), type (0 linear, 1 radial, 2 sweep), angle, radius (percent of the smaller side),
 * whether it is free, and whether a linear one runs horizontally (1) or not (0).
 */
public class GradientColor implements Serializable, Cloneable {
    @SerializedName("colors")
    @Expose
    private String[] colorList;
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
    @SerializedName("is_liner_horizontal")
    @Expose
    private Integer linerHorizontal;

    public String[] getColorList() {
        return colorList;
    }

    public void setColorList(String[] colorList) {
        this.colorList = colorList;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(Float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getLinerHorizontal() {
        return linerHorizontal;
    }

    public void setLinerHorizontal(Integer linerHorizontal) {
        this.linerHorizontal = linerHorizontal;
    }

    @Override
    public GradientColor clone() throws CloneNotSupportedException {
        GradientColor copy = (GradientColor) super.clone();
        if (colorList != null) {
            copy.colorList = colorList.clone();
        }
        return copy;
    }
}
