/*
 * Holds one template field icon, its id, SVG markup and pixel or point size, which Gson reads and
 * writes under the JSON keys id, svg and size.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the icon of a template field: its id, SVG markup and size.
 */
public class FieldIcon implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("svg")
    @Expose
    private String svg;

    @SerializedName("size")
    @Expose
    private Integer size;

    /**
     * Gson can fill every field through this no-argument constructor.
     */
    public FieldIcon() {
    }

    /**
     * Only svg and size are set, and id stays null.
     */
    public FieldIcon(String svg, Integer size) {
        this.svg = svg;
        this.size = size;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSvg() {
        return svg;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
