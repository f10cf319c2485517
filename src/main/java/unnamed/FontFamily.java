/*
 * Gson maps the annotated fields from the server's JSON keys, and Java serialization lets a family
 * travel whole except for its transient typeface. The typeface and the expand flag are set by the
 * app at run time. setAllValues lays one family's data over another.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A font catalog of the font picker: its id, name, whether it is free or offline, and its fonts.
 */
public class FontFamily implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed, so a missing key leaves null here and unboxing the getter's result would throw; the
     * same holds for isOffline and catalogId.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;

    @SerializedName("font_list")
    @Expose
    private ArrayList<FontItem> fontList;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;

    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean corruptedCatalog;

    /**
     * Transient, so both Java serialization and a default Gson skip it. A restored family has null
     * here until setTypeface is called, and FontCatalog.resolveTypeface passes such families over.
     */
    private transient Typeface typeface;
    private boolean expand;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public ArrayList<FontItem> getFontList() {
        return fontList;
    }

    public void setFontList(ArrayList<FontItem> fontList) {
        this.fontList = fontList;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        this.corruptedCatalog = corruptedCatalog;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Takes every stored value of another catalog (a local catalog merged over a stored one).
     */
    public void setAllValues(FontFamily other) {
        // Copies six fields but not the thumbnail, typeface or expand flag. fontList is assigned
        // by reference, so later changes to that list show in both families.
        this.catalogId = other.catalogId;
        this.name = other.name;
        this.isFree = other.isFree;
        this.isOffline = other.isOffline;
        this.fontList = other.fontList;
        this.corruptedCatalog = other.corruptedCatalog;
    }
}
