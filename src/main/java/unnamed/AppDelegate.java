/*
 * Holds process-wide state that every delegate shares: a weak list of live delegates guarded by
 * its own lock, cached locale lists, and a lazily read flag from the locales meta-data service.
 * Subclasses supply the window, content and lifecycle operations declared abstract here. The
 * static helpers read that flag from the package manager once and prune the delegate list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppLocalesMetadataHolderService;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegate {

    public static final int defaultNightMode = -100;
    /**
     * Null means the meta-data has not been read yet; readAutoStoreLocales fills it in.
     */
    public static Boolean autoStoreLocalesFlag = null;
    public static LocaleList2 requestedLocales = null;
    public static LocaleList2 storedLocales = null;
    public static boolean localesChecked = false;
    public static final WeakList activeDelegates = new WeakList(0);
    public static final Object pendingLock = new Object();
    public static final Object activeDelegatesLock = new Object();
    public static final ConfigHolder delegateRegistry =
            new ConfigHolder(new Scheduler2(1));

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract boolean requestFeature(int i);

    public abstract void setContentView(View view);

    public abstract void setDefaultNightMode(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract ActionModeCallback startActionMode(ActionModeListener actionModeCallback);

    public abstract void onInstall();

    public abstract void onStart();

    public abstract void onStop();

    /**
     * After a successful read the result is cached in autoStoreLocalesFlag, so later calls skip
     * the package-manager lookup; if the service is not declared, the flag becomes false instead
     * of the exception propagating.
     */
    public static boolean readAutoStoreLocales(Context context) {
        if (autoStoreLocalesFlag == null) {
            try {
                // 0x80 asks for the service's meta-data
                ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(new ComponentName(context, AppLocalesMetadataHolderService.class), ServiceFlags.getFlags() | 0x80);
                Bundle bundle = serviceInfo.metaData;
                if (bundle != null) {
                    autoStoreLocalesFlag = Boolean.valueOf(bundle.getBoolean("autoStoreLocales"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocalesFlag = Boolean.FALSE;
            }

        }
        return autoStoreLocalesFlag;
    }

    /**
     * Walks the list under activeDelegatesLock and removes entries that point at this delegate by
     * identity, plus any whose referent has already been collected, so one call also clears stale
     * slots.
     */
    public static void unregisterDelegate(AppDelegate delegate) {
        synchronized (activeDelegatesLock) {
            Iterator it = activeDelegates.iterator();
            while (it.hasNext()) {
                Object obj = ((WeakReference) it.next()).get();
                if (obj == delegate || obj == null) {
                    it.remove();
                }
            }
        }
    }
}
