/*
 * Checks the static installed flag, then passes the APK source directory and the data directory
 * from ApplicationInfo to MultiDexInstaller.install.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Application base class that installs MultiDex when the base context is attached.
 */
public abstract class MultiDexApplicationBase extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!MultiDexInstaller.installed) {
            ApplicationInfo info;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException ignored) {
                    info = null;
                }
                if (info != null) {
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                // Any other failure, including one thrown by install, becomes a RuntimeException
                // that carries only the original message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }
}
