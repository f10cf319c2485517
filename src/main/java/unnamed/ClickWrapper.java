package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Counts taps on a page thumbnail. The first tap waits one double-tap interval, then
 * DispatchRunnable kind 12 acts: one tap opens the page, two open and check it.
 */
public final class ClickWrapper implements View.OnClickListener {
    public final ItemHolder holder;
    public int clickCount;

    public ClickWrapper(ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        clickCount++;
        if (clickCount == 1) {
            view.postDelayed(new DispatchRunnable(12, this, null), ViewConfiguration.getDoubleTapTimeout());
        }
    }
}
