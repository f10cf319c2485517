/*
 * Sums the widths of text segments measured by TextLayout at its text style's size.
 */
package unnamed;

public final class TextWidthMeasurer extends ViewUtils2{
    public final TextLayout parser;
    public float measuredWidth;


    public TextWidthMeasurer(TextLayout textLayout) {
        parser = textLayout;
        measuredWidth = 0;
    }

    @Override
    public final void measureSegment(String text )
    {
        // The width keeps accumulating across calls and is never reset here.
        measuredWidth += TextLayout.measureWidth(parser, text, parser.textStyle.size);
    }
}
