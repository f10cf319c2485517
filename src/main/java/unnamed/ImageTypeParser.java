/*
 * Contract for reading an image's type and its orientation, each from either a ByteBuffer or an
 * InputStream; the orientation methods also receive a Glide ArrayPool, and every method may throw
 * IOException.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;
    ImageHeaderParser.ImageType getTypeFromStream(InputStream is) throws IOException;
    int getOrientationFromBuffer(ByteBuffer data, ArrayPool byteArrayPool) throws IOException;
    int getOrientationFromStream(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
