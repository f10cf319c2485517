/*
 * Posted to a Handler to keep a TextControlFragment's value in step. One pass syncs the seek bar,
 * while the repeating kind keeps stepping through the fragment's shared handler and
 * repeatRunnable.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Kind 0 copies TextStyleDefaults.scaleX into the bar, truncated to int. Any other kind steps the
 * value and reposts itself after repeatDelay ms, reusing one handler and runnable.
 */
public final class ProgressTicker2 implements Runnable {

    public final int kind;

    public final TextControlFragment owner;

    public ProgressTicker2(TextControlFragment obj, int style) {
        this.kind = style;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProgressBar progressBar = this.owner.seekBar;
                if (progressBar != null) {
                    progressBar.setProgress((int) TextStyleDefaults.scaleX);
                }
                return;
            default:
                TextControlFragment fragment = this.owner;
                int i = fragment.direction;
                // direction equal to stepValue steps down and 0 steps up; any other value reposts
                // without stepping.
                if (i == fragment.stepValue) {
                    fragment.stepDown();
                } else if (i == 0) {
                    fragment.stepUp();
                }
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                Handler handler = fragment.handler;
                if (fragment.repeatRunnable == null) {
                    // repeatRunnable is created once and reused, so every repost goes through the
                    // same instance and one removeCallbacks call on it stops the loop.
                    fragment.repeatRunnable = new ProgressTicker2(fragment, 1);
                }
                // The runnable is reposted after repeatDelay milliseconds, whether or not a step
                // was taken.
                handler.postDelayed(fragment.repeatRunnable, fragment.repeatDelay);
                return;
        }
    }
}
