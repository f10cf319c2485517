package unnamed;

import android.graphics.Typeface;

/**
 * A font bundled in assets/fonts as the font tab lists it: its asset path and loaded typeface.
 */
public final class BundledFont {
    public Typeface typeface;
    public String path;
}
