/*
 * Gson fills the two integer coordinates from the "x" and "y" keys, and plain getters return them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model: the centre of a CircleRegion.
 */
class RegionCenter implements Serializable {

    @SerializedName("x")
    @Expose
    private Integer x;
    @SerializedName("y")
    @Expose
    private Integer y;

    public Integer getX() {
        // This is a boxed Integer, so it is null when the key is absent from the JSON.
        return x;
    }

    public Integer getY() {
        return y;
    }
}
