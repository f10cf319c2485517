/*
 * Base for layouts built with no context and no attributes, both passed as null.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements Layoutable {
    protected BaseLinearLayout() {
        super(null, null);
    }
}
