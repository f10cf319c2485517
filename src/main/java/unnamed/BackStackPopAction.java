/*
 * Runs one pop request against the held manager. For a negative popId it first calls P(-1, 0) on
 * the child manager of the fragment in x, and returns false if that call returns true. Otherwise
 * it returns Q's result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class BackStackPopAction implements BackStackAction {

    public final androidx.fragment.app.r fragmentManager;
    public final int popId;
    public final int flags;

    public BackStackPopAction(androidx.fragment.app.r fragmentManager, int popId) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
        // Every instance passes flags 1 to Q, because the constructor has no flags parameter.
        this.flags = 1;
    }

    @Override
    public final boolean popBackStackState(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.r fm = fragmentManager;
        Fragment primaryNav = fm.x;
        if (primaryNav != null && popId < 0 && primaryNav.getChildFragmentManager().P(-1, 0)) {
            return false;
        }
        return fm.Q(records, isRecordPop, popId, flags);
    }
}
