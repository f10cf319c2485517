/*
 * Static pass-throughs to ViewConfiguration's scaled maximum and minimum fling velocities, looked
 * up per input device, motion axis and input source.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingVelocityCompat {
    public static int getMaximumFlingVelocity(ViewConfiguration configuration, int deviceId, int axis, int source) {
        return configuration.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }

    public static int getMinimumFlingVelocity(ViewConfiguration configuration, int deviceId, int axis, int source) {
        return configuration.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }
}
