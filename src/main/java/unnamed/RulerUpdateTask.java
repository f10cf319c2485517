package unnamed;

import android.os.Handler;

import com.ui.view.rulerpicker.RulerValuePicker;

/**
 * Kind 0 sets the ruler picker from TextStyleDefaults.shadowDx through pickerToZoom. Any other
 * kind is a repeating tick. It decrements zoom when pressDirection equals zoomInDirection,
 * increments zoom when pressDirection is 0, and then posts the owner's shared repeat runnable
 * after repeatDelay.
 */
public final class RulerUpdateTask implements Runnable {
   public final int kind;
   public final ZoomControlFragment owner;

   public RulerUpdateTask(final ZoomControlFragment zoomControlFragment, final int kind) {
      this.kind = kind;
      this.owner = zoomControlFragment;
   }

   @Override
   public final void run() {
      ZoomControlFragment owner = this.owner;
      switch(this.kind) {
      case 0:
         RulerValuePicker rulerPicker = owner.rulerPicker;
         if (rulerPicker != null) {
            // shadowDx is truncated before conversion, so 2.7 is passed to pickerToZoom as 2.
            rulerPicker.setPickerValue(ZoomControlFragment.pickerToZoom((int)TextStyleDefaults.shadowDx));
         }
         break;
      default:
         int pressDirection = owner.pressDirection;
         int zoomInDirection = owner.zoomInDirection;
         // The equality test comes first. If zoomInDirection is itself 0, a press direction of 0
         // therefore decrements rather than increments.
         if (pressDirection == zoomInDirection) {
            owner.decrementZoom();
         } else if (pressDirection == 0) {
            owner.incrementZoom();
         }

         if (owner.handler == null) {
            owner.handler = new Handler();
         }

         Handler handler = owner.handler;
         // The handler and the repeat runnable are created on first use and reused, so later ticks
         // post the same kind-1 instance.
         if (owner.repeatRunnable == null) {
            owner.repeatRunnable = new RulerUpdateTask(owner, 1);
         }

         handler.postDelayed(owner.repeatRunnable, (long)owner.repeatDelay);
      }

   }
}
