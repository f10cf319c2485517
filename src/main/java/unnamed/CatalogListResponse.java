package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalogs-of-a-sub-category request: the catalog list under "data".
 */
public class CatalogListResponse extends ApiError2 {
    @Expose
    @SerializedName("data")
    private CatalogList data;

    public CatalogList getResponse() {
        return data;
    }

    public static class CatalogList implements Serializable {
        @Expose
        @SerializedName("catalog_list")
        private ArrayList<CatalogItem2> catalogList;
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<CatalogItem2> getCatalogList() {
            return catalogList;
        }
    }
}
