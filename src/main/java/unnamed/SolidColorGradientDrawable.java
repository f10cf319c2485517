/*
 * GradientDrawable subclass whose setColor(int) override only forwards to the superclass.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class SolidColorGradientDrawable extends GradientDrawable {
    @Override
    public final void setColor(int solidColor) {
        super.setColor(solidColor);
    }
}
