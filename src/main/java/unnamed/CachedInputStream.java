/*
 * Serves reads at the inherited position from a MemoryCache, pulling bytes from inputStream into
 * the cache only when a read starts past the cached length. close empties the cache and resets its
 * length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CachedInputStream extends EB {
  public InputStream inputStream;
  public MemoryCache buffer;

  @Override
  public int read() throws IOException {
    bitOffset = 0;

    if (position >= buffer.length) {
      // Bytes needed to make position readable: position 10 with 8 bytes cached gives 10 − 8 + 1 =
      // 3, loading indices 8 to 10.
      int len = (int) (position - buffer.length + 1);
      int readLen = buffer.loadFromStream(inputStream, len);
      if (readLen < len) {
        return -1;
      }
    }

    int b = buffer.readByte(position);
    if (b >= 0) {
      position++;
    }
    return b;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    bitOffset = 0;

    if (position >= buffer.length) {
      long readLen = position - buffer.length + len;
      buffer.loadFromStream(inputStream, (int) readLen);
    }

    int readCount = buffer.readBytes(position, b, off, len);
    if (readCount > 0) {
      position += readCount;
    }
    return readCount;
  }

  @Override
  public void close() throws IOException {
    ensureNotClosed();
    closed = true;
    buffer.chunks.clear();
    buffer.length = 0L;
  }
}
