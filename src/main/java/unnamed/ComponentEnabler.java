/*
 * Turns an app component on or off at runtime through PackageManager and logs the outcome through
 * PageTransformer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentEnabler {

    static {
        PageTransformer.createTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class clazz, boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, clazz.getName());
            // Both branches set an explicit state rather than the manifest default; DONT_KILL_APP
            // keeps the running process alive, and any exception is logged instead of thrown.
            int flag = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            packageManager.setComponentEnabledSetting(componentName, flag, PackageManager.DONT_KILL_APP);

            PageTransformer.get().logSuccess();
        } catch (Exception e) {
            PageTransformer.get().logError(e);
        }
    }
}
