/*
 * StyledItem that also carries a drawable, its bounds and a scale factor.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class StyledDrawableItem extends StyledItem {

    public Drawable drawable;
    public Rect bounds;
    public float scale;
}
