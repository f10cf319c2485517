package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gradient picked in the colour picker, as a text, a sticker mask or a background keeps it:
 * its colours as hex strings, its type (linear, radial, sweep), radius and angle.
 */
public class GradientColor implements Serializable {
    @SerializedName("colors")
    @Expose
    private String[] colorList;
    @SerializedName("gradient_type")
    @Expose
    private int gradientType;
    @SerializedName("gradient_radius")
    @Expose
    private Float gradientRadius = 0.0f;
    @SerializedName("angle")
    @Expose
    private float angle;
    @SerializedName("liner_horizontal")
    @Expose
    private Integer linerHorizontal;
    @SerializedName("is_free")
    @Expose
    private int isFree = 1;

    public String[] getColorList() {
        return colorList;
    }

    public void setColorList(String[] colorList) {
        this.colorList = colorList;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public Integer isLinerHorizontal() {
        return linerHorizontal;
    }

    public void setLinerHorizontal(Integer linerHorizontal) {
        this.linerHorizontal = linerHorizontal;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
}
