/*
 * Shared Gson answer type for two calls. The guest login fills sessionToken and the catalog list
 * call fills catalogList and its paging fields. Whatever an answer did not carry stays null, so
 * callers check each getter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the guest login (the session token) and of the catalog list of a sub-category.
 */
public class CatalogResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private CatalogData response;

    public CatalogData getResponse() {
        return response;
    }

    public static class CatalogData implements Serializable {
        @SerializedName("session_token")
        @Expose
        private String sessionToken;
        @SerializedName("catalog_list")
        @Expose
        private ArrayList<CatalogItem> catalogList;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        /**
         * Null in the catalog list answer; only the guest login fills it.
         */
        public String getSessionToken() {
            return sessionToken;
        }

        public ArrayList<CatalogItem> getCatalogList() {
            return catalogList;
        }

        /**
         * Boxed: null when is_next_page is absent.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}
