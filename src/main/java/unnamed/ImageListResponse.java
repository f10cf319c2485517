/*
 * Gson model of one page of an image list response: a next-page flag, a total record count and the
 * image entries, where each entry holds its id, flags and image locations. Only fields marked
 * @Expose are mapped, under the JSON names given, and both classes implement Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListResponse implements Serializable {

    /**
     * Boxed types stay null when the JSON omits a key, so callers must check for null before
     * unboxing.
     */
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;
    @SerializedName("result")
    @Expose
    private ArrayList<ImageItem> result = null;
    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public ArrayList<ImageItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<ImageItem> result) {
        this.result = result;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * One image entry; is_free and is_portrait arrive as integers and is_featured as a string, so
     * flag checks compare numbers or text rather than booleans.
     */
    public static class ImageItem implements Serializable {

        @SerializedName("compressed_img")
        @Expose
        private String compressedImg;
        @SerializedName("img_id")
        @Expose
        private Integer imgId;
        @SerializedName("is_featured")
        @Expose
        private String isFeatured;
        @SerializedName("is_free")
        @Expose
        private Integer isFree;
        @SerializedName("search_category")
        @Expose
        private String searchCategory;
        @SerializedName("original_img")
        @Expose
        private String originalImg;
        @SerializedName("is_portrait")
        @Expose
        private Integer isPortrait;
        @SerializedName("thumbnail_img")
        @Expose
        private String thumbnailImg;

        /**
         * Sets only the id; every other field stays null until a setter assigns it.
         */
        public ImageItem(int idd) {
            this.imgId = idd;
        }

        public String getCompressedImg() {
            return compressedImg;
        }

        public void setCompressedImg(String compressedImg) {
            this.compressedImg = compressedImg;
        }

        public Integer getImgId() {
            return imgId;
        }

        public void setImgId(Integer imgId) {
            this.imgId = imgId;
        }

        public String getIsFeatured() {
            return isFeatured;
        }

        public void setIsFeatured(String isFeatured) {
            this.isFeatured = isFeatured;
        }

        public Integer getIsFree() {
            return isFree;
        }

        public void setIsFree(Integer isFree) {
            this.isFree = isFree;
        }

        public String getSearchCategory() {
            return searchCategory;
        }

        public void setSearchCategory(String searchCategory) {
            this.searchCategory = searchCategory;
        }

        public String getOriginalImg() {
            return originalImg;
        }

        public void setOriginalImg(String originalImg) {
            this.originalImg = originalImg;
        }

        public Integer getIsPortrait() {
            return isPortrait;
        }

        public void setIsPortrait(Integer isPortrait) {
            this.isPortrait = isPortrait;
        }

        public String getThumbnailImg() {
            return thumbnailImg;
        }

        public void setThumbnailImg(String thumbnailImg) {
            this.thumbnailImg = thumbnailImg;
        }
    }
}
