/*
 * Holds a platform AccessibilityNodeInfo.CollectionInfo as a plain Object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

final class CollectionInfoWrapper {
    public final Object info;

    public CollectionInfoWrapper(Object obj) {
        this.info = obj;
    }

    /**
     * Forwards i as row count, i2 as column count, z as hierarchical and i3 as selection mode.
     */
    public static CollectionInfoWrapper obtain(int i, int i2, int i3, boolean z) {
        return new CollectionInfoWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }
}
