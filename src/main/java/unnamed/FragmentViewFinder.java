/*
 * Finds views by delegation. The parent finder is asked first whenever it reports a view;
 * otherwise the lookup falls back to the fragment field's onFindViewById. hasView is true when
 * either source reports a view.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {

    public final androidx.fragment.app.g fragment;
    public final ViewFinder parentFinder;

    public FragmentViewFinder(androidx.fragment.app.g fragment, ViewFinder parent) {
        this.fragment = fragment;
        this.parentFinder = parent;
    }

    @Override
    public View findViewById(int id) {
        return parentFinder.hasView() ? parentFinder.findViewById(id) :
                fragment.onFindViewById(id);
    }

    @Override
    public boolean hasView() {
        return parentFinder.hasView() || fragment.onHasView();
    }
}
