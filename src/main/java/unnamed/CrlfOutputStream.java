package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds back a trailing \r or \n between writes so a pair split across calls is seen together.
 * flush emits a held lone \r.
 */
public final class CrlfOutputStream extends BufferedOutputStream {

  public boolean pendingCr;
  public boolean pendingLf;
  public int bytesWritten;
  public boolean binaryMode;

  public CrlfOutputStream(OutputStream out) {
    super(out);
  }

  @Override
  public synchronized void flush() throws IOException {
    // If the stream ends with a carriage return, commit it now.
    if (pendingCr && !pendingLf) {
      write('\r');
      // write(int) is not overridden here, so this byte is counted by hand.
      bytesWritten++;
    }
    pendingCr = false;
    pendingLf = false;
    super.flush();
  }

  @Override
  public synchronized void write(byte[] src, int off, int len) throws IOException {
    // The check runs only on the first write longer than 10 bytes. Bytes 0x00 to 0x08 and 0x0B to
    // 0x1F other than \r set binaryMode. Bytes are signed, so any byte 0x80 or above also sets it.
    if (bytesWritten == 0 && len > 10) {
      binaryMode = false;
      for (int i = 0; i < 10; i++) {
        if (src[i] < 0x9 || (src[i] > 0xA && src[i] < 0x20 && src[i] != '\r')) {
          binaryMode = true;
          break;
        }
      }
    }

    // Holding of \r and \n happens only while binaryMode is set.
    if (binaryMode) {
      // Commit whatever \r was pending.
      if (pendingCr) {
        pendingCr = false;
        if (!pendingLf && len == 1 && src[off] == '\n') {
          // If we get a \r\n pair, hold both the \r and the \n until the next write.
          pendingCr = true;
          pendingLf = true;
          return;
        }
        write('\r');
      }
      if (pendingLf) {
        write('\n');
        pendingLf = false;
      }

      // Observe the last byte of the output, in case we're holding back a \r or a \n.
      if (len > 0) {
        byte last = src[off + len - 1];
        if (last == '\r') {
          pendingCr = true;
          // A held byte is left out of both this write and bytesWritten.
          len--;
        } else if (last == '\n') {
          pendingLf = true;
          // The \n could be part of a sequence formed by \r, so look at the previous byte
          // to determine if it should be held.
          len--;
          if (len > 0 && src[off + len - 1] == '\r') {
            pendingCr = true;
            len--;
          }
        }
      }
    }
    super.write(src, off, len);
    bytesWritten += len;
  }
}
