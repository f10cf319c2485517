/*
 * Static one-line wrappers around newer Android calls: reading a caption service number from a
 * MediaFormat, setting or clearing a NotificationManager delegate, and clearing a paint's blend
 * mode.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Paint;
import android.media.MediaFormat;
import android.text.TextPaint;

public abstract class PlatformCompat {
	public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
		// Returns -1 when the format has no caption-service-number key.
		return mediaFormat.getInteger("caption-service-number", -1);
	}

	public static void enableGmsDelegate(NotificationManager notificationManager) {
		notificationManager.setNotificationDelegate("com.google.android.gms");
	}

	public static void clearBlendMode(Paint paint) {
		// A null blend mode clears any blend mode set on the paint.
		paint.setBlendMode(null);
	}

	public static void clearTextBlendMode(TextPaint textPaint) {
		textPaint.setBlendMode(null);
	}

	public static void clearDelegate(NotificationManager notificationManager) {
		notificationManager.setNotificationDelegate(null);
	}
}
