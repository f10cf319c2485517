/*
 * Header parser that reports every image type as UNKNOWN and reads only the EXIF Orientation tag.
 * Buffer input is wrapped in a ByteBufferStream and takes the same path as stream input.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageTypeParser {

  private static final int UNKNOWN = -1;

  @Override
  public ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
    return ImageHeaderParser$ImageType.UNKNOWN;
  }

  @Override
  public int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool)
      throws IOException {
    AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
    return getOrientationFromStream(
        new ByteBufferStream(byteBuffer), arrayPool);
  }

  @Override
  public ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) {
    return ImageHeaderParser$ImageType.UNKNOWN;
  }

  @Override
  public int getOrientationFromStream(InputStream inputStream, ArrayPool arrayPool)
      throws IOException {

    final ExifReader
        exifInterface = new ExifReader(inputStream);

    ExifTag exifOrientationTag = exifInterface.getTag("Orientation");
    // The default of 1 covers both a missing tag and a value that fails to parse.
    int exifOrientation = 1;
    if (exifOrientationTag != null) {
      try {
        // The tag value is decoded with the byte order the reader detected.
        exifOrientation = exifOrientationTag.getIntValue(exifInterface.byteOrder);
      } catch (NumberFormatException ex) {
        // Keep the default orientation.
      }
    }

    // A stored 6 returns 6, while a stored 0 maps to UNKNOWN (-1).
    return exifOrientation != 0 ? exifOrientation : UNKNOWN;
  }
}
