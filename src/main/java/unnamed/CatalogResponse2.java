/*
 * Gson model for a catalog reply whose "data" object wraps a second "data" array of DesignItem
 * entries, along with paging and sync fields. Callers read the items, the next-page flag and the
 * session token through Payload.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogResponse2 extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Payload data;

    public Payload getData() {
        return data;
    }

    public void setData(Payload data) {
        this.data = data;
    }

    public class Payload {
        @Expose
        @SerializedName("data")
        private ArrayList<DesignItem> items;
        /**
         * These are boxed types, so they stay null when the key is missing from the JSON, and
         * callers must null-check them before unboxing.
         */
        @Expose
        @SerializedName("is_next_page")
        private Boolean hasNextPage;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecords;
        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;
        @Expose
        @SerializedName("session_token")
        private String sessionToken;

        public final ArrayList getItems() {
            return this.items;
        }

        public final Boolean getHasNextPage() {
            return this.hasNextPage;
        }

        public final String getSessionToken() {
            return this.sessionToken;
        }
    }
}
