package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Holds the application context for code that has none at hand.
 */
public final class AppContextHolder {
    private static AppContextHolder instance;
    public Context context;

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public Context getSavedContext() {
        return context;
    }

    /**
     * The application's label, empty before the context is set.
     */
    public String getAppName() {
        if (context == null) {
            return "";
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The installed version's name, empty when it can't be read.
     */
    public String getVersionName() {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's country code, from the SIM or network when known, else from the locale.
     */
    public String getCountryCode() {
        if (context != null) {
            android.telephony.TelephonyManager telephony =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                String sim = telephony.getSimCountryIso();
                if (sim != null && sim.length() == 2) {
                    return sim.toUpperCase(Locale.US);
                }
                String network = telephony.getNetworkCountryIso();
                if (network != null && network.length() == 2) {
                    return network.toUpperCase(Locale.US);
                }
            }
        }
        return Locale.getDefault().getCountry();
    }
}
