package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ui.activity.NEWBusinessCardMainActivity;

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
