package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The asset custom_ratio.json: the preset sizes of the new-design sheet.
 */
public class RatioConfig implements Serializable {
    @Expose
    @SerializedName("custom_ratio")
    private ArrayList<RatioItem> customRatio;

    public ArrayList<RatioItem> getCustomRatio() {
        return customRatio;
    }
}
