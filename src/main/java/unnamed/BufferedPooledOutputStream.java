package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that writes into a buffer obtained from an {@link ArrayPool} until the
 * buffer is full and then writes the buffer to the wrapped {@link OutputStream}.
 */
public final class BufferedPooledOutputStream extends OutputStream {
  public final ArrayPool pool;
  public final OutputStream out;

  public byte[] buf;
  public int count;

  public BufferedPooledOutputStream(FileOutputStream out, ArrayPool byteArrayPool) {
    this.out = out;
    this.pool = byteArrayPool;
    // A 64 KiB (65536-byte) buffer is borrowed from the pool here and handed back in close.
    buf = (byte[]) byteArrayPool.get(65536, byte[].class);
  }

  @SuppressWarnings("PMD.ThrowExceptionFromFinallyBlock")
  @Override
  public void close() throws IOException {
    // Flushing inside try makes the wrapped stream close even if the flush throws. The buffer goes
    // back to the pool only when both succeed.
    try {
      flush();
    } finally {
      out.close();
    }
    if (buf != null) {
      pool.put(buf);
      // Nulling buf keeps the same array from being put into the pool twice.
      buf = null;
    }
  }

  @Override
  public void flush() throws IOException {
    // At this point, {@code buf[0:count-1]} is the written data but not flushed.
    if (count > 0) {
      out.write(buf, 0, count);
      count = 0;
    }
    out.flush();
  }

  @Override
  public void write(int oneByte) throws IOException {
    // After each write:
    // Invariant 1: {@code buf[0:count-1]} is the written data but not flushed.
    // Invariant 2: {@code count != buf.length}.
    buf[count++] = (byte) oneByte;
    // The buffer is written out as soon as it is full.
    if (count == buf.length) {
      if (count > 0) {
        out.write(buf, 0, count);
        count = 0;
      }
    }
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    write(buffer, 0, buffer.length);
  }

  @Override
  public void write(byte[] bytes, int offset, int length) throws IOException {
    int written = 0;
    do {
      int remaining = length - written;
      int curOffset = offset + written;
      // With nothing buffered, a write at least as long as the buffer skips copying. For example,
      // a 100000-byte write with count 0 goes straight to out.
      if (count == 0 && remaining >= buf.length) {
        // There is no remaining unflushed data, so the bytes are written directly.
        out.write(bytes, curOffset, remaining);
        return;
      }

      // Example: with count 60000 and 10000 bytes remaining, 5536 bytes fill the buffer, which is
      // written out. The next pass copies the other 4464.
      int toWrite = Math.min(remaining, buf.length - count);
      System.arraycopy(bytes, curOffset, buf, count, toWrite);
      count += toWrite;
      written += toWrite;

      if (count == buf.length && count > 0) {
        out.write(buf, 0, count);
        count = 0;
      }
    } while (written < length);
  }
}
