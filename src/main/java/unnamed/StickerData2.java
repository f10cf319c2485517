/*
 * Holds one sticker's state as a Gson-mapped, serializable record: position, size, three angles,
 * opacity, visibility, lock and flip flags, a nine-float values array, and nested palette,
 * template, heading and item data. Two ways of copying differ in depth. setAllValues copies field
 * by field from another instance, sharing every list, array and nested object and replacing NaN
 * angles with 0. clone() instead rebuilds the values array, palette, template and all four lists,
 * using the two static helpers to clone list elements one by one.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class StickerData2 implements Serializable, Cloneable {

    /**
     * Stays null unless set by the one-argument constructor, setId, setAllValues or
     * deserialization.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;

    /**
     * Defaults to 0.0, as do xAngle and yAngle; setAllValues writes 0 in place of NaN for all
     * three.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;

    @Expose
    @SerializedName("xAngle")
    private Double xAngle = 0.0;

    @Expose
    @SerializedName("yAngle")
    private Double yAngle = 0.0;

    @Expose
    @SerializedName("height")
    private Float height;

    @Expose
    @SerializedName("width")
    private Float width;

    /**
     * Defaults to 100; field initializers like this one supply the other defaults in this class
     * too.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;

    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;

    /**
     * Starts as nine zeros. clone copies the array while setAllValues shares it, and clone needs
     * it to be non-null.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];


    /**
     * Defaults to -1.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex = -1;

    @Expose
    @SerializedName("flip_horizontal")
    private Boolean isFlipHorizontal = false;

    @Expose
    @SerializedName("flip_vertical")
    private Boolean isFlipVertical = false;

    @Expose
    @SerializedName("prefix_url")
    private String prefixUrl;

    @Expose
    @SerializedName("palette_id")
    private Integer paletteId;

    /**
     * clone gives the copy its own clone of this object, while setAllValues shares it.
     */
    @Expose
    @SerializedName("palette")
    private TemplateItem IGColorPalette;

    /**
     * clone rebuilds this list through cloneHeadingData, so a null list becomes an empty one in
     * the copy.
     */
    @Expose
    @SerializedName("heading_data")
    private ArrayList<ItemData> headingData;

    @Expose
    @SerializedName("template_json")
    private TemplateJson templateJson;

    /**
     * Rows of ItemData; clone copies each row through cloneHeadingData, so a null row becomes an
     * empty row.
     */
    @Expose
    @SerializedName("item_data")
    private ArrayList<ArrayList<ItemData>> itemData;

    @Expose
    @SerializedName("items_input_data")
    private ArrayList<TextStyleSpec> itemInputData;

    @Expose
    @SerializedName("heading_input_data")
    private ArrayList<TextStyleSpec> headingInputData;

    @Expose
    @SerializedName("font_name")
    private String fontName;

    /**
     * Read and written through getOriginHeight and setOriginHeight; documentWidth pairs with
     * getOriginWidth and setOriginWidth.
     */
    @Expose
    @SerializedName("documentHeight")
    public float documentHeight;

    @Expose
    @SerializedName("documentWidth")
    public float documentWidth;

    /**
     * Defaults to 8 and, as a primitive, can never be null, unlike most fields here.
     */
    @Expose
    @SerializedName("sticker_type")
    private int stickerType = 8;


    /**
     * Sets only id; every other field keeps its default.
     */
    public StickerData2(Integer id) {
        this.id = id;
    }

    /**
     * Because this constructor exists, Gson builds instances through it, so the field defaults
     * above hold for keys missing from the JSON.
     */
    public StickerData2() {
    }

    /**
     * Returns a new list, empty when list is null, holding a clone of each ItemData in order. An
     * element whose clone throws CloneNotSupportedException is printed and left out, so the copy
     * can be shorter. A null element or one of another type is not caught here and fails the whole
     * call.
     */
    public static ArrayList cloneHeadingData(ArrayList list) {
        ArrayList copy = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ItemData item = (ItemData) it.next();
                try {
                    copy.add(item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return copy;
    }

    /**
     * Same as cloneHeadingData but for TextStyleSpec elements, with the same empty-list and
     * skipping rules.
     */
    public static ArrayList cloneHeadingInputData(ArrayList list) {
        ArrayList copy = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TextStyleSpec item = (TextStyleSpec) it.next();
                try {
                    copy.add(item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return copy;
    }

    public Double getAngle() {
        return this.angle;
    }

    public String getFontName() {
        return this.fontName;
    }

    public ArrayList<ItemData> getHeadingData() {
        return this.headingData;
    }

    public ArrayList<TextStyleSpec> getHeadingInputData() {
        return this.headingInputData;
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

    public ArrayList<ArrayList<ItemData>> getItemData() {
        return this.itemData;
    }

    public ArrayList<TextStyleSpec> getItemInputData() {
        return this.itemInputData;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    /**
     * Returns documentHeight; getOriginWidth likewise returns documentWidth.
     */
    public float getOriginHeight() {
        return this.documentHeight;
    }

    public float getOriginWidth() {
        return this.documentWidth;
    }

    public TemplateItem getPalette() {
        return this.IGColorPalette;
    }

    public Integer getPaletteId() {
        return this.paletteId;
    }

    public String getPrefixUrl() {
        return this.prefixUrl;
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

    public Integer getStickerIndex() {
        return this.stickerIndex;
    }

    public Boolean getStickerLock() {
        return this.isStickerLock;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public Boolean getStickerVisible() {
        return this.isStickerVisible;
    }

    public TemplateJson getTemplateJson() {
        return this.templateJson;
    }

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
     * Copies every field from other into this instance. Lists, the values array, the palette and
     * the template JSON are shared by reference, so later changes through either instance show in
     * both; clone gives independent copies instead.
     */
    public void setAllValues(StickerData2 other) {
        setId(other.getId());
        setXPos(other.getXPos());
        setYPos(other.getYPos());
        double angleValue = 0.0d;
        // Each angle is unboxed, so other's angle, xAngle and yAngle must be non-null. NaN is then
        // turned into 0: NaN gives 0.0, while 45.0 stays 45.0.
        double xAngleValue = other.getXAngle();
        if (Double.isNaN(xAngleValue)) {
            xAngleValue = 0.0d;
        }
        setXAngle(xAngleValue);
        double yAngleValue = other.getYAngle();
        if (Double.isNaN(yAngleValue)) {
            yAngleValue = 0.0d;
        }
        setYAngle(yAngleValue);
        double otherAngle = other.getAngle();
        if (!Double.isNaN(otherAngle)) {
            angleValue = otherAngle;
        }
        setAngle(angleValue);
        setHeight(other.getHeight());
        setWidth(other.getWidth());
        setStickerImage(other.getStickerImage());
        setOpacity(other.getOpacity());
        setReEdited(other.getReEdited());
        setStatus(other.getStatus());
        setStickerVisible(other.getStickerVisible());
        setStickerLock(other.getStickerLock());
        setStickerIndex(other.getStickerIndex());
        setIsFlipVertical(other.getIsFlipVertical());
        setIsFlipHorizontal(other.getIsFlipHorizontal());
        setValues(other.getValues());
        setItemInputData(other.getItemInputData());
        setHeadingInputData(other.getHeadingInputData());
        setPrefixUrl(other.getPrefixUrl());
        setPaletteId(other.getPaletteId());
        setPalette(other.getPalette());
        setHeadingData(other.getHeadingData());
        setTemplateJson(other.getTemplateJson());
        setItemData(other.getItemData());
        setFontName(other.getFontName());
        setOriginHeight(other.getOriginHeight());
        setOriginWidth(other.getOriginWidth());
        setStickerType(other.getStickerType());
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setHeadingData(ArrayList<ItemData> headingData) {
        this.headingData = headingData;
    }

    public void setHeadingInputData(ArrayList<TextStyleSpec> headingInputData) {
        this.headingInputData = headingInputData;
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

    public void setItemData(ArrayList<ArrayList<ItemData>> itemData) {
        this.itemData = itemData;
    }

    public void setItemInputData(ArrayList<TextStyleSpec> itemInputData) {
        this.itemInputData = itemInputData;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setOriginHeight(float documentHeight) {
        this.documentHeight = documentHeight;
    }

    public void setOriginWidth(float documentWidth) {
        this.documentWidth = documentWidth;
    }

    public void setPalette(TemplateItem palette) {
        this.IGColorPalette = palette;
    }

    public void setPaletteId(Integer paletteId) {
        this.paletteId = paletteId;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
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

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setStickerLock(Boolean isStickerLock) {
        this.isStickerLock = isStickerLock;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public void setStickerVisible(Boolean isStickerVisible) {
        this.isStickerVisible = isStickerVisible;
    }

    public void setTemplateJson(TemplateJson templateJson) {
        this.templateJson = templateJson;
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
     * Labelled SvgJson, it lists only the scalar fields and values; palette, template, font,
     * lists, document size and sticker type are left out.
     */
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
                '}';
    }


    /**
     * super.clone first copies every field shallowly, and the plain assignments after it repeat
     * that for immutable wrappers and strings. The later steps replace the shared values array,
     * palette, template and lists with new copies. Null lists come back as empty lists in the
     * copy, while a null palette or template stays null.
     */
    public StickerData2 clone() throws CloneNotSupportedException {
        StickerData2 copy = (StickerData2) super.clone();
        copy.id = this.id;
        copy.xPos = this.xPos;
        copy.yPos = this.yPos;
        copy.stickerImage = this.stickerImage;
        copy.angle = this.angle;
        copy.xAngle = this.xAngle;
        copy.yAngle = this.yAngle;
        copy.height = this.height;
        copy.width = this.width;
        copy.opacity = this.opacity;
        copy.isReEdited = this.isReEdited;
        copy.status = this.status;
        copy.isStickerVisible = this.isStickerVisible;
        copy.isStickerLock = this.isStickerLock;
        copy.stickerIndex = this.stickerIndex;
        copy.isFlipHorizontal = this.isFlipHorizontal;
        copy.isFlipVertical = this.isFlipVertical;
        // Throws NullPointerException if values was set to null.
        copy.values = (float[]) this.values.clone();
        copy.prefixUrl = this.prefixUrl;
        copy.paletteId = this.paletteId;
        copy.width = this.width;

        if (this.IGColorPalette != null) {
            copy.IGColorPalette = this.IGColorPalette.clone();
        } else {
            copy.IGColorPalette = null;
        }
        copy.headingData = cloneHeadingData(this.headingData);
        if (this.templateJson != null) {
            copy.templateJson = this.templateJson.clone();
        } else {
            copy.templateJson = null;
        }
        // Each row is cloned separately; any Throwable from one row is printed and that row is
        // dropped, so the copy can have fewer rows than the original.
        ArrayList itemLists = this.itemData;
        ArrayList clonedItemLists = new ArrayList();
        if (itemLists != null) {
            Iterator it = itemLists.iterator();
            while (it.hasNext()) {
                try {
                    clonedItemLists.add(cloneHeadingData((ArrayList) it.next()));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        copy.itemData = clonedItemLists;
        // Both input-data lists are deep-copied through the TextStyleSpec helper.
        copy.itemInputData = cloneHeadingInputData(this.itemInputData);
        copy.headingInputData = cloneHeadingInputData(this.headingInputData);
        copy.fontName = this.fontName;
        copy.height = this.height;
        copy.documentHeight = this.documentHeight;
        copy.documentWidth = this.documentWidth;
        copy.stickerType = this.stickerType;
        return copy;
    }
}
