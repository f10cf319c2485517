package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers of the in-house ad module.
 */
public final class AppCompatDrawableLoader {
    private AppCompatDrawableLoader() {
    }

    /**
     * Opens an ad's link in the app that handles it (the store for a market link). Throws
     * ActivityNotFoundException when no app can, which the callers turn into a message.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
