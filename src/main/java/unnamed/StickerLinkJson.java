package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The link put on a text or sticker: its type id, the prefix of that type and the value.
 */
public class StickerLinkJson implements Serializable {
    @SerializedName("link_id")
    @Expose
    private int linkId;
    @SerializedName("link_prefix")
    @Expose
    private String linkPrefix;
    @SerializedName("link_value")
    @Expose
    private String linkValue;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("angle")
    @Expose
    private double angle;
    @SerializedName("xPos")
    @Expose
    private float xPos;
    @SerializedName("yPos")
    @Expose
    private float yPos;

    public int getLinkId() {
        return linkId;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public String getLinkValue() {
        return linkValue;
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

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public float getxPos() {
        return xPos;
    }

    public void setxPos(float xPos) {
        this.xPos = xPos;
    }

    public float getyPos() {
        return yPos;
    }

    public void setyPos(float yPos) {
        this.yPos = yPos;
    }
}
