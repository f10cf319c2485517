package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * A runnable with two modes picked by kind. Kind 0 sets the owner's seek bar from
 * TextStyleDefaults.skewX, offset by 360. Any other kind is a repeating tick. It moves the bar
 * according to the owner's direction, then posts the owner's shared repeat runnable after
 * repeatDelay, so each tick schedules the next one.
 */
public final class ProgressTicker implements Runnable {
   public final int kind;
   public final TextCurveControlFragment owner;

   public ProgressTicker(final TextCurveControlFragment textCurveControlFragment, final int kind) {
      this.kind = kind;
      this.owner = textCurveControlFragment;
   }

   @Override
   public final void run() {
      TextCurveControlFragment owner = this.owner;
      switch (this.kind) {
         case 0: {
            owner.getClass();
            ProgressBar seekBar = owner.seekBar;
            if (seekBar != null) {
               // Shifting by 360 maps a skew of -360 to progress 0. For example, a skew of 45.7
               // gives 405.7, which the cast truncates to 405.
               seekBar.setProgress((int)(TextStyleDefaults.skewX + 360.0F));
            }
            break;
         }
         default: {
            int direction = owner.direction;
            // If direction equals step, the owner steps the progress. If direction is 0,
            // blurOffset is set to 1 and progress drops by one, stopping at 0. Any other direction
            // only reschedules.
            if (direction == owner.step) {
               owner.stepProgress();
            } else if (direction == 0) {
               TextStyleDefaults.blurOffset = 1;
               ProgressBar seekBar = owner.seekBar;
               if (seekBar != null && seekBar.getProgress() != 0) {
                  ProgressBar bar = owner.seekBar;
                  bar.setProgress(bar.getProgress() - 1);
               }
            }

            if (owner.handler == null) {
               owner.handler = new Handler();
            }

            Handler handler = owner.handler;
            // The handler and the repeat runnable are created once and then reused, so every later
            // tick posts the same kind-1 instance.
            if (owner.repeatRunnable == null) {
               owner.repeatRunnable = new ProgressTicker(owner, 1);
            }

            handler.postDelayed(owner.repeatRunnable, (long)owner.repeatDelay);
         }
      }

   }
}
