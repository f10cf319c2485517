package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the font list request: the fonts of a sub-category, each with its file's address.
 */
public class FontListResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private FontData data;

    public FontData getData() {
        return data;
    }

    public static class FontData implements Serializable {
        @SerializedName("font_list")
        @Expose
        private ArrayList<FontItem> fontList;

        public ArrayList<FontItem> getFontList() {
            return fontList;
        }
    }
}
