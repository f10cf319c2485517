package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the template-by-id request read as the template itself, with its prefix_url.
 */
public class ConfigResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private DesignItem data;

    public DesignItem getData() {
        return data;
    }
}
