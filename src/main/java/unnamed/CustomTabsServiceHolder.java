/*
 * Pairs a custom tabs service binder with its component name; both are final and fixed at
 * construction.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceHolder {
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsServiceHolder(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
