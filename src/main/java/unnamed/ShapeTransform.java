/*
 * Gson-mapped shape transform holding rotation and scale as strings, a shape id, and a nested
 * RadialTransform translation, each under the JSON name given by @SerializedName. clone gives the
 * copy a separate translate obtained from RadialTransform.clone.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShapeTransform implements Serializable, Cloneable {

    @Expose
    @SerializedName("rotate")
    private String rotate;

    @Expose
    @SerializedName("scale")
    private String scale;

    @Expose
    @SerializedName("shape_id")
    private Integer shapeId;

    @Expose
    @SerializedName("translate")
    private RadialTransform translate;

    public String getRotate() {
        return rotate;
    }

    public String getScale() {
        return scale;
    }

    public Integer getShapeId() {
        return shapeId;
    }

    public RadialTransform getTranslate() {
        return translate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setShapeId(Integer shapeId) {
        this.shapeId = shapeId;
    }

    public void setTranslate(RadialTransform translate) {
        this.translate = translate;
    }

    /**
     * super.clone already copies every field. Only translate is replaced, with its own clone, and
     * a null translate stays null. The Strings and the Integer are immutable, so the copy can
     * share them.
     */
    @Override
    public ShapeTransform clone() throws CloneNotSupportedException {
        ShapeTransform json = (ShapeTransform) super.clone();
        json.rotate = rotate;
        json.shapeId = shapeId;
        json.scale = scale;
        if (getTranslate() != null) {
            json.translate = getTranslate().clone();
        } else {
            json.translate = null;
        }

        return json;
    }
}
