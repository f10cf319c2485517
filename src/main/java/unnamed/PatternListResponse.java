package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server answer of the shape-crop pattern list; each pattern has a key and an image.
 */
public final class PatternListResponse {

    public static final class PatternItem {
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;

        public String getKey() {
            return key;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
