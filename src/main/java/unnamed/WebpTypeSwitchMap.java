/*
 * Maps each Glide ImageHeaderParser.ImageType ordinal to a small case number so that code can
 * switch on an int: WEBP gives 1, WEBP_A gives 2, ANIMATED_WEBP gives 3, and every other type
 * keeps the array default of 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

// Switch indices for the WebP image types
public abstract class WebpTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each entry is set in its own try block, so a constant absent from the loaded enum throws
        // NoSuchFieldError for that entry alone and leaves its slot at 0.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
