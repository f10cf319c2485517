/*
 * Gson model of a sync answer: the body's "data" object becomes a SyncData holding two integer id
 * lists and the last sync time as a string. Each getter returns its field as stored, so any key
 * absent from the JSON reads back as null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the sync lists: the catalogs changed and the templates removed since the last sync.
 */
public class SyncResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private SyncData data;

    public SyncData getData() {
        return data;
    }

    public static class SyncData implements Serializable {
        @SerializedName("catalog_ids")
        @Expose
        private ArrayList<Integer> catalogIds;
        @SerializedName("id_list")
        @Expose
        private ArrayList<Integer> idList;
        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public ArrayList<Integer> getCatalogIds() {
            return catalogIds;
        }

        public ArrayList<Integer> getIdList() {
            return idList;
        }

        /**
         * The time stays the server's string; nothing here parses it.
         */
        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
