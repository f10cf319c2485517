/*
 * Runnable for a RatingDialog whose mode, set at construction, picks one of two jobs: mode 0
 * builds a confetti system and hands it to the dialog's confetti view, and any other mode steps
 * the dialog's view pager. The paging mode updates the dialog's currentPage, reschedules itself on
 * the dialog's handler, and hands over to resetRunnable once pageLimit is reached.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class AutoScrollTask implements Runnable {

    public final int mode;
    public final RatingDialog host;

    public AutoScrollTask(RatingDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        RatingDialog it = host;
        switch (mode) {
            case 0: {
                // Confetti animation settings
                it.konfettiView.a.clear();
                Intrinsics.checkNotNull(TimeUnit.SECONDS, "timeUnit");
                ConfettiConfig factoryConfig = new ConfettiConfig();
                // 600000 seconds converted to milliseconds gives 600,000,000 ms of emitting time.
                factoryConfig.emittingTime = TimeUnit.MILLISECONDS.convert(600000L, TimeUnit.SECONDS);
                // One piece per 150 ms on average, about 6.7 per second.
                factoryConfig.amountPerMs = 1.0F / 150;
                MultiCallback factory = new MultiCallback(factoryConfig);
                factory.setColors(it.confettiColors);
                factory.markDirty();
                factory.setFilters(ConfettiColors.DEFAULT);
                factory.reset();
                factory.resetRotation();
                factory.setDefaults();
                factory.setTimeMillis(700L);
                factory.setEffects(ConfettiEmitter.EFFECTS);
                // Both points sit 50 units above the view and run from 50 units left of it to 50
                // units past its right edge, so the pieces span the full width.
                AbsolutePoint point1 = new AbsolutePoint(-50.0F, -50.0F);
                AbsolutePoint point2 = new AbsolutePoint(it.konfettiView.getWidth() + 50.0F, -50.0F);
                MultiRipplePath path = new MultiRipplePath(point1, point2);
                factory.setListener(path);
                Object result = factory.target;
                ConfettiSystem system = (ConfettiSystem) result;
                it.konfettiView.a(system);
                return;
            }

            default: {
                if (it.handler == null) return;
                PageAdapter adapter = it.viewPager.getAdapter();
                int offset = it.currentPage;
                int limit = it.pageLimit;
                Handler handler = it.handler;
                // Once the limit is reached, the reset runnable is posted and this task returns
                // without posting itself again.
                if (offset >= limit) {
                    Runnable reset = it.resetRunnable;
                    handler.post(reset);
                    it.viewPager.v(0, false);
                    return;
                }
                if (adapter != null) {
                    int nextIndex = it.viewPager.getCurrentItem() + 1;
                    it.currentPage = nextIndex;
                    int code = RatingDialog.RC_REVIEW;
                }
                int targetIndex = it.currentPage;
                it.viewPager.v(targetIndex, true);
                int nextIndex = it.currentPage;
                int limitIndex = it.viewPager.getAdapter().getCount();
                // Example: with 4 pages and the pager on page 1, currentPage becomes 2 and the
                // next step waits 1500 ms; from page 2 it becomes 3, the last index, and the next
                // run is posted at once.
                if (nextIndex == limitIndex - 1) handler.post(this);
                else handler.postDelayed(this, 1500L);
            }
        }
    }
}
