package unnamed;

import java.io.InputStream;

/**
 * InputStream over a Rope's segments. The position is bytesBefore plus segmentPos, where
 * bytesBefore is the total size of the segments already passed.
 */
public final class RopeInputStream extends InputStream {
    public final Rope rope;
    public int bytesBefore;
    public SegmentIterator segmentIterator;
    public int markIndex;
    public BufferSegment currentSegment;
    public int segmentSize;
    public int segmentPos;

    public RopeInputStream(Rope rope) {
        this.rope = rope;
        this.segmentIterator = new SegmentIterator(this.rope);
        // Assumes the rope yields at least one segment.
        currentSegment = segmentIterator.next();
        segmentSize = currentSegment.size();
        segmentPos = 0;
        bytesBefore = 0;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * Changes read/write position to match the mark index of this stream.
     */
    @Override
    public synchronized void reset() {
        // reset rewinds to the start and then skips markIndex bytes. markIndex is 0 until mark
        // runs, so reset without mark returns to the start.
        segmentIterator = new SegmentIterator(rope);
        currentSegment = segmentIterator.next();
        segmentSize = currentSegment.size();
        segmentPos = 0;
        bytesBefore = 0;
        readSegments(null, 0, markIndex);
    }

    /**
     * Marks current position in stream to provide support for {@link #reset()}
     * {@code readLimit} does not have any effect for this implementation.
     */
    @Override
    public void mark(int readLimit) {
        markIndex = bytesBefore + segmentPos;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) throw new NullPointerException();
        if (offset < 0 || count < 0 || count > buffer.length - offset)
            throw new IndexOutOfBoundsException();

        return readSegments(buffer, offset, count);
    }

    @Override
    public int read() {
        // Steps past an exhausted segment first, so a position at a segment's end reads the next
        // segment's first byte.
        advanceSegment();
        if (currentSegment == null)
            return -1;
        // The mask maps bytes into 0..255, so a byte value of -1 is not mistaken for end of
        // stream.
        return 0xFF & currentSegment.byteAt(segmentPos++);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Returns the number of bytes of the rope not yet read.
     */
    @Override
    public int available() {
        return rope.size() - (bytesBefore + segmentPos);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation may skip fewer bytes than requested.
     */
    @Override
    public long skip(long count) {
        if (count < 0)
            throw new IndexOutOfBoundsException();
        // Counts above Integer.MAX_VALUE are capped to it.
        return Math.max(0, readSegments(null, 0, (int) (count > Integer.MAX_VALUE ? Integer.MAX_VALUE : count)));
    }

    /**
     * Advances segment and position if current segment is at end.
     */
    public void advanceSegment() {
        // Advances only once the current segment is fully read. An empty segment is passed over on
        // the following call.
        if (currentSegment != null && segmentPos == segmentSize) {
            bytesBefore += segmentSize;
            segmentPos = 0;
            if (segmentIterator.hasNext()) {
                currentSegment = segmentIterator.next();
                segmentSize = currentSegment.size();
            } else {
                // Null when we're at the end of rope
                currentSegment = null;
                segmentSize = 0;
            }
        }
    }

    public int readSegments(byte[] buffer, int offset, int count) {
        int remaining = count;
        int cursor = offset;

        // A null buffer means skip: the position advances and nothing is copied. skip and reset
        // both use this.
        while (remaining > 0) {
            advanceSegment();
            if (currentSegment != null) {
                // Example: in a 10-byte segment at position 7 with 5 bytes wanted, 3 are read now
                // and the rest come from the next segment.
                int readLen = Math.min(segmentSize - segmentPos, remaining);
                if (null != buffer) {
                    currentSegment.copyTo(buffer, segmentPos, cursor, readLen);
                    cursor += readLen;
                }
                segmentPos += readLen;
                remaining -= readLen;
            } else if (remaining == count) {
                // We were not able to copy anything since current segment is null, return EOF
                return -1;
            } else {
                break;
            }
        }
        // Returns a short count when the rope ends partway. It returns -1 only when count is
        // positive and nothing was read; a count of 0 returns 0.
        return count - remaining;
    }
}
