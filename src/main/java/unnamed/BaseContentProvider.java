/*
 * Abstract ContentProvider base that adds only the constant NO_MATCH, equal to zero.
 */
package unnamed;

import android.content.ContentProvider;

public abstract class BaseContentProvider extends ContentProvider {
    public static final int NO_MATCH = 0;
}
