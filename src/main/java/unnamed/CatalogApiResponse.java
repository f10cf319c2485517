/*
 * Gson target for one page of tag-list results. The data object holds the tags, a next-page flag
 * and a total count, and only the first two have getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the tag list of a sub-category.
 */
public class CatalogApiResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private TagData data;

    public TagData getData() {
        return data;
    }

    public static class TagData implements Serializable {
        @SerializedName("tag_list")
        @Expose
        private ArrayList<Tag> tagList;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<Tag> getTagList() {
            return tagList;
        }

        /**
         * Boxed: null when the server omits is_next_page, so compare it with Boolean.TRUE rather
         * than unboxing it.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}
