package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One preset canvas size of the asset custom_ratio.json: number, name, preview image, width and
 * height in pixels.
 */
public class RatioItem implements Serializable {
    @Expose
    @SerializedName("no")
    private int no;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("height")
    private Float height;

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }
}
