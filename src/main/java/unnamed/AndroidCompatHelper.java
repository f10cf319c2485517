/*
 * Static wrappers around Android platform calls that first appeared in API level 26: configuration
 * color mode, font resources, notification channels, canvas clip-out and audio focus requests.
 * Each method makes one direct call, so callers keep these version-specific APIs out of their own
 * code.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.infographicmaker.R;

public abstract class AndroidCompatHelper {
    public static void setColorMode(Configuration config, int mode) { config.colorMode = mode; }

    public static Typeface loadRobotoRegular(Resources res) { return res.getFont(R.font.roboto_regular); }
    public static Typeface loadRobotoMedium(Resources res) { return res.getFont(R.font.roboto_medium); }

    public static NotificationChannel createFallbackChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the channel id must match the
        // one getFallbackChannel reads back.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created yet.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void clipOutRect(Canvas canvas, RectF rect) { canvas.clipOutRect(rect); }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int gain) { return new AudioFocusRequest.Builder(gain); }
    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest req) { return new AudioFocusRequest.Builder(req); }

    public static void noOp() {}

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }
}
