/*
 * Gson model of one catalog entry, with each field mapped from the JSON key in its SerializedName.
 * Expose only takes effect when the Gson instance is built to skip unannotated fields. The extra
 * constructors make partial items whose other fields stay null. Plain getters and setters expose
 * most fields, while is_offline is only read through the null-safe isOffline check.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CatalogItem implements Serializable {

    /**
     * catalog_id and id below are separate JSON keys with separate getters.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;

    /**
     * Each featured card is a full DesignItem parsed from the nested JSON.
     */
    @Expose
    @SerializedName("featured_cards")
    private List<DesignItem> featuredCards;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Boxed like the flags, so a missing index is null rather than 0.
     */
    @Expose
    @SerializedName("index")
    private Integer index;

    /**
     * The flags stay boxed Integers as the JSON carries them. An absent key leaves null, so
     * unboxing without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("original_img")
    private String originalImg;

    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;

    /**
     * Kept as the server's text; it is never parsed here.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * No getter or setter returns this Integer, so only Gson fills it and only isOffline() reads
     * it.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline;

    /**
     * Sets only these four fields; the images, flags and featured cards stay null.
     */
    public CatalogItem(Integer catalogId, String name, Integer index, String updatedAt) {
        this.catalogId = catalogId;
        this.name = name;
        this.index = index;
        this.updatedAt = updatedAt;
    }

    public CatalogItem(Integer catalogId, String name) {
        this.catalogId = catalogId;
        this.name = name;
    }

    public CatalogItem(Integer catalogId) {
        this.catalogId = catalogId;
    }
    /**
     * Gson uses this no-argument constructor when deserializing and then fills the fields
     * reflectively.
     */
    public CatalogItem() {}

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here. It is null when the key was
     * absent.
     */
    public List<DesignItem> getFeaturedCards() {
        return featuredCards;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public String getName() {
        return name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setFeaturedCards(List<DesignItem> featuredCards) {
        this.featuredCards = featuredCards;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /** True for a catalog stored in the app (is_offline 1) rather than served. */
    public boolean isOffline() {
        // Unboxes for a numeric compare, not an identity compare. null gives false, 1 gives true,
        // and 0 or any other value gives false.
        return isOffline != null && isOffline == 1;
    }

}
