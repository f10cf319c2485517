package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of picker icons: all of them, or those a search matched.
 */
public class IconsPickerResult implements Serializable {
    private ArrayList<IconItem> iconArrayList = new ArrayList<>();

    public ArrayList<IconItem> getIconArrayList() {
        return iconArrayList;
    }
}
