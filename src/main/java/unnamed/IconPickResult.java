/*
 * Holds one icon as Gson reads it from JSON, with an id, name, SVG source and size, each behind a
 * plain getter and setter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one icon of obiconspicker_svg_icons.json; the picker hands it to its listener.
 */
public class IconPickResult implements Serializable {
    /**
     * id and size are boxed Integers, so a missing key leaves them null; unboxing the getter's
     * result into an int would then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The SVG markup as text; IconBuilder parses such a string with SVG.getFromString.
     */
    @SerializedName("svg")
    @Expose
    private String svg;

    @SerializedName("size")
    @Expose
    private Integer size;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
