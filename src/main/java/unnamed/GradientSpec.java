/*
 * Read-only holder that Gson fills, each field from the JSON key in its annotation. Coordinates,
 * radius and transform stay the raw strings from the JSON, so callers must parse them. A key
 * missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * An infographic shape's gradient: "linear" (x1, x2, y1, y2 in percent) or "radial" (radius and
 * transform), with its stops as offset to colour keyword.
 */
public class GradientSpec implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("x1")
    @Expose
    private String x1;
    @SerializedName("x2")
    @Expose
    private String x2;
    @SerializedName("y1")
    @Expose
    private String y1;
    @SerializedName("y2")
    @Expose
    private String y2;
    @SerializedName("radius")
    @Expose
    private String radius;
    @SerializedName("transform")
    @Expose
    private String transform;
    /**
     * Maps each stop's offset string to its colour keyword. The map is null when the JSON has no
     * stops.
     */
    @SerializedName("stops")
    @Expose
    private Map<String, String> stops;

    public String getType() {
        return type;
    }

    public String getX1() {
        return x1;
    }

    public String getX2() {
        return x2;
    }

    public String getY1() {
        return y1;
    }

    public String getY2() {
        return y2;
    }

    public String getRadius() {
        return radius;
    }

    public String getTransform() {
        return transform;
    }

    public Map<String, String> getStops() {
        return stops;
    }
}
