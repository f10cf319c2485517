package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the template-by-id request: the template JSON as it came (a page for the edit screen,
 * a chart layout for the smart view, which reads its template_json).
 */
public class JsonResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private JsonData data;

    public JsonData getData() {
        return data;
    }

    public static class JsonData implements Serializable {
        @SerializedName("json_data")
        @Expose
        private JsonObject jsonData;

        public JsonObject getJsonData() {
            return jsonData;
        }
    }
}
