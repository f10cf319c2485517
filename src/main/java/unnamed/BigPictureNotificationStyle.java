/*
 * Applies a big-picture layout to the platform Notification.Builder held in appState.primary,
 * using appState.host as the Context for icon conversion. On API 31 and later the picture is
 * passed as an Icon; earlier versions take a Bitmap drawn from the icon. An optional large icon,
 * the summary text and the API 31 options are applied after that.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureNotificationStyle extends NotificationStyle {
    public IconCompat icon;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void applyStyle(AppStateManager appState) {
        Notification.BigPictureStyle bigPictureStyleBigContentTitle = new Notification.BigPictureStyle((Notification.Builder) appState.primary).setBigContentTitle(this.bigContentTitle);
        IconCompat iconCompat = this.icon;
        boolean useLargeIcon = this.showLargeIcon;
        Context context = (Context) appState.host;
        if (iconCompat != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureHelper.setBigPicture(bigPictureStyleBigContentTitle, IconHelper.toIcon(iconCompat, context));
            } else if (iconCompat.f() == 1) {
                Bitmap bitmap = null;
                int i = this.icon.a;
                if (i == -1) {
                    Object obj = this.icon.b;
                    if (obj instanceof Bitmap) {
                        bitmap = (Bitmap) obj;
                    }
                } else if (i == 1) {
                    bitmap = (Bitmap) this.icon.b;
                } else if (i == 5) {
                    bitmap = IconCompat.b((Bitmap) this.icon.b, true);
                } else {
                    // Any other icon type ends the style application with an
                    // IllegalStateException.
                    throw new IllegalStateException("called getBitmap() on " + this.icon);
                }
                bigPictureStyleBigContentTitle = bigPictureStyleBigContentTitle.bigPicture(bitmap);
            }
        }
        // When showLargeIcon is set but largeIcon is null, the big large icon is cleared with a
        // null bitmap instead of being left alone.
        if (useLargeIcon) {
            IconCompat iconCompat2 = this.largeIcon;
            if (iconCompat2 == null) {
                bigPictureStyleBigContentTitle.bigLargeIcon((Bitmap) null);
            } else {
                LargeIconHelper.setBigLargeIcon(bigPictureStyleBigContentTitle, IconHelper.toIcon(iconCompat2, context));
            }
        }
        if (this.summaryTextSet) {
            bigPictureStyleBigContentTitle.setSummaryText(this.summaryText);
        }
        // On API 31 and later the picture is not shown in the collapsed view, and no content
        // description is given.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureHelper.showWhenCollapsed(bigPictureStyleBigContentTitle, false);
            BigPictureHelper.setContentDescription(bigPictureStyleBigContentTitle, null);
        }
    }

    @Override
    public final String getStyleName() {
        return "WM";
    }
}
