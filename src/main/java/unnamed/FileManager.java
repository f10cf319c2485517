package unnamed;

import android.content.Context;

/**
 * App storage: the root folder under which the libraries keep their files.
 */
public final class FileManager {
    public final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    public String getRootPath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
