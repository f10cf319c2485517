/*
 * Gradient element titled linearGradient, with four PatternPoint fields that start null.
 */
package unnamed;

public final class LinearGradientElement extends GradientElement {
    public PatternPoint x1;
    public PatternPoint x2;
    public PatternPoint y1;
    public PatternPoint y2;

    @Override // unnamed.GradientElement
    public final String getTitle() {
        return "linearGradient";
    }
}
