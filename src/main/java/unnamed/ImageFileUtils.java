package unnamed;

import android.graphics.BitmapFactory;

/**
 * Size of an image file, read from its header without decoding the pixels.
 */
public final class ImageFileUtils {
    private ImageFileUtils() {
    }

    /** Width in pixels of the image at path, or -1 when it can't be read. */
    public static int getImageWidth(String path) {
        return readBounds(path).outWidth;
    }

    /** Height in pixels of the image at path, or -1 when it can't be read. */
    public static int getImageHeight(String path) {
        return readBounds(path).outHeight;
    }

    private static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
