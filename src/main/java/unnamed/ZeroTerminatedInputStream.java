/*
 * Input stream that reads through a two-byte lookahead held in first and second, and ends when
 * both bytes are zero while atStart is true. read returns the older lookahead byte and pulls in
 * one new byte, so the terminating pair itself is never returned. signalEnd runs once, when the
 * end is first seen. If the underlying stream ends before the terminator, EOFException is thrown.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ZeroTerminatedInputStream extends WrappedInputStream {
    public int first;
    public int second;
    public boolean endReached = false;
    public boolean atStart = true;

    /**
     * Fills the lookahead; if fewer than two bytes are available, EOFException is thrown.
     */
    public ZeroTerminatedInputStream(InputStream inputStream, int size) throws IOException {
        super(inputStream, size);
        this.first = inputStream.read();
        this.second = inputStream.read();
        if (this.second < 0) {
            throw new EOFException();
        }
        checkEnd();

    }

    public final boolean checkEnd() {
        if (!this.endReached && this.atStart && this.first == 0 && this.second == 0) {
            this.endReached = true;
            signalEnd();
        }
        return this.endReached;
    }

    @Override
    public final int read() throws IOException {
        int front;
        // Underlying bytes 41 42 0 0 yield 41, then 42, then -1, with both zeros consumed.
        if (checkEnd()) {
            return -1;
        }
        int read = this.input.read();
        if (read < 0) {
            throw new EOFException();
        }
        front = this.first;
        this.first = this.second;
        this.second = read;
        return front;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // While atStart is true, or when fewer than three bytes are requested, the superclass read
        // is used. Otherwise the two held bytes are written first, followed by up to i2 minus 2
        // bytes read directly, and two single reads then refill the lookahead; for i2 = 10, at
        // most 10 bytes are returned.
        if (this.atStart || i2 < 3) {
            return super.read(bArr, i, i2);
        }
        if (this.endReached) {
            return -1;
        }
        InputStream head = this.input;
        int i3 = head.read(bArr, i + 2, i2 - 2);
        if (i3 < 0) {
            throw new EOFException();
        }
        bArr[i] = (byte) this.first;
        bArr[i + 1] = (byte) this.second;
        this.first = head.read();
        this.second = head.read();
        if (this.second < 0) {
            throw new EOFException();
        }
        return i3 + 2;
    }

}
