// Stand-in for Crashlytics' internal CommonUtils (not served here): root detection by build tags and su binaries.
package com.google.firebase.crashlytics.internal.common;

import android.os.Build;

import java.io.File;

public final class CommonUtils {
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"
    };

    private CommonUtils() {
    }

    public static boolean isEmulator() {
        return Build.PRODUCT != null && (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator"))
                || Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"));
    }

    public static boolean isRooted() {
        boolean emulator = isEmulator();
        String tags = Build.TAGS;
        if (!emulator && tags != null && tags.contains("test-keys")) {
            return true;
        }
        // The library checks only Superuser.apk and /system/xbin/su; here the first listed path
        // that exists decides, and on an emulator only the .apk counts.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return !emulator || path.endsWith(".apk");
            }
        }
        return false;
    }
}
