package unnamed;

import android.os.Handler;

/**
 * Kind 0 sets the line-space bar from TextStyleDefaults.rotationY. Any other kind steps the bar in
 * the held direction and reposts itself after repeatDelay ms, reusing one handler and runnable.
 */
public final class TextControlTask implements Runnable {
    public final int kind;
    public final LineSpacingFragment owner;

    public TextControlTask(LineSpacingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        LineSpacingFragment fragment = owner;
        switch (kind) {
            case 0:
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress((int) LineSpacingFragment.progressToValue(TextStyleDefaults.rotationY));
                }
                return;
            default:
                // direction 0 is the left button, step the right one.
                if (fragment.direction == fragment.step) {
                    fragment.incrementProgress();
                } else if (fragment.direction == 0) {
                    fragment.decrementProgress();
                }
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                if (fragment.repeatRunnable == null) {
                    fragment.repeatRunnable = new TextControlTask(fragment, 1);
                }
                fragment.handler.postDelayed(fragment.repeatRunnable, fragment.repeatDelay);
        }
    }
}
