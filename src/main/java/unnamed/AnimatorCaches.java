/*
 * Creates and holds four fresh containers: an AnimatorDefaults, a SparseArray keyed by int, and
 * two separate AnimatorCache instances for pending changes and pending removals.
 */
package unnamed;

import android.util.SparseArray;

public final class AnimatorCaches {
    public final AnimatorDefaults defaultAnimator;
    public final SparseArray viewTypeCache;
    public final AnimatorCache pendingChanges;
    public final AnimatorCache pendingRemovals;

    public AnimatorCaches() {
        this.pendingRemovals = new AnimatorCache();
        this.viewTypeCache = new SparseArray();
        this.defaultAnimator = new AnimatorDefaults();
        this.pendingChanges = new AnimatorCache();
    }
}
