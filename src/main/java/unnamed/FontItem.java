/*
 * Holds one font entry exchanged as JSON through Gson, with snake_case keys mapped to fields by
 * @SerializedName, plus a loaded Typeface kept only in memory. Getters and setters are plain field
 * access with no validation, so any field may be null. toString lists every field, including the
 * typeface.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontItem implements Serializable {
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;
    @Expose
    @SerializedName("font_file")
    private String fontFile;
    @Expose
    @SerializedName("font_id")
    private Integer fontId;
    @Expose
    @SerializedName("font_name")
    private String fontName;
    @Expose
    @SerializedName("font_url")
    private String fontUrl;
    @Expose
    @SerializedName("ios_font_name")
    private String iosFontName;
    @Expose
    @SerializedName("temp_id")
    private Integer tempId;
    /**
     * transient keeps the Typeface out of Java serialization and out of Gson. A deserialized or
     * restored FontItem therefore has a null typeface until setTypeface is called again.
     */
    private transient Typeface typeface;

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public String getFontFile() {
        return this.fontFile;
    }

    public Integer getFontId() {
        return this.fontId;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getFontUrl() {
        return this.fontUrl;
    }

    public String getIosFontName() {
        return this.iosFontName;
    }

    public Integer getTempId() {
        return this.tempId;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setIosFontName(String iosFontName) {
        this.iosFontName = iosFontName;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Null fields print as the text null, and the quoted string fields then show 'null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObFont{fontId=");
        sb.append(this.fontId);
        sb.append(", catalogId=");
        sb.append(this.catalogId);
        sb.append(", fontName='");
        sb.append(this.fontName);
        sb.append('\'');
        sb.append(", fontFile='");
        sb.append(this.fontFile);
        sb.append('\'');
        sb.append(", fontUrl='");
        sb.append(this.fontUrl);
        sb.append('\'');
        sb.append(", iosFontName='");
        sb.append(this.iosFontName);
        sb.append('\'');
        sb.append(", typeface=");
        sb.append(this.typeface);
        sb.append(", tempId=");
        sb.append(this.tempId);
        sb.append('}');
        return sb.toString();
    }
}
