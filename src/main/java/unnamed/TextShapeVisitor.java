/*
 * Walks the text runs of a TextLayout and gathers either their glyph outlines into a caller's Path
 * (mode 0) or their bounds into its own RectF (mode 1). processText adds each visible run at the
 * current pen position, then advances penX by the run's measured width, so runs line up left to
 * right on one baseline. shouldProcess filters elements first: mode 0 drops TextNode elements, and
 * mode 1 adds the bounds of their referenced path and then drops them.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextShapeVisitor extends ViewUtils2 {
    public final TextLayout textContext;
    public float penX;
    public final float baseline;
    // a Path collecting text outlines (mode 0) or a RectF collecting text bounds (mode 1)
    public final Object accumulator;
    public final int mode;

    public TextShapeVisitor(TextLayout context, float penX, float baseline, Path outerPath) {
        mode = 0;
        textContext = context;
        accumulator = outerPath;
        this.penX = penX;
        this.baseline = baseline;
    }

    public TextShapeVisitor(TextLayout context, float penX, float baseline) {
        mode = 1;
        textContext = context;
        accumulator = new RectF();
        this.penX = penX;
        this.baseline = baseline;
    }

    @Override
    public void processText(String string) {
        switch (mode) {
            case 0:
                if (textContext.isVisible()) {
                    Path path = new Path();
                    textContext.state.paint.getTextPath(string, 0, string.length(), penX, baseline, path);
                    ((Path) accumulator).addPath(path);
                }
                // The pen advances even for invisible runs, so hidden text still takes up space
                // before the runs after it.
                penX += TextLayout.measureText(textContext, string, textContext.state.paint);
                break;
            default:
                if (textContext.isVisible()) {
                    Rect bounds = new Rect();
                    textContext.state.paint.getTextBounds(string, 0, string.length(), bounds);
                    RectF boundsF = new RectF(bounds);
                    // getTextBounds measures from an origin on the baseline, so the box is moved
                    // to the pen position before the union. The empty starting RectF is replaced
                    // by the first non-empty box.
                    boundsF.offset(penX, baseline);
                    ((RectF) accumulator).union(boundsF);
                }
                penX += TextLayout.measureText(textContext, string, textContext.state.paint);
                break;
        }
    }

    @Override
    public boolean shouldProcess(TextContentElement element) {
        switch (mode) {
            case 0:
                return !(element instanceof TextNode);
            default:
                if (element instanceof TextNode) {
                    TextNode textNode = (TextNode) element;
                    // The href is resolved through the element's controller, the result is cast to
                    // PathReference, and the bounds are taken after any transform is applied.
                    BaseMedia referenced = element.parentController.resolveReference(textNode.href);
                    if (referenced != null) {
                        PathReference pathRef = (PathReference) referenced;
                        Path path = new PathBuilder(pathRef.pathData).path;
                        if (pathRef.transform != null) {
                            path.transform(pathRef.transform);
                        }
                        RectF pathBounds = new RectF();
                        path.computeBounds(pathBounds, true);
                        ((RectF) accumulator).union(pathBounds);
                    }
                    // Returning false stops the TextNode from also being handled as plain text
                    // once its path bounds are added.
                    return false;
                }
                return true;
        }
    }
}
