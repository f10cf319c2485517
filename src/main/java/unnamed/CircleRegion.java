/*
 * Gson-mapped circle made of a center and an integer radius. Both fields are null until they are
 * set or deserialized, and with Gson's expose-only setting the @Expose marks keep them in.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CircleRegion implements Serializable {

    @SerializedName("center")
    @Expose
    private RegionCenter center;
    @SerializedName("radius")
    @Expose
    private Integer radius;

    public CircleRegion() {
    }

    public RegionCenter getCenter() {
        return center;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setCenter(RegionCenter center) {
        this.center = center;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

}
