package unnamed;

/**
 * A preset gradient of ColorDialog: its colours as ints.
 */
public final class ColorItem {
    private final int[] colorList;

    public ColorItem(int[] colorList) {
        this.colorList = colorList;
    }

    public int[] getColorList() {
        return colorList;
    }
}
