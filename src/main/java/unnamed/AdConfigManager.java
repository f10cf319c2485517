package unnamed;

import android.content.Context;

/**
 * Held by screens that show ads next to their lists (size sheet, background list, sticker search):
 * made with the screen's context in onCreate and dropped with it.
 */
public final class AdConfigManager {
    public Context context;

    public AdConfigManager(Context context) {
        this.context = context;
    }
}
