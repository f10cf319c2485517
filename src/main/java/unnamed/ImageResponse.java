/*
 * Gson model of a server response whose "data" object carries an image id and an image URL. Both
 * fields are marked @Expose, so Gson still reads them when it is set to honor only exposed fields.
 * Callers read the nested ImageData through getResponseData.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ImageData responseData;

    /**
     * A non-static inner class, so every ImageData instance belongs to an enclosing ImageResponse.
     */
    public class ImageData implements Serializable {
        @SerializedName("img_id")
        @Expose
        private int imgId;
        @SerializedName("img_url")
        @Expose
        private String imgUrl;

        /**
         * Defaults to 0 when the JSON has no "img_id".
         */
        public final int getImgId() {
            return this.imgId;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }
    }

    public ImageData getResponseData() {
        return this.responseData;
    }

    public void setResponseData(ImageData imageData) {
        this.responseData = imageData;
    }
}
