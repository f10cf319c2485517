package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The link put on a text or sticker: its link type (id, prefix, value) and where it sits on the page.
 */
public class StickerLinkJson extends HyperLinkType implements Serializable {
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

    public StickerLinkJson() {
    }

    /**
     * A link of the given type placed at x, y with its height, width and angle (note the order).
     */
    public StickerLinkJson(int linkId, String linkValue, String linkIcon, String linkPrefix, Float xPos, Float yPos, Float height, Float width, Double angle) {
        setLinkId(linkId);
        setLinkValue(linkValue);
        setLinkIcon(linkIcon);
        setLinkPrefix(linkPrefix);
        this.xPos = xPos;
        this.yPos = yPos;
        this.height = height;
        this.width = width;
        this.angle = angle;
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
