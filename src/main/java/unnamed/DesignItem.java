/*
 * Holds one design as a Gson-mapped data object: each field is bound to a JSON key through
 * @SerializedName and marked @Expose, and plain getters and setters read and write the fields
 * directly. The fields cover the base layout (sizes, canvas values, frame, background, and lists
 * of image, text, sticker, SVG and infographic items) plus changed_* slots that each hold a single
 * object of the same type as those list elements. Three paths duplicate state and differ in depth:
 * setAllValue overwrites a subset of fields on an existing object by reference, copy builds a new
 * object the same shallow way, and clone deep-copies nested objects through their own clone
 * methods. A new field has to be added to each of the three paths by hand, since none of them
 * walks the field list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Cloneable so that super.clone() in clone below succeeds, and Serializable so
 * instances can go through Java serialization as well as Gson; clone returns DesignItem rather
 * than Object, so callers need no cast.
 */
public class DesignItem implements Serializable, Cloneable {
    @SerializedName("sample_image")
    @Expose
    private String sampleImg;

    /**
     * Defaults to false; being a boxed Boolean, it becomes null only if null is passed to
     * setPreviewOriginall or an explicit JSON null is parsed.
     */
    @SerializedName("is_preview_original")
    @Expose
    private Boolean isPreviewOriginal = false;

    /**
     * isFeatured, jsonId, isPortrait and isFree are boxed Integers with no initializer, so they
     * stay null until a constructor, setter or JSON value assigns them; code that unboxes them has
     * to handle null.
     */
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    /**
     * Unlike isFeatured, this starts at 0, so an object made by the no-arg constructor, or parsed
     * by Gson from JSON with no is_offline key, reports 0 rather than null.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;

    @SerializedName("frame_json")
    @Expose
    private FrameJson frameJson;

    @SerializedName("background_json")
    @Expose
    private BackgroundJson backgroundJson;

    /**
     * height and width are primitive floats, so they start at 0.0 and Gson leaves them at 0.0 when
     * the key is missing or null; changedHeight and changedWidth below are boxed and can hold
     * null.
     */
    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("width")
    @Expose
    private float width;

    /**
     * The element lists start as null, not empty; clone turns a null list into an empty one, while
     * setAllValue and copy pass a null list through unchanged for the lists they copy.
     */
    @SerializedName("image_sticker_json")
    @Expose
    private ArrayList<ImageSticker> imageStickerJson = null;

    @SerializedName("text_json")
    @Expose
    private ArrayList<Text> textJson = null;

    @SerializedName("sticker_json")
    @Expose
    private ArrayList<StickerConfig> stickerJson = null;

    @SerializedName("frame_image_sticker_json")
    @Expose
    private ArrayList<FrameImageSticker> frameImageStickerJson = null;

    @SerializedName("svg_json")
    @Expose
    private ArrayList<StickerData> svgStickerJson = null;

    @SerializedName("changed_height")
    @Expose
    private Float changedHeight;

    @SerializedName("changed_width")
    @Expose
    private Float changedWidth;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;

    /**
     * Each changed_* field holds one object and starts null; among them, setAllValue and copy
     * carry over only changedInfographicJson, while clone deep-copies most of them.
     */
    @SerializedName("changed_text_json")
    @Expose
    private Text changedTextJson = null;

    @SerializedName("changed_image_sticker_json")
    @Expose
    private ImageSticker changedImageStickerJson = null;

    @SerializedName("changed_sticker_json")
    @Expose
    private StickerConfig changedStickerJson = null;

    @SerializedName("changed_background_json")
    @Expose
    private BackgroundJson changedBackgroundJson;

    @SerializedName("changed_layer_json")
    @Expose
    private Layer changedLayerJson;

    @SerializedName("changed_frame_sticker_json")
    @Expose
    private FrameImageSticker changedFrameStickerJson = null;

    @SerializedName("save_file_path")
    @Expose
    private String saveFilePath;

    /**
     * Default display name used when no name is given; the two-argument constructor and setName
     * replace it, including with null, and setAllValue and copy carry the source's value across.
     */
    @SerializedName("name")
    @Expose
    private String name = "infographic design";

    /**
     * Primitive booleans: Gson keeps the false default when the JSON value is null or absent, and
     * setAllValue, copy and clone all carry this flag and isFourXZoomApply over.
     */
    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private boolean isShowLastEditDialog = false;

    @SerializedName("is_four_x_zoom_apply")
    @Expose
    private boolean isFourXZoomApply = false;

    /**
     * Canvas values start at 0.0F rather than null, so unboxing a fresh object's canvas values
     * gives 0.0 instead of throwing; setCanvasWidth(null) or a JSON null changes that.
     */
    @SerializedName("canvas_width")
    @Expose
    private Float canvasWidth = 0.0F;

    @SerializedName("canvas_height")
    @Expose
    private Float canvasHeight = 0.0F;

    @SerializedName("canvas_density")
    @Expose
    private Float canvasDensity = 0.0F;

    /**
     * webpName, multipleImages and pagesSequence start as empty strings and are copied by neither
     * setAllValue nor copy, so an object from copy holds empty strings here whatever the source
     * had; clone keeps the source's values through super.clone().
     */
    @SerializedName("webp_name")
    @Expose
    private String webpName = "";

    @SerializedName("multiple_images")
    @Expose
    private String multipleImages = "";

    @SerializedName("pages_sequence")
    @Expose
    private String pagesSequence = "";

    /**
     * No initializer, so totalPages is null until set by JSON, setTotalPages or a direct
     * assignment in setAllValue or copy.
     */
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     * Read and written through getMaskBackgroundFrameJson and setMaskBackgroundFrameJson, whose
     * names differ from both this field and its JSON key.
     */
    @SerializedName("background_frame_image_json")
    @Expose
    private ArrayList<BackgroundFrame> backgroundFrameImageJson;

    /**
     * clone deep-copies this slot, but setAllValue leaves it as it was and copy leaves it null in
     * the new object.
     */
    @SerializedName("changed_bg_mask_frame_json")
    @Expose
    private BackgroundFrame changedBackgroundFrameJson;

    /**
     * Starts as an empty string; all three copy paths carry it over by reference.
     */
    @SerializedName("prefix_url")
    @Expose
    private String prefixUrl = "";

    @SerializedName("webp_original_img")
    @Expose
    private String webpOriginalImg;

    @SerializedName("changed_svg_json")
    @Expose
    private StickerData changedSvgJson = null;

    @SerializedName("infographic_json")
    @Expose
    private ArrayList<StickerData2> infographicJson = null;

    @SerializedName("changed_infographic_json")
    @Expose
    private StickerData2 changedInfographicJson = null;

    /**
     * Boxed flag defaulting to false; setAllValue, copy and clone all carry it over.
     */
    @SerializedName("isOldUserSVGTemplatesMigratedToNewSvgJson")
    @Expose
    private Boolean isOldUserSVGTemplatesMigratedToNewSvgJson = false;


    /**
     * Gson calls this constructor when parsing, so the field initializers above apply to any key
     * missing from the JSON; copy also starts from it, so fields copy skips end up at these same
     * defaults.
     */
    public DesignItem() {
    }

    /**
     * Sets only these five fields; passing null for isOffline overrides its 0 default, and every
     * other field keeps its initializer.
     */
    public DesignItem(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    /**
     * Only jsonId is set; name keeps the default "infographic design" and the other fields keep
     * their initializers.
     */
    public DesignItem(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * Replaces the default name, including with null.
     */
    public DesignItem(Integer jsonId, String name) {
        this.jsonId = jsonId;
        this.name = name;
    }


    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public String getSampleImg() {
        return sampleImg;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getJsonId() {
        return jsonId;
    }


    /**
     * Writes isPreviewOriginal; setAllValue never calls it, so setAllValue leaves this flag as it
     * was, while copy and clone carry it over.
     */
    public void setPreviewOriginall(Boolean previewOriginall) {
        isPreviewOriginal = previewOriginall;
    }

    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        isShowLastEditDialog = showLastEditDialog;
    }

    public boolean getShowLastEditDialog() {
        return isShowLastEditDialog;
    }

    public void setFourXZoomApply(boolean fourXZoomApply) {
        isFourXZoomApply = fourXZoomApply;
    }

    public boolean getIsFourXZoomApply() {
        return isFourXZoomApply;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }

    public FrameJson getFrameJson() {
        return frameJson;
    }

    public void setBackgroundJson(BackgroundJson backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public BackgroundJson getBackgroundJson() {
        return backgroundJson;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public void setImageStickerJson(ArrayList<ImageSticker> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public ArrayList<ImageSticker> getImageStickerJson() {
        return imageStickerJson;
    }

    public void setFrameImageStickerJson(ArrayList<FrameImageSticker> frameImageStickerJson) {
        this.frameImageStickerJson = frameImageStickerJson;
    }

    public ArrayList<FrameImageSticker> getFrameImageStickerJson() {
        return frameImageStickerJson;
    }

    public void setTextJson(ArrayList<Text> textJson) {
        this.textJson = textJson;
    }

    public ArrayList<Text> getTextJson() {
        return textJson;
    }

    public void setStickerJson(ArrayList<StickerConfig> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public ArrayList<StickerConfig> getStickerJson() {
        return stickerJson;
    }

    public void setSvgStickerJson(ArrayList<StickerData> svgStickerJson) {
        this.svgStickerJson = svgStickerJson;
    }

    public ArrayList<StickerData> getSvgStickerJson() {
        return svgStickerJson;
    }

    /**
     * These accessors read and write changedSvgJson, which neither setAllValue nor copy carries
     * over; only clone duplicates it.
     */
    public void setChangedSvgJosn(StickerData changedSvgJosn) {
        this.changedSvgJson = changedSvgJosn;
    }

    public StickerData getChangedSvgJosn() {
        return changedSvgJson;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public void setChangedTextJson(Text changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    public Text getChangedTextJson() {
        return changedTextJson;
    }

    public void setChangedImageStickerJson(ImageSticker changedImageStickerJson) {
        this.changedImageStickerJson = changedImageStickerJson;
    }

    public ImageSticker getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    public void setChangedStickerJson(StickerConfig changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    public StickerConfig getChangedStickerJson() {
        return changedStickerJson;
    }

    public void setChangedBackgroundJson(BackgroundJson backgroundJson) {
        this.changedBackgroundJson = backgroundJson;
    }

    public BackgroundJson getChangedBackgroundJson() {
        return changedBackgroundJson;
    }

    public void setChangedLayerJson(Layer layer) {
        this.changedLayerJson = layer;
    }

    public Layer getChangedLayerJson() {
        return changedLayerJson;
    }

    public void setChangedFrameStickerJson(FrameImageSticker changedFrameStickerJson) {
        this.changedFrameStickerJson = changedFrameStickerJson;
    }

    public FrameImageSticker getChangedFrameStickerJson() {
        return changedFrameStickerJson;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }


    public void setCanvasWidth(Float canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public Float getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasHeight(Float canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public Float getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasDensity(Float canvasDensity) {
        this.canvasDensity = canvasDensity;
    }

    public Float getCanvasDensity() {
        return canvasDensity;
    }

    public void setWebpName(String webpName) {
        this.webpName = webpName;
    }

    public String getWebpName() {
        return webpName;
    }

    public void setMultipleImages(String multipleImages) {
        this.multipleImages = multipleImages;
    }

    public String getMultipleImages() {
        return multipleImages;
    }

    public void setPagesSequence(String pagesSequence) {
        this.pagesSequence = pagesSequence;
    }

    public String getPagesSequence() {
        return pagesSequence;
    }

    /**
     * The int parameter is boxed into the Integer field, so 5 is stored as Integer 5; an Integer
     * holding null passed here unboxes to int and throws NullPointerException before the
     * assignment.
     */
    public void setTotalPages(int size) {
        this.totalPages = size;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * Sets backgroundFrameImageJson, serialized under background_frame_image_json; the list is
     * stored by reference, so later changes by the caller show here.
     */
    public void setMaskBackgroundFrameJson(ArrayList<BackgroundFrame> backgroundFrameImageJson) {
        this.backgroundFrameImageJson = backgroundFrameImageJson;
    }

    public ArrayList<BackgroundFrame> getMaskBackgroundFrameJson() {
        return backgroundFrameImageJson;
    }

    public void setChangedBackgroundFrameJson(BackgroundFrame changedBackgroundFrameJson) {
        this.changedBackgroundFrameJson = changedBackgroundFrameJson;
    }

    public BackgroundFrame getChangedBackgroundFrameJson() {
        return changedBackgroundFrameJson;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setWebpOriginalImg(String webpOriginalImg) {
        this.webpOriginalImg = webpOriginalImg;
    }

    public String getWebpOriginalImg() {
        return webpOriginalImg;
    }

    public void setInfographicJson(ArrayList<StickerData2> infographicJson) {
        this.infographicJson = infographicJson;
    }

    public ArrayList<StickerData2> getInfographicJson() {
        return infographicJson;
    }

    public StickerData2 getChangedInfographicJson() {
        return changedInfographicJson;
    }

    public void setChangedInfographicJson(StickerData2 changedInfographicJson) {
        this.changedInfographicJson = changedInfographicJson;
    }

    public Boolean getOldUserSVGTemplatesMigratedToNewSvgJson() {
        return isOldUserSVGTemplatesMigratedToNewSvgJson;
    }

    public void setOldUserSVGTemplatesMigratedToNewSvgJson(Boolean oldUserSVGTemplatesMigratedToNewSvgJson) {
        isOldUserSVGTemplatesMigratedToNewSvgJson = oldUserSVGTemplatesMigratedToNewSvgJson;
    }

    public void setChangedHeight(Float changedHeight) {
        this.changedHeight = changedHeight;
    }

    public Float getChangedHeight() {
        return changedHeight;
    }

    public void setChangedWidth(Float changedWidth) {
        this.changedWidth = changedWidth;
    }

    public Float getChangedWidth() {
        return changedWidth;
    }

    /**
     * Overwrites this object's fields with the source's values through the setters, one field at a
     * time. References are assigned, not cloned, so lists and nested objects become shared and a
     * change to a list through one object shows through the other. Fields with no line here, such
     * as isPreviewOriginal, frameImageStickerJson, webpName, pagesSequence and most changed_*
     * slots, keep this object's current values. A null jsonListObj throws NullPointerException on
     * the first getter.
     */
    public void setAllValue(DesignItem jsonListObj) {
        setSampleImg(jsonListObj.getSampleImg());
        setIsFeatured(jsonListObj.getIsFeatured());
        setHeight(jsonListObj.getHeight());
        setIsFree(jsonListObj.getIsFree());
        setIsOffline(jsonListObj.getIsOffline());
        setJsonId(jsonListObj.getJsonId());
        setIsPortrait(jsonListObj.getIsPortrait());
        setFrameJson(jsonListObj.getFrameJson());
        setBackgroundJson(jsonListObj.getBackgroundJson());
        setWidth(jsonListObj.getWidth());
        setImageStickerJson(jsonListObj.getImageStickerJson());
        setTextJson(jsonListObj.getTextJson());
        setStickerJson(jsonListObj.getStickerJson());
        setSvgStickerJson(jsonListObj.getSvgStickerJson());
        setReEdit_Id(jsonListObj.getReEdit_Id());
        setSaveFilePath(jsonListObj.getSaveFilePath());
        setName(jsonListObj.getName());
        setShowLastEditDialog(jsonListObj.getShowLastEditDialog());
        setFourXZoomApply(jsonListObj.getIsFourXZoomApply());
        // Canvas values are copied as boxed Floats, so a null on the source becomes null here and
        // replaces any 0.0F default.
        setCanvasWidth(jsonListObj.getCanvasWidth());
        setCanvasHeight(jsonListObj.getCanvasHeight());
        setCanvasDensity(jsonListObj.getCanvasDensity());
        // totalPages is assigned directly because setTotalPages takes an int, so a null
        // totalPages on the source is carried over as null.
        this.totalPages = jsonListObj.getTotalPages();
        setMaskBackgroundFrameJson(jsonListObj.getMaskBackgroundFrameJson());
        setPrefixUrl(jsonListObj.getPrefixUrl());
        setWebpOriginalImg(jsonListObj.getWebpOriginalImg());
        setInfographicJson(jsonListObj.getInfographicJson());
        setChangedInfographicJson(jsonListObj.getChangedInfographicJson());
        setOldUserSVGTemplatesMigratedToNewSvgJson(jsonListObj.getOldUserSVGTemplatesMigratedToNewSvgJson());
        setChangedHeight(jsonListObj.getChangedHeight());
        setChangedWidth(jsonListObj.getChangedWidth());
    }

    /**
     * Builds a one-line dump by string concatenation, so null fields print as the text null,
     * string fields are wrapped in single quotes, and nested objects and lists print through their
     * own toString; the prefix reads JsonListObj, not the class name.
     */
    @Override
    public String toString() {
        return "JsonListObj{" +
                "sampleImg='" + sampleImg + '\'' +
                ", isPreviewOriginal=" + isPreviewOriginal +
                ", isFeatured=" + isFeatured +
                ", isOffline=" + isOffline +
                ", jsonId=" + jsonId +
                ", isPortrait=" + isPortrait +
                ", frameJson=" + frameJson +
                ", backgroundJson=" + backgroundJson +
                ", height=" + height +
                ", width=" + width +
                ", imageStickerJson=" + imageStickerJson +
                ", textJson=" + textJson +
                ", stickerJson=" + stickerJson +
                ", frameImageStickerJson=" + frameImageStickerJson +
                ", svgStickerJson=" + svgStickerJson +
                ", changedSvgJosn=" + changedSvgJson +
                ", isFree=" + isFree +
                ", reEdit_Id=" + reEdit_Id +
                ", changedTextJson=" + changedTextJson +
                ", changedImageStickerJson=" + changedImageStickerJson +
                ", changedStickerJson=" + changedStickerJson +
                ", changedBackgroundJson=" + changedBackgroundJson +
                ", changedLayerJson=" + changedLayerJson +
                ", changedFrameStickerJson=" + changedFrameStickerJson +
                ", saveFilePath='" + saveFilePath + '\'' +
                ", name='" + name + '\'' +
                ", isShowLastEditDialog=" + isShowLastEditDialog +
                ", isFourXZoomApply=" + isFourXZoomApply +
                ", canvasWidth=" + canvasWidth +
                ", canvasHeight=" + canvasHeight +
                ", canvasDensity=" + canvasDensity +
                ", webpName='" + webpName + '\'' +
                ", multipleImages='" + multipleImages + '\'' +
                ", pagesSequence='" + pagesSequence + '\'' +
                ", totalPages=" + totalPages +
                ", backgroundFrameImageJson=" + backgroundFrameImageJson +
                ", changedBackgroundFrameJson=" + changedBackgroundFrameJson +
                ", prefixUrl='" + prefixUrl + '\'' +
                ", webpOriginalImg='" + webpOriginalImg + '\'' +
                ", svgStickerJson=" + infographicJson +
                ", changedSvgStickerJson=" + changedInfographicJson +
                ", isOldUserSVGTemplatesMigratedToNewSvgJson=" + isOldUserSVGTemplatesMigratedToNewSvgJson +
                ", changed_width=" + changedWidth +
                ", changed_height=" + changedHeight +
                '}';
    }

    /**
     * Builds a new DesignItem from the no-arg constructor and copies a subset of fields through
     * the setters by reference, so the result shares lists and nested objects with this one.
     * Fields not copied keep constructor defaults in the result: frameImageStickerJson,
     * changedTextJson and changedSvgJson are null, and webpName, multipleImages and pagesSequence
     * are empty strings. Unlike clone, it declares no checked exception.
     */
    public DesignItem copy() {
        DesignItem jsonListObj = new DesignItem();
        jsonListObj.setSampleImg(this.sampleImg);
        // Copied here but not by setAllValue, so copy and setAllValue give different results for
        // this flag.
        jsonListObj.setPreviewOriginall(this.isPreviewOriginal);
        jsonListObj.setIsFeatured(this.isFeatured);
        jsonListObj.setHeight(this.height);
        jsonListObj.setIsFree(this.isFree);
        jsonListObj.setIsOffline(this.isOffline);
        jsonListObj.setJsonId(this.jsonId);
        jsonListObj.setIsPortrait(this.isPortrait);
        jsonListObj.setFrameJson(this.frameJson);
        jsonListObj.setBackgroundJson(this.backgroundJson);
        jsonListObj.setWidth(this.width);
        jsonListObj.setImageStickerJson(this.imageStickerJson);
        jsonListObj.setTextJson(this.textJson);
        jsonListObj.setStickerJson(this.stickerJson);
        jsonListObj.setSvgStickerJson(this.svgStickerJson);
        jsonListObj.setReEdit_Id(this.reEdit_Id);
        jsonListObj.setSaveFilePath(this.saveFilePath);
        jsonListObj.setName(this.name);
        jsonListObj.setShowLastEditDialog(this.isShowLastEditDialog);
        jsonListObj.setFourXZoomApply(this.isFourXZoomApply);
        jsonListObj.setCanvasWidth(this.canvasWidth);
        jsonListObj.setCanvasHeight(this.canvasHeight);
        jsonListObj.setCanvasDensity(this.canvasDensity);
        // setTotalPages takes an int, so the field is assigned directly and a null
        // totalPages is copied as null.
        jsonListObj.totalPages = this.totalPages;
        jsonListObj.setMaskBackgroundFrameJson(this.backgroundFrameImageJson);
        jsonListObj.setPrefixUrl(this.prefixUrl);
        jsonListObj.setWebpOriginalImg(this.webpOriginalImg);
        jsonListObj.setInfographicJson(this.infographicJson);
        jsonListObj.setChangedInfographicJson(this.changedInfographicJson);
        jsonListObj.setOldUserSVGTemplatesMigratedToNewSvgJson(this.isOldUserSVGTemplatesMigratedToNewSvgJson);
        jsonListObj.setChangedHeight(this.changedHeight);
        jsonListObj.setChangedWidth(this.changedWidth);
        return jsonListObj;
    }

    /**
     * Starts from super.clone(), which copies every field by reference, then replaces nested
     * objects and lists with new instances. Scalar and string fields keep the same values.
     * changedFrameStickerJson, webpName, multipleImages and pagesSequence are never reassigned
     * here, so they keep the references super.clone() set; the clone shares the same
     * FrameImageSticker object with this instance.
     */
    @Override
    public DesignItem clone() throws CloneNotSupportedException {
        // Succeeds because the class implements Cloneable; if Object.clone threw
        // CloneNotSupportedException, this method would pass it to its caller through its throws
        // clause.
        DesignItem item = (DesignItem) super.clone();

        // These reassignments store the same references super.clone() already set; Integer,
        // Boolean and String values cannot be changed in place, so a later setter call on one
        // object does not affect the other.
        item.sampleImg = this.sampleImg;
        item.isPreviewOriginal = this.isPreviewOriginal;
        item.isFeatured = this.isFeatured;
        item.isOffline = this.isOffline;
        item.jsonId = this.jsonId;
        item.isPortrait = this.isPortrait;

        item.saveFilePath = this.saveFilePath;
        item.name = this.name;
        item.isShowLastEditDialog = this.isShowLastEditDialog;
        item.isFourXZoomApply = this.isFourXZoomApply;
        item.totalPages = this.totalPages;
        item.webpOriginalImg = this.webpOriginalImg;
        item.isOldUserSVGTemplatesMigratedToNewSvgJson = this.isOldUserSVGTemplatesMigratedToNewSvgJson;

        item.changedHeight = this.changedHeight;
        item.changedWidth = this.changedWidth;

        // Single nested objects are cloned when present and left null otherwise; any
        // CloneNotSupportedException from these single-object clone calls is not caught here and
        // leaves this method.
        if (this.frameJson != null) {
            FrameJson frameJson = this.frameJson;
            item.frameJson = (FrameJson) frameJson.clone();
        } else {
            item.frameJson = null;
        }

        if (this.backgroundJson != null) {
            BackgroundJson backgroundJson = this.backgroundJson;
            item.backgroundJson = (BackgroundJson) backgroundJson.clone();
        } else {
            item.backgroundJson = null;
        }

        item.height = this.height;
        item.width = this.width;

        // Each list is rebuilt as a new ArrayList of cloned elements, so edits to the clone's
        // lists do not reach this object's lists. A null source list yields an empty list, not
        // null. An element whose clone throws CloneNotSupportedException is skipped after its
        // stack trace prints, so a three-element list with one failure clones to two elements; a
        // null element throws NullPointerException, which is not caught.
        ArrayList<ImageSticker> imageStickerJson = this.imageStickerJson;
        ArrayList<ImageSticker> imageSticker = new ArrayList<ImageSticker>();
        if (imageStickerJson != null) {
            for (ImageSticker image : imageStickerJson) {
                try {
                    imageSticker.add(image.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.imageStickerJson = imageSticker;

        // Texts follow the same pattern: new list, one clone per element, failing elements
        // skipped, null source becomes empty.
        ArrayList<Text> textJson = this.textJson;
        ArrayList<Text> texts = new ArrayList<Text>();
        if (textJson != null) {
            for (Text text : textJson) {
                try {
                    texts.add(text.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.textJson = texts;

        ArrayList<StickerConfig> stickerJson = this.stickerJson;
        ArrayList<StickerConfig> stickers = new ArrayList<StickerConfig>();
        if (stickerJson != null) {
            for (StickerConfig sticker : stickerJson) {
                try {
                    stickers.add(sticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.stickerJson = stickers;

        // frameImageStickerJson is deep-copied here even though setAllValue and copy do not copy
        // it at all.
        ArrayList<FrameImageSticker> frameImageStickerJson = this.frameImageStickerJson;
        ArrayList<FrameImageSticker> frameSticker = new ArrayList<FrameImageSticker>();
        if (frameImageStickerJson != null) {
            for (FrameImageSticker frame : frameImageStickerJson) {
                try {
                    frameSticker.add(frame.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.frameImageStickerJson = frameSticker;

        ArrayList<StickerData> svgStickerJson = this.svgStickerJson;
        ArrayList<StickerData> stickerStickers = new ArrayList<StickerData>();
        if (svgStickerJson != null) {
            for (StickerData svg : svgStickerJson) {
                try {
                    stickerStickers.add(svg.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.svgStickerJson = stickerStickers;


        // Boxed Integers shared from super.clone(); reassigning keeps the same values.
        item.isFree = this.isFree;
        item.reEdit_Id = this.reEdit_Id;

        // The changed_* slots follow the single-object pattern: cloned when set, null stays null,
        // and an exception from clone is not caught here.
        if (this.changedTextJson != null) {
            Text changedTextJson = this.changedTextJson;
            item.changedTextJson = (Text) changedTextJson.clone();
        } else {
            item.changedTextJson = null;
        }

        if (this.changedImageStickerJson != null) {
            ImageSticker changedImageStickerJson = this.changedImageStickerJson;
            item.changedImageStickerJson = (ImageSticker) changedImageStickerJson.clone();
        } else {
            item.changedImageStickerJson = null;
        }

        if (this.changedStickerJson != null) {
            StickerConfig changedStickerJson = this.changedStickerJson;
            item.changedStickerJson = (StickerConfig) changedStickerJson.clone();
        } else {
            item.changedStickerJson = null;
        }

        if (this.changedBackgroundJson != null) {
            BackgroundJson changedBackgroundJson = this.changedBackgroundJson;
            item.changedBackgroundJson = (BackgroundJson) changedBackgroundJson.clone();
        } else {
            item.changedBackgroundJson = null;
        }

        if (this.changedLayerJson != null) {
            Layer changedLayerJson = this.changedLayerJson;
            item.changedLayerJson = (Layer) changedLayerJson.clone();
        } else {
            item.changedLayerJson = null;
        }

        // Unlike the lists above, a null backgroundFrameImageJson stays null in the clone, because
        // the whole rebuild sits inside this null check; a non-null list gets the same per-element
        // clone and skip-on-failure handling.
        if (this.backgroundFrameImageJson != null) {
            ArrayList<BackgroundFrame> backgroundFrameImageJson = this.backgroundFrameImageJson;
            ArrayList<BackgroundFrame> backgroundFrames = new ArrayList<BackgroundFrame>();
            if (backgroundFrameImageJson != null)
                for (BackgroundFrame backgroundFrame : backgroundFrameImageJson) {
                    try {
                        backgroundFrames.add(backgroundFrame.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            item.backgroundFrameImageJson = backgroundFrames;
        } else {
            item.backgroundFrameImageJson = null;
        }

        if (this.changedBackgroundFrameJson != null) {
            BackgroundFrame changedMaskBackgroundFrameJson = this.changedBackgroundFrameJson;
            item.changedBackgroundFrameJson = (BackgroundFrame) changedMaskBackgroundFrameJson.clone();
        } else {
            item.changedBackgroundFrameJson = null;
        }

        // Only clone duplicates changedSvgJson; the copy has its own instance when the source has
        // one.
        if (this.changedSvgJson != null) {
            StickerData changedSvgJosn = this.changedSvgJson;
            item.changedSvgJson = (StickerData) changedSvgJosn.clone();
        } else {
            item.changedSvgJson = null;
        }


        // Strings and boxed Floats are shared as set by super.clone(); canvas values of null stay
        // null.
        item.prefixUrl = this.prefixUrl;
        item.canvasWidth = this.canvasWidth;
        item.canvasHeight = this.canvasHeight;
        item.canvasDensity = this.canvasDensity;

        // infographicJson follows the list pattern above, so a null source list becomes an empty
        // list in the clone, while copy keeps it null.
        ArrayList<StickerData2> svgData = this.infographicJson;
        ArrayList<StickerData2> svgDatas = new ArrayList<StickerData2>();
        if (svgData != null) {
            for (StickerData2 image : svgData) {
                try {
                    svgDatas.add(image.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        item.infographicJson = svgDatas;

        // Cloned when present; setAllValue and copy instead share the same object between the two
        // instances.
        if (this.changedInfographicJson != null) {
            StickerData2 changedSvgData = this.changedInfographicJson;
            item.changedInfographicJson = (StickerData2) changedSvgData.clone();
        } else {
            item.changedInfographicJson = null;
        }

        // The result owns new lists and new nested objects wherever they were cloned above, but
        // still shares changedFrameStickerJson with this instance.
        return item;
    }

}
