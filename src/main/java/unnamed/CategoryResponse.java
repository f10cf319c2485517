/*
 * Gson model for a category response: the JSON "data" object becomes a CategoryData holding a
 * total record count, a next-page flag and a category name.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private CategoryData response;

    public CategoryData getResponse() {
        return response;
    }

    public void setResponse(CategoryData data) {
        this.response = data;
    }


    /**
     * The boxed Integer and Boolean fields stay null when the JSON omits their keys, so callers
     * must check them before unboxing.
     */
    public class CategoryData implements Serializable {
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }


        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
