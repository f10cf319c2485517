/*
 * Static helpers that each make one platform call. They choose ImageDecoder's software or hardware
 * allocator, make a BottomAppBar's ambient or spot outline shadow transparent, or create a
 * TracingConfig builder.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class CompatHelpers {

    /** Set software allocator */
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /** Set hardware allocator */
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /** Type check helper */
    public static void checkSource(Object source) {
        // The cast alone acts as the check: anything other than an ImageDecoder.Source throws
        // ClassCastException.
        ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
    }

    public static void clearAmbientShadowColor(BottomAppBar bar) {
        bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    /** Clear spot shadow color */
    public static void clearSpotShadowColor(BottomAppBar bar) {
        bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    /** Create tracing builder */
    public static void createTracingConfig(){
        new TracingConfig.Builder();
    }

}
