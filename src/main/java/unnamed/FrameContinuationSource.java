/*
 * Reads the payload of an HTTP/2 header block that runs across CONTINUATION frames, as a Source
 * over a shared BufferedSource. The fields carry the current frame's header from one call to the
 * next. left counts the payload bytes not yet read, and when it reaches zero, read parses the next
 * frame header before it returns data. close does nothing, so the underlying source stays open.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class FrameContinuationSource implements Source {
    public final BufferedSource source;

    public int length;
    public byte flags;
    public int streamId;
    public int left;
    public short padding;

    public FrameContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // Loops so that zero-length frames are passed over. The padding of the finished frame is
        // skipped first, and once flag bit 4 (END_HEADERS) is set, read returns -1.
        while (this.left == 0) {
            this.source.skip(this.padding);
            this.padding = 0;
            if ((this.flags & (byte) 4) != 0) {
                return -1;
            }
            int previousStreamId = this.streamId;
            int readMedium = Http2Reader.readMedium(this.source);
            this.left = readMedium;
            this.length = readMedium;
            byte type = (byte) (this.source.readByte() & 255);
            this.flags = (byte) (this.source.readByte() & 255);
            Logger logger = Http2Reader.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(Http2Util.frameLog(true, this.streamId, this.length, type, this.flags));
            }
            // The mask clears the reserved top bit of the 32-bit stream id.
            this.streamId = this.source.readInt() & Integer.MAX_VALUE;
            if (type != 9) {
                // format always throws
                Http2Util.format("%s != TYPE_CONTINUATION", Byte.valueOf(type));
                throw null;
            }
            if (this.streamId != previousStreamId) {
                Http2Util.format("TYPE_CONTINUATION streamId changed");
                throw null;
            }
        }
        // Each read stays inside the current frame: with left at 10 and byteCount at 100, at most
        // 10 bytes are copied.
        long read = this.source.read(sink, Math.min(byteCount, this.left));
        if (read == -1) {
            return -1;
        }
        this.left = (int) (this.left - read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() {
    }
}
