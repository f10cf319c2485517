package unnamed;

/**
 * A panel of the infographic menu (MenuFragment) that rebuilds its view when the sticker changes.
 */
public class ReloadFragment extends BaseFragment {

    /** Detaches and re-attaches this panel so its view is made again from the current sticker. */
    public void reload() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }
}
