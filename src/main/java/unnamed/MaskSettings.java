/*
 * Serializable holder of four mask flags kept as nullable Integers for Gson. Each field maps to
 * the JSON key of the same name, and @Expose includes it when Gson is set to handle exposed fields
 * only. A field stays null when its key is absent from the JSON. toString lists the flags in a
 * different order from their declaration.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaskSettings implements Serializable {

    @SerializedName("isInner")
    @Expose
    private Integer isInner;
    @SerializedName("isMaskEnable")
    @Expose
    private Integer isMaskEnable;
    @SerializedName("isNormal")
    @Expose
    private Integer isNormal;
    @SerializedName("isOuter")
    @Expose
    private Integer isOuter;

    /**
     * May return null when the JSON lacked the key, so unboxing the result to int would throw; the
     * same holds for the other getters.
     */
    public Integer getIsInner() {
        return isInner;
    }

    public Integer getIsMaskEnable() {
        return isMaskEnable;
    }

    public Integer getIsNormal() {
        return isNormal;
    }

    public Integer getIsOuter() {
        return isOuter;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public void setIsMaskEnable(Integer isMaskEnable) {
        this.isMaskEnable = isMaskEnable;
    }

    public void setIsNormal(Integer isNormal) {
        this.isNormal = isNormal;
    }

    public void setIsOuter(Integer isOuter) {
        this.isOuter = isOuter;
    }

    @Override
    public String toString() {
        return "Mask{" +
                "isMaskEnable=" + isMaskEnable +
                ", isNormal=" + isNormal +
                ", isInner=" + isInner +
                ", isOuter=" + isOuter +
                '}';
    }
}
