/*
 * Abstract base for gradient elements. Parsing accepts only SvgStop children and appends them to
 * the children list in the order they arrive. getEntries hands back that same list object, so
 * whatever a caller changes through it changes this element's stops too.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends BaseMedia implements ResultSource {
    public List children = new ArrayList();

    @Override 
    public final List getEntries() {
        return children;
    }

    public Matrix transform;
    public Boolean visible2;

    public String href;

    public GradientUnits units;


    @Override
    public final void parse(AbstractContentModel obj) throws XmlParseException {
        if ((obj instanceof SvgStop)) {
            this.children.add((SvgStop) obj);
            return;
        }
        // Any child other than an SvgStop aborts parsing with an XmlParseException that names the
        // rejected element.
        throw new XmlParseException("Gradient elements cannot contain " + obj + " elements.");
    }
}
