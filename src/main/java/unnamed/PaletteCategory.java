package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one group of colour palettes in Infographic_color_palette.json: its name and
 * its palettes.
 */
public class PaletteCategory implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("palettes")
    @Expose
    private List<TemplateItem> palettes;

    public String getName() {
        return name;
    }

    public List<TemplateItem> getPalettes() {
        return palettes;
    }
}
