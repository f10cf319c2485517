/*
 * Gradient element that reports the title "radialGradient" and carries six public PatternPoint
 * fields.
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {

    public PatternPoint r;
    public PatternPoint centerX;
    public PatternPoint startColor;
    public PatternPoint endColor;
    public PatternPoint centerY;
    public PatternPoint focus;

    @Override
    public final String getTitle() {
        return "radialGradient";
    }
}
