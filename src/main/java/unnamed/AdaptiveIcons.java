/*
 * Static helpers over the platform adaptive-icon APIs. One builds an AdaptiveIconDrawable from
 * background and foreground layers, and the other builds an Icon from an adaptive bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class AdaptiveIcons {
   public static Drawable makeAdaptiveDrawable(Drawable background, Drawable foreground) {
      return new AdaptiveIconDrawable(background, foreground);
   }

   public static Icon createAdaptiveIcon(Bitmap drawable) {
      return Icon.createWithAdaptiveBitmap(drawable);
   }
}
