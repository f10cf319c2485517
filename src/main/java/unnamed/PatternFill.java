/*
 * Holds a pattern element's four points, transform matrix, name and fill/stroke flags as plain
 * public fields. getNodeName identifies it as the "pattern" node.
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternFill extends BaseEditorFragment
        implements ReferencedElement {
    public PatternPoint startPoint;
    public PatternPoint midPoint;
    public PatternPoint endPoint;
    public PatternPoint stopPoint;
    public Matrix transform;
    public String patternName;
    public Boolean fillEnabled;
    public Boolean strokeEnabled;

    @Override
    public final String getNodeName() {
        return "pattern";
    }
}
