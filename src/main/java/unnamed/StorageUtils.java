/*
 * Returns the Context's external media directories, one per storage volume.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {
    public static File[] getMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
