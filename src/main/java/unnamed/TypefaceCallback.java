/*
 * Receives one font-load result in a single call: fallback flag, message, error code, font name
 * and typeface.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {

    void onFontLoaded(
            boolean isFallback,
            String message,
            int errorCode,
            String fontName,
            Typeface typeface
    );
}
