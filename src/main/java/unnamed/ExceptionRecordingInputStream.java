/*
 * Wraps another InputStream and forwards every call to it. When a read or skip throws an
 * IOException, the exception is stored in lastException and then rethrown. stream must be assigned
 * before any call, because nothing checks it for null. A caller that keeps the wrapper can
 * therefore see afterwards whether reading failed, even if the exception was caught somewhere in
 * between.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * Only the read and skip overloads set this field. Failures from available, close, mark and
     * reset pass through unrecorded, and no method in this class clears the field.
     */
    public IOException lastException;
    public InputStream stream;

    static {
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque(0);
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
