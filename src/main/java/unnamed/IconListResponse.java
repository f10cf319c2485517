/*
 * Gson reads the JSON's "icons" array into the list that the getter hands out.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model of obiconspicker_svg_icons.json: the icon picker's icons.
 */
public class IconListResponse implements Serializable {
    /**
     * The initializer gives an empty list when the key is absent, since the default constructor
     * runs before Gson fills fields.
     */
    @SerializedName("icons")
    @Expose
    private ArrayList<IconPickResult> obIconsArrayList = new ArrayList<>();

    public ArrayList<IconPickResult> getObIconsArrayList() {
        return obIconsArrayList;
    }
}
