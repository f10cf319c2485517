/*
 * Turns a content URI into an adaptive-bitmap Icon using the platform factory method.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveIconHelper {

  public static Icon adaptiveIconFromUri(Uri uri) {
    return Icon.createWithAdaptiveBitmapContentUri(uri);
  }

}
