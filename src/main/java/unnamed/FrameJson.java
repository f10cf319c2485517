/*
 * Gson model holding a page's frame_image value; clone gives a field-by-field copy, and its one
 * field is an immutable String.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The frame image laid over a page.
 */
public class FrameJson implements Serializable, Cloneable {
    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    @Override
    public FrameJson clone() throws CloneNotSupportedException {
        return (FrameJson) super.clone();
    }
}
