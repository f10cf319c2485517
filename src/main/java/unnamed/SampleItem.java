package unnamed;

import java.io.Serializable;

/**
 * One page image of the full-screen preview: its URL or path and its size.
 */
public class SampleItem implements Serializable {
    public String sampleImage;
    public float width;
    public float height;
    // The page's canvas shape: 3 is the round one.
    public int ratioCanvasNo;

    public int getRatioCanvasNo() {
        return ratioCanvasNo;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
