/*
 * Abstract ConstraintLayout base that also implements LayoutCallbacks; subclasses get a layout
 * built with a null context and null attributes.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutCallbacks {
    public static final int DEFAULT_VALUE = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
