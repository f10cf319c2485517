/*
 * Holds one in-house ad with read-only getters. Its fields match the columns of tbl_ob_ads_master,
 * and nothing in this class assigns them, so each stays null until it is filled from outside.
 */
package unnamed;

/**
 * One in-house ad (another app of the maker): name, store link, texts and images.
 */
public class AdItem {
    /**
     * Boxed Integer, so an unset id reads as null rather than 0.
     */
    private Integer adsId;
    private String name;
    private String url;
    private String appDescription;
    private String appLogoThumbnailImg;
    private String fgCompressedImg;
    private String featureGraphicGif;
    private Integer contentType;

    public Integer getAdsId() {
        return adsId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public Integer getContentType() {
        return contentType;
    }
}
