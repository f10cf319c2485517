/*
 * Gson-mapped state of one placed sticker: its position, size, angles, flips, opacity, visibility
 * and lock flags, its colour list and a nine-float array. Both constructors give the same
 * defaults, so values absent from JSON keep them. setAllValues copies another instance into this
 * one and replaces NaN angles with zero. clone gives a copy whose colour list and float array are
 * separate objects from the source's, while copyColors is the shared helper for the colour deep
 * copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class StickerData implements Serializable, Cloneable {
    /**
     * May stay null. copyColors treats null as an empty list.
     */
    @SerializedName("colors")
    @Expose
    private ArrayList<SvgColor> svgColors;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("xPos")
    @Expose
    private Float xPos;
    @SerializedName("yPos")
    @Expose
    private Float yPos;
    @SerializedName("size")
    @Expose
    private Float shapeSize;
    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;

    public ArrayList<SvgColor> getSvgColors() {
        return svgColors;
    }

    public void setSvgColors(ArrayList<SvgColor> svgColors) {
        this.svgColors = svgColors;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public Float getShapeSize() {
        return shapeSize;
    }

    public void setShapeSize(Float shapeSize) {
        this.shapeSize = shapeSize;
    }

    /**
     * Declared as a primitive int, so it is never null. Both constructors set it to 1.
     */
    @SerializedName("sticker_type")
    @Expose
    private int stickerType;
    @SerializedName("angle")
    @Expose
    private Double angle;
    @SerializedName("xAngle")
    @Expose
    private Double xAngle;
    @SerializedName("yAngle")
    @Expose
    private Double yAngle;
    @SerializedName("flip_horizontal")
    @Expose
    private Boolean isFlipHorizontal;
    @SerializedName("flip_vertical")
    @Expose
    private Boolean isFlipVertical;
    @SerializedName("height")
    @Expose
    private Float height;
    @SerializedName("width")
    @Expose
    private Float width;
    /**
     * Defaults to 100. SvgStickerLoader unboxes it with intValue when recolouring, so a null value
     * fails there.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity;
    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("isStickerVisible")
    @Expose
    private Boolean isStickerVisible;
    @SerializedName("isStickerLock")
    @Expose
    private Boolean isStickerLock;
    /**
     * Starts as nine zeros. getValues and setValues pass the array itself, so every holder of it
     * sees in-place edits.
     */
    @SerializedName("values")
    @Expose
    private float[] values;
    /**
     * Defaults to -1 in both constructors.
     */
    @SerializedName("index")
    @Expose
    private Integer stickerIndex;

    /**
     * Gson can build objects through this constructor, so keys missing from the JSON keep these
     * defaults. The id, positions, sizes, status, image and colours stay null.
     */
    public StickerData() {
        this.angle = 0d;
        this.xAngle = 0d;
        this.yAngle = 0d;
        this.isFlipHorizontal = false;
        this.isFlipVertical = false;
        this.opacity = 100;
        this.isReEdited = false;
        this.isStickerVisible = true;
        this.isStickerLock = false;
        this.values = new float[9];
        this.stickerIndex = -1;
        this.stickerType = 1;
    }

    /**
     * Repeats the no-arg defaults and also sets the id, so a change to a default must be made in
     * both constructors.
     */
    public StickerData(Integer id) {
        this.angle = 0d;
        this.xAngle = 0d;
        this.yAngle = 0d;
        this.isFlipHorizontal = false;
        this.isFlipVertical = false;
        this.opacity = 100;
        this.isReEdited = false;
        this.isStickerVisible = true;
        this.isStickerLock = false;
        this.values = new float[9];
        this.stickerIndex = -1;
        this.stickerType = 1;
        this.id = id;
    }

    /**
     * Builds a new list of element clones, so editing the copy leaves the source's colours alone.
     * A null list gives an empty list, and a null element throws NullPointerException.
     */
    public static ArrayList copyColors(ArrayList<SvgColor> sc) {
        ArrayList<SvgColor> copyList = new ArrayList<>();

        if (sc != null) {

            for (SvgColor svgColor : sc) {
                try {

                    SvgColor col = svgColor.clone();
                    copyList.add(col);

                } catch (CloneNotSupportedException e) {
                    // An element whose clone fails is skipped, so the copy can be shorter than the
                    // input.
                    e.printStackTrace();
                }
            }

        }

        return copyList;
    }

    public Double getAngle() {
        return this.angle;
    }

    public Float getHeight() {
        return this.height;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsFlipHorizontal() {
        return this.isFlipHorizontal;
    }

    public Boolean getIsFlipVertical() {
        return this.isFlipVertical;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public Boolean getReEdited() {
        return this.isReEdited;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getStickerImage() {
        return this.stickerImage;
    }

    public Boolean getStickerVisible() {
        return this.isStickerVisible;
    }

    public Integer getStickerIndex() {
        return this.stickerIndex;
    }

    public Boolean getStickerLock() {
        return this.isStickerLock;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public float[] getValues() {
        return this.values;
    }

    public Float getWidth() {
        return this.width;
    }

    public Double getXAngle() {
        return this.xAngle;
    }

    public Float getXPos() {
        return this.xPos;
    }

    public Double getYAngle() {
        return this.yAngle;
    }

    public Float getYPos() {
        return this.yPos;
    }

    /**
     * Overwrites every field with the other sticker's values. Each getter is unboxed, so a null
     * angle throws NullPointerException.
     */
    public void setAllValues(StickerData other) {

        this.setId(other.getId());
        this.setXPos(other.getXPos());
        this.setYPos(other.getYPos());
        this.setShapeSize(other.getShapeSize());
        // A NaN angle is stored as 0.0. For example, an xAngle of NaN becomes 0.0, while 45.0 is
        // copied unchanged.
        double sourceAngle = other.getXAngle();
        double newXAngle;
        if (Double.isNaN(sourceAngle)) {
            newXAngle = 0.0D;
        } else {
            newXAngle = other.getXAngle();
        }

        this.setXAngle(newXAngle);
        sourceAngle = other.getYAngle();
        double newYAngle;
        if (Double.isNaN(sourceAngle)) {
            newYAngle = 0.0D;
        } else {
            newYAngle = other.getYAngle();
        }

        this.setYAngle(newYAngle);
        sourceAngle = other.getAngle();
        double newAngle;
        if (Double.isNaN(sourceAngle)) {
            newAngle = 0.0D;
        } else {
            newAngle = other.getAngle();
        }

        this.setAngle(newAngle);
        this.setHeight(other.getHeight());
        this.setWidth(other.getWidth());
        this.setStickerImage(other.getStickerImage());
        this.setOpacity(other.getOpacity());
        this.setReEdited(other.getReEdited());
        this.setStatus(other.getStatus());
        this.setStickerVisible(other.getStickerVisible());
        this.setStickerLock(other.getStickerLock());
        this.setStickerIndex(other.getStickerIndex());
        this.setIsFlipVertical(other.getIsFlipVertical());
        this.setIsFlipHorizontal(other.getIsFlipHorizontal());
        // The colours are deep-copied, so later colour edits on either object stay separate.
        ArrayList<SvgColor> colorsCopy = copyColors(other.getSvgColors());
        this.setSvgColors(colorsCopy);
        this.setStickerType(other.getStickerType());
        // Unlike the colours, the float array is shared with the other object after this call.
        float[] newValues = other.getValues();
        this.setValues(newValues);
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFlipHorizontal(Boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    public void setIsFlipVertical(Boolean isFlipVertical) {
        this.isFlipVertical = isFlipVertical;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setStickerVisible(Boolean isStickerVisible) {
        this.isStickerVisible = isStickerVisible;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setStickerLock(Boolean isStickerLock) {
        this.isStickerLock = isStickerLock;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setXAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYAngle(Double yAngle) {
        this.yAngle = yAngle;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    /**
     * values is printed element by element through Arrays.toString, and svgColors through the
     * list's own toString.
     */
    @Override
    public String toString() {
        return "SvgJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", stickerImage='" + stickerImage + '\'' +
                ", angle=" + angle +
                ", xAngle=" + xAngle +
                ", yAngle=" + yAngle +
                ", isFlipHorizontal=" + isFlipHorizontal +
                ", isFlipVertical=" + isFlipVertical +
                ", height=" + height +
                ", width=" + width +
                ", opacity=" + opacity +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", values=" + Arrays.toString(values) +
                ", stickerIndex=" + stickerIndex +
                ", shapeSize=" + shapeSize +
                ", svgColors=" + svgColors +
                ", stickerType=" + stickerType +
                '}';
    }

    @Override
    public StickerData clone() throws CloneNotSupportedException {

        // super.clone already copies every field by reference. The assignments below repeat that,
        // and only svgColors and values get new objects.
        StickerData obj = (StickerData) super.clone();

        obj.id = this.id;
        obj.xPos = this.xPos;
        obj.yPos = this.yPos;
        obj.shapeSize = this.shapeSize;
        obj.stickerImage = this.stickerImage;
        obj.angle = this.angle;
        obj.xAngle = this.xAngle;
        obj.yAngle = this.yAngle;
        obj.height = this.height;
        obj.width = this.width;
        obj.opacity = this.opacity;
        obj.isReEdited = this.isReEdited;
        obj.status = this.status;
        obj.isStickerVisible = this.isStickerVisible;
        obj.isStickerLock = this.isStickerLock;
        obj.stickerIndex = this.stickerIndex;
        obj.isFlipHorizontal = this.isFlipHorizontal;
        obj.isFlipVertical = this.isFlipVertical;
        obj.stickerType = this.stickerType;

        // Deep copy of the color list
        ArrayList<SvgColor> colList = copyColors(this.svgColors);
        obj.svgColors=colList;

        // Gives the copy its own array. This throws NullPointerException if values was set to
        // null.
        obj.values = this.values.clone();

        return obj;
    }
}
