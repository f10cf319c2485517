package unnamed;

import android.os.Handler;

// Runs one deferred action on the target object, chosen by kind.
public final class TooltipShowTask implements Runnable {
    public final int kind;
    public final Object target;

    public TooltipShowTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The held rotation button: one more step in the pressed direction, then again after
            // repeatDelay until the button is let go.
            case 4:
                TextRotationFragment fragment = (TextRotationFragment) target;
                if (fragment.pressedDirection == fragment.clockWiseDirection) {
                    fragment.rotateClockWise();
                } else if (fragment.pressedDirection == 0) {
                    fragment.rotateAntiClockWise();
                }
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                fragment.handler.postDelayed(this, fragment.repeatDelay);
                return;
            default:
        }
    }
}
