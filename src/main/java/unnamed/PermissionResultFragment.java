package unnamed;

/**
 * A font picker screen that waits on a permission request: loading is shown until the result
 * comes back.
 */
public class PermissionResultFragment extends BaseFragment {
    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            showProgressBar();
        } else {
            hideProgressBar();
        }
    }
}
