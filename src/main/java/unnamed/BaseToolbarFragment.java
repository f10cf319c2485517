package unnamed;

import com.ui.activity.BaseFragmentActivity;

/**
 * Base of the fragments that BaseFragmentActivity hosts: sets or hides the host's toolbar.
 */
public class BaseToolbarFragment extends BaseFragment {

    public void setToolbarTitle(int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    public void setToolbarTitle(String title) {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).setToolbarTitle(title);
        }
    }

    public void hideToolbar() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).hideToolbar();
        }
    }
}
