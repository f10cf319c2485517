/*
 * Gson model for one stroke's settings: an enable flag, four shape flags (line, dots, dash and
 * triangle), a color string, a width and an opacity. Every field is marked @Expose under a JSON
 * key equal to its field name, so a Gson set to require @Expose still reads and writes all eight.
 * All fields are boxed types, so a key missing from the JSON leaves its value null rather than
 * zero. Callers that unbox the getters must therefore handle null. The accessors for the shape
 * flags drop the "is" prefix, but their JSON keys keep it. Serializable lets an instance travel in
 * a Bundle or Intent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StrokeStyle implements Serializable {

    @SerializedName("isStrokeEnable")
    @Expose
    private Integer isStrokeEnable;

    @SerializedName("isLine")
    @Expose
    private Integer isLine;

    @SerializedName("isDots")
    @Expose
    private Integer isDots;

    @SerializedName("isDash")
    @Expose
    private Integer isDash;

    @SerializedName("isTriangle")
    @Expose
    private Integer isTriangle;

    @SerializedName("strokeColor")
    @Expose
    private String strokeColor;

    @SerializedName("strokeWidth")
    @Expose
    private Float strokeWidth;

    @SerializedName("strokeOpacity")
    @Expose
    private Integer strokeOpacity;

    public Integer getIsStrokeEnable() {
        return isStrokeEnable;
    }

    public void setIsStrokeEnable(Integer isStrokeEnable) {
        this.isStrokeEnable = isStrokeEnable;
    }

    public Integer getStrokeLine() {
        return isLine;
    }

    public void setStrokeLine(Integer isLine) {
        this.isLine = isLine;
    }

    public Integer getStrokeDots() {
        return isDots;
    }

    public void setStrokeDots(Integer isDots) {
        this.isDots = isDots;
    }

    public Integer getStrokeDash() {
        return isDash;
    }

    public void setStrokeDash(Integer isDash) {
        this.isDash = isDash;
    }

    public Integer getStrokeTriangle() {
        return isTriangle;
    }

    public void setStrokeTriangle(Integer isTriangle) {
        this.isTriangle = isTriangle;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Integer getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(Integer strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    /**
     * Debug text labelled Stroke that lists every field, with missing values printed as null.
     */
    @Override
    public String toString() {
        return "Stroke{" +
                "isStrokeEnable=" + isStrokeEnable +
                ", isLine=" + isLine +
                ", isDots=" + isDots +
                ", isDash=" + isDash +
                ", isTriangle=" + isTriangle +
                ", strokeColor='" + strokeColor + '\'' +
                ", strokeWidth=" + strokeWidth +
                ", strokeOpacity=" + strokeOpacity +
                '}';
    }
}
