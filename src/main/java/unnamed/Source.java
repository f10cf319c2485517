package unnamed;

import java.io.Closeable;

/**
 * Pull-style byte input read into a Buffer2 up to byteCount per call. It is Closeable, so callers
 * close it when done.
 */
public interface Source extends Closeable {
  long read(Buffer2 sink, long byteCount);

  Timeout timeout();
}
