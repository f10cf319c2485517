/*
 * Wraps a SourceStream so that, after mark(n), reads, skips and available never go past n bytes,
 * and reset removes that cap. markLimit counts the bytes still allowed, with Integer.MIN_VALUE
 * meaning no cap; clampToLimit trims each request and consume subtracts what the underlying stream
 * actually returned.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE is the no-mark sentinel.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(SourceStream xrVar) {
        super(xrVar);
    }

    @Override
    public int available() throws IOException {
        if (this.markLimit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(this.markLimit, super.available());
    }

    /**
     * Returns -1 once the cap is used up, otherwise the request cut down to the cap; for example,
     * a cap of 4 and a request of 10 gives 4.
     */
    public final long clampToLimit(long j) {
        if (this.markLimit == 0) {
            return -1;
        }
        if (this.markLimit == Integer.MIN_VALUE || j <= ((long) this.markLimit)) {
            return j;
        }
        return (long) this.markLimit;
    }

    public final void consume(long j) {
        // A result of -1 means end of stream, so it is not subtracted.
        if (this.markLimit != Integer.MIN_VALUE && j != -1) {
            this.markLimit = (int) (this.markLimit - j);
        }
    }

    @Override
    public synchronized void mark(int i) {
        super.mark(i);
        this.markLimit = i;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long j) throws IOException {
        long clampToLimit = clampToLimit(j);
        if (clampToLimit == -1) {
            return 0;
        }
        j = super.skip(clampToLimit);
        consume(j);
        return j;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        i2 = (int) clampToLimit(i2);
        if (i2 == -1) {
            return -1;
        }
        i2 = super.read(bArr, i, i2);
        consume(i2);
        return i2;
    }
}
