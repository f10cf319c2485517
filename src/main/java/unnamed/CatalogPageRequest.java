/*
 * Request body filled through setters and turned into JSON by Gson. Under Gson's default settings
 * null fields are left out, so each request carries only the keys its caller set. Only catalogId
 * can be read back.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of the catalog, item, tag, search and template-by-id requests. The sub-category is one
 * id or a comma-separated list of ids.
 */
public class CatalogPageRequest implements Serializable {
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    /**
     * Kept as a String so it can hold either one id or several ids joined by commas.
     */
    @SerializedName("sub_category_id")
    @Expose
    private String subCategoryId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("is_template")
    @Expose
    private Integer isTemplate;
    /**
     * Kept as text exactly as the caller passes it.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * The only getter, so catalogId is the one field a caller can read back.
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * Converts the id to text: 5 is stored as "5". A null Integer becomes the text "null" through
     * String.valueOf, not a null field.
     */
    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = String.valueOf(subCategoryId);
    }

    /**
     * Takes the text as given, for example "3,7,9" for several sub-categories.
     */
    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }
}
