/*
 * Gson-mapped record for one drawable element: its size, position, fill, path, text settings,
 * radius strings and start/end coordinate triples. Every field is public, boxed and annotated with
 * @SerializedName and @Expose, so a missing JSON key leaves the field null. Gson reads and writes
 * the fields directly, not through the accessors. clone returns a field-by-field copy whose own
 * fields can be reassigned without touching the original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SvgShape implements Serializable, Cloneable {


    /**
     * Boxed Float, so a missing "height" key stays null rather than 0; callers must null-check
     * before unboxing, and the same holds for every other field here.
     */
    @SerializedName("height")
    @Expose
    public Float height;

    @SerializedName("width")
    @Expose
    public Float width;

    /**
     * Whole-number field; Gson rejects a fractional JSON value such as 1.5 for it.
     */
    @SerializedName("size")
    @Expose
    public Integer size;

    /**
     * Kept as the raw JSON string; nothing in this class parses or validates it.
     */
    @SerializedName("fill")
    @Expose
    public String fill;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("element")
    @Expose
    public String element;

    /**
     * The JSON key is exactly "dPath"; its accessors are getDPath and setDPath.
     */
    @SerializedName("dPath")
    @Expose
    public String dPath;

    @SerializedName("yPos")
    @Expose
    public Float yPos;

    @SerializedName("input_value")
    @Expose
    public String inputValue;

    @SerializedName("weight")
    @Expose
    public String weight;

    /**
     * Mapped from the key "text_anchor".
     */
    @SerializedName("text_anchor")
    @Expose
    public String textAnchor;

    /**
     * Declared as Object, so Gson fills it with generic values: a JSON object becomes a map, an
     * array a list, a number a Double and text a String. Callers must check the runtime type.
     */
    @SerializedName("gradient")
    @Expose
    public Object gradient;

    /**
     * Mapped from "max_lines"; null when absent, with no default line count here.
     */
    @SerializedName("max_lines")
    @Expose
    public Integer maxLines;

    @SerializedName("xPos")
    @Expose
    public Float xPos;


    /**
     * Radius values are strings, not numbers; Gson also accepts a JSON number here and stores its
     * text.
     */
    @SerializedName("radius")
    @Expose
    public String radius;

    @SerializedName("vAlign")
    @Expose
    public String vAlign;

    @SerializedName("hRadius")
    @Expose
    public String hRadius;


    @SerializedName("vRadius")
    @Expose
    public String vRadius;

    /**
     * The start and end triples are Doubles keyed "start_x" through "end_r"; unlike the Float
     * position fields, they keep double precision.
     */
    @SerializedName("start_x")
    @Expose
    public Double startX;

    @SerializedName("start_y")
    @Expose
    public Double startY;

    @SerializedName("start_r")
    @Expose
    public Double startR;

    @SerializedName("end_x")
    @Expose
    public Double endX;

    @SerializedName("end_y")
    @Expose
    public Double endY;

    @SerializedName("end_r")
    @Expose
    public Double endR;


    /**
     * @return The height
     */
    public Float getHeight() {
        return height;
    }

    /**
     * @param height The height
     */
    public void setHeight(Float height) {
        this.height = height;
    }

    /**
     * @return The width
     */
    public Float getWidth() {
        return width;
    }

    /**
     * @param width The width
     */
    public void setWidth(Float width) {
        this.width = width;
    }

    /**
     * @return The size
     */
    public Integer getSize() {
        return size;
    }

    /**
     * @param size The size
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * @return The fill
     */
    public String getFill() {
        return fill;
    }

    /**
     * @param fill The fill
     */
    public void setFill(String fill) {
        this.fill = fill;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The element
     */
    public String getElement() {
        return element;
    }

    /**
     * @param element The element
     */
    public void setElement(String element) {
        this.element = element;
    }

    /**
     * @return The dPath
     */
    public String getDPath() {
        return dPath;
    }

    /**
     * @param dPath The dPath
     */
    public void setDPath(String dPath) {
        this.dPath = dPath;
    }

    /**
     * @return The yPos
     */
    public Float getYPos() {
        return yPos;
    }

    /**
     * @param yPos The yPos
     */
    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    /**
     * @return The inputValue
     */
    public String getInputValue() {
        return inputValue;
    }

    /**
     * @param inputValue The input_value
     */
    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    /**
     * @return The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * @param weight The weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * @return The textAnchor
     */
    public String getTextAnchor() {
        return textAnchor;
    }

    /**
     * @param textAnchor The text_anchor
     */
    public void setTextAnchor(String textAnchor) {
        this.textAnchor = textAnchor;
    }

    /**
     * @return The gradient
     */
    public Object getGradient() {
        return gradient;
    }

    /**
     * @param gradient The gradient
     */
    public void setGradient(Object gradient) {
        this.gradient = gradient;
    }

    /**
     * @return The maxLines
     */
    public Integer getMaxLines() {
        return maxLines;
    }

    /**
     * @param maxLines The max_lines
     */
    public void setMaxLines(Integer maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * @return The xPos
     */
    public Float getXPos() {
        return xPos;
    }

    /**
     * @param xPos The xPos
     */
    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public Double getStartX() {
        return startX;
    }

    public Double getStartY() {
        return startY;
    }

    public Double getStartR() {
        return startR;
    }

    public void setStartX(Double startX) {
        this.startX = startX;
    }

    public void setStartY(Double startY) {
        this.startY = startY;
    }

    public void setStartR(Double startR) {
        this.startR = startR;
    }

    public Double getEndX() {
        return endX;
    }

    public Double getEndY() {
        return endY;
    }

    public Double getEndR() {
        return endR;
    }

    public void setEndX(Double endX) {
        this.endX = endX;
    }

    public void setEndY(Double endY) {
        this.endY = endY;
    }

    public void setEndR(Double endR) {
        this.endR = endR;
    }

    public String getVAlign() {
        return vAlign;
    }

    public void setVAlign(String vAlign) {
        this.vAlign = vAlign;
    }

    /**
     * Bean-style names gethRadius and getvRadius; Gson ignores accessors, so these names do not
     * affect the JSON keys.
     */
    public String gethRadius() {
        return hRadius;
    }

    public void sethRadius(String hRadius) {
        this.hRadius = hRadius;
    }

    public String getvRadius() {
        return vRadius;
    }

    public void setvRadius(String vRadius) {
        this.vRadius = vRadius;
    }

    /**
     * The class implements Cloneable, so super.clone does not throw here, but callers still have
     * to handle the declared CloneNotSupportedException.
     */
    @Override
    public SvgShape clone() throws CloneNotSupportedException {
        // super.clone already copies every field reference, and the setter calls below reassign
        // those same references. All 24 fields are listed, and a newly added field would still be
        // copied by super.clone even without a line here.
        SvgShape copy = (SvgShape) super.clone();
        copy.setHeight(this.getHeight());
        copy.setWidth(this.getWidth());
        copy.setSize(this.getSize());
        copy.setFill(this.getFill());
        copy.setId(this.getId());
        copy.setElement(this.getElement());
        copy.setDPath(this.getDPath());
        copy.setRadius(this.getRadius());
        copy.sethRadius(this.gethRadius());
        copy.setvRadius(this.getvRadius());
        copy.setStartX(this.getStartX());
        copy.setStartY(this.getStartY());
        copy.setStartR(this.getStartR());
        copy.setEndX(this.getEndX());
        copy.setEndY(this.getEndY());
        copy.setEndR(this.getEndR());
        copy.setXPos(this.getXPos());
        copy.setYPos(this.getYPos());
        copy.setInputValue(this.getInputValue());
        copy.setWeight(this.getWeight());
        copy.setTextAnchor(this.getTextAnchor());
        // The gradient object itself is shared, not copied, so a map changed through the copy also
        // changes the original. The other fields hold Strings and boxed numbers, which are
        // immutable.
        copy.setGradient(this.getGradient());
        copy.setMaxLines(this.getMaxLines());
        copy.setVAlign(this.getVAlign());


        return copy;
    }
}
