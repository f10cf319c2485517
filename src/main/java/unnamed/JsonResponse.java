package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the template-by-id request: the template JSON.
 */
public class JsonResponse extends ApiError2 implements Serializable {
    @SerializedName("data")
    @Expose
    private JsonData data;

    public JsonData getData() {
        return data;
    }

    public static class JsonData implements Serializable {
        @SerializedName("json_data")
        @Expose
        private DesignItem jsonData;

        public DesignItem getJsonData() {
            return jsonData;
        }
    }
}
