/*
 * Holds one image sticker's placement and look for JSON storage with Gson: id, position, image
 * reference, angle, size, opacity, a re-edited flag and status, each under its serialized key.
 * Absent keys keep their field defaults, so a missing angle, opacity or re-edited flag reads as
 * 0.0, 100 or false, and the other fields read as null. The loaded Drawable is transient, so
 * neither Gson nor Java serialization writes it. clone copies every field shallowly.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture placed on a page.
 */
public class ImageSticker implements Serializable, Cloneable {
    /**
     * Boxed types let a key missing from the JSON stay null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("xPos")
    @Expose
    private Float xPos;
    @SerializedName("yPos")
    @Expose
    private Float yPos;
    @SerializedName("image_sticker_image")
    @Expose
    private String imageStickerImage;
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;
    @SerializedName("height")
    @Expose
    private Float height;
    @SerializedName("width")
    @Expose
    private Float width;
    /**
     * Defaults to 100, the full value on the percent scale that ImageStickerItem.setAlpha takes.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;
    /**
     * The JSON key "isReEdited" differs from the field name, so both must be kept in step with
     * stored data.
     */
    @SerializedName("isReEdited")
    @Expose
    private Boolean reEdited = false;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Because it is transient, a deserialized sticker has a null drawable until setDrawable is
     * called.
     */
    private transient Drawable drawable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(Boolean reEdited) {
        this.reEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public ImageSticker clone() throws CloneNotSupportedException {
        // super.clone copies references, so the clone shares the same drawable; the boxed numbers
        // and String are immutable, so sharing them is harmless.
        return (ImageSticker) super.clone();
    }
}
