/*
 * Holds one text element's settings as a Gson-mapped bean. Each private field carries a
 * SerializedName giving its JSON key and an Expose mark, and plain getters and setters read and
 * write the fields. Most keys are snake_case, but fontPath and selelctFromMyFont are camelCase, so
 * incoming JSON must use those exact spellings. The class is Serializable and Cloneable, and clone
 * returns a copy whose fields can change without touching the source.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextStyleSpec implements
        Serializable,
        Cloneable {


    /**
     * Size, width, line and character limits are kept as strings. Nothing here parses or checks
     * them, so any text, null included, is accepted.
     */
    public void setSize(String size) {
        this.size = size;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxLines(String maxLines) {
        this.maxLines = maxLines;
    }

    public void setMinChar(String minChar) {
        this.minChar = minChar;
    }

    public void setMaxChar(String maxChar) {
        this.maxChar = maxChar;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * Writes selelctFromMyFont. The setter and getter names differ from the field, whose JSON key
     * stays selelctFromMyFont.
     */
    public void setIsSelectedFromMyFont(boolean selectedFromMyFont) {
        this.selelctFromMyFont = selectedFromMyFont;
    }

    /**
     * This is a boxed Integer, so a missing text_style leaves it null rather than 0, and a caller
     * that unboxes getTextStyle must check for null first.
     */
    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public void setHeading(boolean heading) {
        this.isHeading = heading;
    }

    public void setBrandHeaderFont(boolean brandHeaderFont) {
        this.isBrandHeaderFont = brandHeaderFont;
    }

    public void setBrandSubHeaderFont(boolean brandSubHeaderFont) {
        this.isBrandSubHeaderFont = brandSubHeaderFont;
    }

    public void setBrandBodyFont(boolean brandBodyFont) {
        this.isBrandBodyFont = brandBodyFont;
    }

    public void setNeedToUpload(boolean needToUpload) {
        this.isNeedToUpload = needToUpload;
    }


    public String getSize() {
        return this.size;
    }

    public int getId() {
        return this.id;
    }

    public String getKey() {
        return this.key;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getType() {
        return this.type;
    }

    public String getMaxWidth() {
        return this.maxWidth;
    }

    public String getMaxLines() {
        return this.maxLines;
    }

    public String getMinChar() {
        return this.minChar;
    }

    public String getMaxChar() {
        return this.maxChar;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getFontPath() {
        return this.fontPath;
    }

    public boolean isSelectedFromMyFont() {
        return this.selelctFromMyFont;
    }

    public Integer getTextStyle() {
        return this.textStyle;
    }

    public boolean isHeading() {
        return this.isHeading;
    }

    public boolean isBrandHeaderFont() {
        return this.isBrandHeaderFont;
    }

    public boolean isBrandSubHeaderFont() {
        return this.isBrandSubHeaderFont;
    }

    public boolean isBrandBodyFont() {
        return this.isBrandBodyFont;
    }

    public boolean isNeedToUpload() {
        return this.isNeedToUpload;
    }


    /**
     * Expose marks every field, so all of them are kept even when Gson is set to include only
     * exposed fields.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("caption")
    @Expose
    private String caption;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("max_width")
    @Expose
    private String maxWidth;

    @SerializedName("max_lines")
    @Expose
    private String maxLines;

    @SerializedName("min_char")
    @Expose
    private String minChar;

    @SerializedName("max_char")
    @Expose
    private String maxChar;

    /**
     * Starts as an empty string rather than null, unlike the other string fields apart from
     * fontPath.
     */
    @SerializedName("font_name")
    @Expose
    private String fontName = "";

    @SerializedName("fontPath")
    @Expose
    private String fontPath = "";

    @SerializedName("selelctFromMyFont")
    @Expose
    private boolean selelctFromMyFont = false;

    @SerializedName("text_style")
    @Expose
    private Integer textStyle;

    @SerializedName("is_heading")
    @Expose
    private boolean isHeading;

    @SerializedName("is_brand_header_font")
    @Expose()
    private boolean isBrandHeaderFont;

    @SerializedName("is_brand_subHeader_font")
    @Expose()
    private boolean isBrandSubHeaderFont;

    @SerializedName("is_brand_body_font")
    @Expose()
    private boolean isBrandBodyFont;

    @SerializedName("is_need_to_upload")
    @Expose()
    private boolean isNeedToUpload = false;



    /**
     * CloneNotSupportedException cannot come from super.clone here because the class implements
     * Cloneable, but the signature declares it, so callers must still handle it.
     */
    @Override
    public TextStyleSpec clone() throws CloneNotSupportedException {
        // super.clone already makes a shallow copy of every field, id and isNeedToUpload included.
        // All fields are primitives, strings or Integer, which are immutable, so the copy shares
        // no state that can change.
        TextStyleSpec cloned = (TextStyleSpec) super.clone();

        // These setter calls reassign the values super.clone already copied, so the result is the
        // same field by field.
        cloned.setKey(key);
        cloned.setCaption(caption);
        cloned.setType(type);
        cloned.setSize(size);
        cloned.setMaxWidth(maxWidth);
        cloned.setMaxLines(maxLines);
        cloned.setMinChar(minChar);
        cloned.setMaxChar(maxChar);
        cloned.setFontName(fontName);
        cloned.setFontPath(fontPath);
        cloned.setIsSelectedFromMyFont(selelctFromMyFont);
        cloned.setTextStyle(textStyle);
        cloned.setHeading(isHeading);
        cloned.setBrandHeaderFont(isBrandHeaderFont);
        cloned.setBrandSubHeaderFont(isBrandSubHeaderFont);
        cloned.setBrandBodyFont(isBrandBodyFont);



        return cloned;
    }

}
