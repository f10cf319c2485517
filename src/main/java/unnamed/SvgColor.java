package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One colour of an SVG sticker: the colour in the file and the colour that replaces it.
 */
public class SvgColor implements Serializable, Cloneable {
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("old_color")
    @Expose
    private String oldColor;
    @SerializedName("replace_color")
    @Expose
    private Integer replaceColor;
    @SerializedName("original_color")
    @Expose
    private Integer originalColor;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOldColor() {
        return oldColor;
    }

    public void setOldColor(String oldColor) {
        this.oldColor = oldColor;
    }

    public Integer getReplaceColor() {
        return replaceColor;
    }

    public void setReplaceColor(Integer replaceColor) {
        this.replaceColor = replaceColor;
    }

    public Integer getOriginalColor() {
        return originalColor;
    }

    /**
     * CSS for an SVG render: each old colour becomes its new one in fills and strokes, and the
     * whole picture takes alpha (a percent, as the stickers keep their opacity).
     */
    public static String toCss(ArrayList<SvgColor> colors, int alpha) {
        StringBuilder css = new StringBuilder();
        for (SvgColor svgColor : colors) {
            css.append("[fill=\"").append(svgColor.getOldColor()).append("\"]{fill:").append(svgColor.getColor()).append("}");
            css.append("[stroke=\"").append(svgColor.getOldColor()).append("\"]{stroke:").append(svgColor.getColor()).append("}");
        }
        css.append("svg{opacity:").append(alpha / 100f).append("}");
        return css.toString();
    }

    @Override
    public SvgColor clone() throws CloneNotSupportedException {
        return (SvgColor) super.clone();
    }
}
