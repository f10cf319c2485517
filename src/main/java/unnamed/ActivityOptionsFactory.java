/*
 * Supplies a static shortcut to ActivityOptions.makeBasic(), which gives options with no
 * transition settings of their own.
 */
package unnamed;

import android.app.ActivityOptions;

/**
 * Builds basic activity options.
 */
public abstract class ActivityOptionsFactory {

    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }

}
