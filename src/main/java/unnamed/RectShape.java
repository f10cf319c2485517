/*
 * A Shape named "rect" whose four edges and two corner radii are PatternPoint fields, all null
 * until other code sets them.
 */
package unnamed;

public final class RectShape extends Shape {

    public PatternPoint top;
    public PatternPoint right;
    public PatternPoint bottom;
    public PatternPoint left;
    public PatternPoint radiusX;
    public PatternPoint radiusY;

    @Override
    public final String getShapeName() {
        return "rect";
    }

}
