package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

/**
 * Runnable posted to a view or handler; kind picks the target and the action. Kind 9: the home
 * screen marks the tab with id value as selected in its bottom navigation.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DelayedAction(Object target, int kind) {
        this(target, 0, kind);
    }

    public DelayedAction(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (target instanceof ShareImgActivity) {
            // ShareImgActivity: kinds 0, 1, 3 and 4 make its buttons clickable again after a
            // share, print or rate tap; kind 2 ends the preview load (hides the progress bar).
            ShareImgActivity shareActivity = (ShareImgActivity) target;
            if (kind == 2) {
                if (AppUtils.isContextValid(shareActivity) && shareActivity.binding != null) {
                    shareActivity.binding.progressBar.setVisibility(android.view.View.GONE);
                    shareActivity.loading = false;
                }
            } else {
                shareActivity.clickable = true;
            }
            return;
        }
        switch (kind) {
            case 9: {
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) target;
                BottomNavigationView navigationView = (BottomNavigationView) activity.binding.bottomNavigationView;
                if (navigationView.getMenu().findItem(value) != null) {
                    navigationView.getMenu().findItem(value).setChecked(true);
                }
                break;
            }
            default:
                break;
        }
    }
}
