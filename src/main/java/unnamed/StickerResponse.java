package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page of images (stickers, backgrounds, patterns): of one catalog, or found by tag.
 */
public class StickerResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ImageListResponse data;

    public ImageListResponse getData() {
        return data;
    }
}
