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

    /** Kind 30: a sub-panel's back arrow; its parent panel (target) goes back one step. */
    public DelayedAction(Object target) {
        this(target, 0, 30);
    }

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
            case 24:
            case 26: {
                // The glow radius (1 to 5) of a sticker's fill pattern is shown on its bar at 0, 25,
                // 50, 75 or 100: kind 24 on the fill sheet's bar, kind 26 on the size page's bar.
                com.jaygoo.widget.RangeSeekBar bar = kind == 24 ? ((StickerFillOptionsFragment) target).patternSeekBar : ((PatternSizeFragment2) target).seekBar;
                if (bar != null) {
                    bar.setProgress(Math.max(0, value - 1) * 25);
                }
                break;
            }
            case 30: {
                androidx.fragment.app.Fragment parent = (androidx.fragment.app.Fragment) target;
                if (parent.isAdded()) {
                    parent.getChildFragmentManager().popBackStack();
                }
                break;
            }
            default:
                break;
        }
    }
}
