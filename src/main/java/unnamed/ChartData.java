/*
 * Abstract text element holding untyped chart lists: colors, values, items, labels.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChartData extends TextContentElement {
    public ArrayList colors;
    public ArrayList values;
    public ArrayList items;
    public ArrayList labels;
}
