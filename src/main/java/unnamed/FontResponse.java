/*
 * Gson model of the font catalog JSON: the top-level "data" object holds a "font_family" array,
 * mapped to a list of FontFamily, and both classes are Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The font picker's catalog list: the bundled default JSON, the stored copy and the server's answer.
 */
public class FontResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private FontData data;

    public FontData getData() {
        return data;
    }

    public void setData(FontData data) {
        this.data = data;
    }

    public static class FontData implements Serializable {
        /**
         * If the JSON has no such array, the list stays null, and FontUtils.getFontFamilyCount
         * would then fail on size().
         */
        @SerializedName("font_family")
        @Expose
        private ArrayList<FontFamily> fontFamily;

        public ArrayList<FontFamily> getFontFamily() {
            return fontFamily;
        }

        public void setFontFamily(ArrayList<FontFamily> fontFamily) {
            this.fontFamily = fontFamily;
        }
    }
}
