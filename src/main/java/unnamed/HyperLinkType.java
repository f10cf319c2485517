/*
 * Holds one link kind read by Gson from JSON keys through the annotated fields. Each field has a
 * plain getter and setter. clone gives a copy the caller can edit without touching the source.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A kind of link a text or sticker can carry (web, phone, mail…), as link_types.json lists them.
 */
public class HyperLinkType implements Serializable, Cloneable {
    @SerializedName("link_id")
    @Expose
    private int linkId;
    @SerializedName("link_icon")
    @Expose
    private String linkIcon;
    @SerializedName("link_placeholder")
    @Expose
    private String linkPlaceholder;
    @SerializedName("link_prefix")
    @Expose
    private String linkPrefix;
    @SerializedName("link_value")
    @Expose
    private String linkValue;

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getLinkPlaceholder() {
        return linkPlaceholder;
    }

    public void setLinkPlaceholder(String linkPlaceholder) {
        this.linkPlaceholder = linkPlaceholder;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public void setLinkPrefix(String linkPrefix) {
        this.linkPrefix = linkPrefix;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * super.clone copies field by field; the fields are an int and immutable Strings, so setters
     * on the copy never change the source.
     */
    @Override
    public HyperLinkType clone() throws CloneNotSupportedException {
        return (HyperLinkType) super.clone();
    }
}
