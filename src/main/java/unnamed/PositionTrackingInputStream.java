/*
 * A byte reader over a PushbackInputStream whose position equals the bytes read minus the bytes
 * pushed back. Reads add what they consume and the unread methods subtract it. peek reads one byte
 * and pushes it back without moving position. For example, from position 10, readBytes(4) moves to
 * 14, and unreadBytes(4, buf) returns to 10.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackInputStream;

/** Wraps a pushback stream and keeps track of the total number of bytes read. */
public final class PositionTrackingInputStream implements StreamReader {
    public final PushbackInputStream input;
    public int position;

    public PositionTrackingInputStream(ListBackedInputStream stream) {
        // Caps how many bytes can be held for unread at once. Pushing back more than this throws
        // IOException.
        int PUSHBACK_BUFFER_SIZE = 32767;
        this.input = new PushbackInputStream(stream, PUSHBACK_BUFFER_SIZE);
        this.position = 0;
    }

    @Override
    public final byte[] readBytes(int byteCount) throws IOException {
        byte[] buffer = new byte[byteCount];
        int totalRead = 0;
        // Loops until byteCount bytes are filled. A read that returns 0 or -1 throws EOFException,
        // so readBytes(0) also throws.
        do {
            int bytesRead = this.input.read(buffer, totalRead, byteCount - totalRead);
            if (bytesRead > 0) {
                this.position += bytesRead;
            } else {
                bytesRead = -1;
            }
            if (bytesRead >= 0) {
                totalRead += bytesRead;
            } else {
                throw new EOFException();
            }
        } while (totalRead < byteCount);
        return buffer;
    }

    @Override
    public final boolean isEndOfStream() throws IOException {
        return this.peek() == -1;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long getPosition() {
        return (long) this.position;
    }

    @Override
    public final void unreadBytes(int count, byte[] source) throws IOException {
        this.input.unread(source, 0, count);
        this.position -= count;
    }

    @Override
    public final int peek() throws IOException {
        PushbackInputStream stream = this.input;
        int read = stream.read();
        if (read != -1) {
            stream.unread(read);
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        int result = this.input.read();
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    @Override
    public final void unread(int byte_) throws IOException {
        this.input.unread(byte_);
        this.position--;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // A result of 0 is reported as -1, the same as end of stream, and leaves position
        // unchanged.
        int bytesRead = this.input.read(buffer);
        if (bytesRead > 0) {
            this.position += bytesRead;
        } else {
            bytesRead = -1;
        }

        return bytesRead;
    }

    @Override
    public final void unread(byte[] data) throws IOException {
        this.input.unread(data);
        this.position -= data.length;
    }
}
