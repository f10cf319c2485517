/*
 * Gson model for a request that carries a category id and a platform. Only fields marked with
 * @Expose are written under their serialized names when Gson is set to honor @Expose. Both fields
 * stay null until their setters run.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryRequest implements Serializable {

    @SerializedName(value = "category_id")
    @Expose
    private Integer categoryId;

    @SerializedName(value = "platform")
    @Expose
    private Integer platform;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

}
