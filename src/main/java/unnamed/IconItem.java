package unnamed;

import java.io.Serializable;

/**
 * One icon in the picker's grid: its id (its index in the picker's icon list), the name shown and
 * searched, the name it came with, and the icon value drawn.
 */
public class IconItem implements Serializable {
    private int iconId;
    private String iconName;
    private String originalIconName;
    private String iconValue;

    public IconItem(int iconId, String iconName, String originalIconName, String iconValue) {
        this.iconId = iconId;
        this.iconName = iconName;
        this.originalIconName = originalIconName;
        this.iconValue = iconValue;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public String getOriginalIconName() {
        return originalIconName;
    }

    public String getIconValue() {
        return iconValue;
    }
}
