/*
 * Plain data object for a radial transform, read from and written to JSON by Gson under the keys
 * given in each @SerializedName. Keys absent from the JSON leave the strings null and the doubles
 * at 0.0. It is Serializable and Cloneable, with a getter and setter for every field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadialTransform implements Cloneable, Serializable {

    @SerializedName("alpha")
    @Expose
    private String alpha;

    @SerializedName("curve")
    @Expose
    private double curve;

    @SerializedName("origin_x")
    @Expose
    private double originX;

    @SerializedName("origin_y")
    @Expose
    private double originY;

    @SerializedName("radius")
    @Expose
    private String radius;

    @SerializedName("theta")
    @Expose
    private String theta;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("xPos")
    @Expose
    private String xPos;

    @SerializedName("yPos")
    @Expose
    private String yPos;

    public String getAlpha() { return alpha; }

    public double getCurve() { return curve; }

    public double getOriginX() { return originX; }

    public double getOriginY() { return originY; }

    public String getRadius() { return radius; }

    public String getTheta() { return theta; }

    public String getType() { return type; }

    public String getXPos() { return xPos; }

    public String getYPos() { return yPos; }

    public void setAlpha(String alpha) { this.alpha = alpha; }

    public void setCurve(double curve) { this.curve = curve; }

    public void setOriginX(double originX) { this.originX = originX; }

    public void setOriginY(double originY) { this.originY = originY; }

    public void setRadius(String radius) { this.radius = radius; }

    public void setTheta(String theta) { this.theta = theta; }

    public void setType(String type) { this.type = type; }

    public void setXPos(String xPos) { this.xPos = xPos; }

    public void setYPos(String yPos) { this.yPos = yPos; }

    @Override
    public RadialTransform clone() throws CloneNotSupportedException {

        // super.clone already copies every field; the setter calls that follow store the same
        // values again, and since the fields are Strings and doubles the copy shares no mutable
        // state with the source.
        RadialTransform clone = (RadialTransform) super.clone();

        clone.setAlpha(alpha);
        clone.setCurve(curve);
        clone.setOriginX(originX);
        clone.setOriginY(originY);
        clone.setRadius(radius);
        clone.setTheta(theta);
        clone.setType(type);
        clone.setXPos(xPos);
        clone.setYPos(yPos);

        return clone;
    }
}
