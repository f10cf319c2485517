/*
 * A RequestSink with two modes, set by the constructor used. Kind 0 wraps a child sink: each
 * write, flush and close runs between enter and exit on an AsyncTimeout, and an IOException caught
 * once exit() reports that the timeout fired is turned into a timeout exception. Kind 1 copies
 * Buffer2 segments straight into an OutputStream, checks the Timeout before each segment, and
 * hands drained segments to AppLog.recycle. The sink and target fields swap roles between the
 * modes: for kind 0, target is the timeout and sink is the child; for kind 1, sink is the timeout
 * and target is the stream. Checked exceptions pass out unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements RequestSink {

    public final int kind;
    public final Object sink;
    public final Object target;

    public TimeoutSink(SinkTimeout timeout, TimeoutSink sink){
        this.kind = 0;
        this.target = timeout;
        this.sink = sink;
    }

    public TimeoutSink(Timeout timeout, OutputStream out){
        this.kind = 1;
        this.sink = timeout;
        this.target = out;
    }

    @Override
    public final void close() {
        try {
            switch (kind){
                case 0:{
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    // The timer starts before the child is called, so a close that blocks is
                    // covered by the timeout.
                    asyncTimeout.enter();
                    try {
                        try {
                            // lets the IOException catch compile; the sink methods declare no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            RequestSink child = (RequestSink) this.sink;
                            child.close();
                        } catch (IOException e) {
                            // exit() reports whether the timeout fired. If it did, the IOException
                            // is wrapped as a timeout exception; otherwise the original is
                            // rethrown.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any throwable ends the timed section with exit(false) before it
                        // propagates.
                        asyncTimeout.exit(false);
                        throw e;
                    }
                    // exit(true) is reached only after the child returned normally.
                    asyncTimeout.exit(true);
                    break;
                }
                default:{
                    OutputStream out = (OutputStream) target;
                    out.close();
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (kind){
                case 0:{
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    asyncTimeout.enter();
                    try {
                        try {
                            // lets the IOException catch compile; the sink methods declare no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            RequestSink child = (RequestSink) this.sink;
                            child.flush();
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit(false);
                        throw e;
                    }
                    asyncTimeout.exit(true);
                    break;
                }
                default:{
                    OutputStream out = (OutputStream) target;
                    out.flush();
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout getSink() {
        // Each mode returns its own timeout: the AsyncTimeout for kind 0, the plain Timeout for
        // kind 1.
        switch (kind){
            case 0:
                return (AsyncTimeout) target;
            default:
                return (Timeout) sink;
        }
    }

    @Override
    public final void write2(Buffer2 source, long byteCount) {
        try {
            switch (kind){
                case 0: {
                    // byteCount is checked against source.size before anything is written.
                    BufferUtil.checkOffsetAndCount(source.size, 0L, byteCount);
                    long remaining = byteCount;
                    while (true) {
                        long toWrite = 0L;
                        if (remaining <= 0L) {
                            return;
                        }

                        Segment head = source.head;
                        while (true) {
                            // gather whole segments up to 64 KiB or the remaining count
                            if (toWrite < 65536L) {
                                // For example, with segments of 40000 and 40000 bytes and 100000
                                // remaining, the sum goes 40000 then 80000. At 80000 it is past
                                // 65536, so 80000 is written. With 1000 remaining and an 8192-byte
                                // head, the count is capped to 1000.
                                toWrite += (long) (head.limit - head.pos);
                                if (toWrite < remaining) {
                                    head = head.next;
                                    continue;
                                }
                                toWrite = remaining;
                            }

                            AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                            asyncTimeout.enter();
                            try {
                                try {
                                    // lets the IOException catch compile; the sink methods declare no checked exceptions
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    RequestSink sink = (RequestSink) this.sink;
                                    sink.write2(source, toWrite);
                                } catch (IOException e) {
                                    throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                asyncTimeout.exit(false);
                                throw e;
                            }
                            // The outer loop leaves only through the return at zero, so control
                            // never falls into the stream branch.
                            remaining -= toWrite;
                            asyncTimeout.exit(true);
                            break;
                        }
                    }
                }
                default:{
                    BufferUtil.checkOffsetAndCount(source.size, 0L, byteCount);
                    long remaining = byteCount;
                    while (remaining > 0) {
                        Timeout timeout = (Timeout) sink;
                        // The timeout is checked once per segment, before that segment is copied.
                        timeout.throwIfReached();
                        Segment head = source.head;
                        // At most the head's readable bytes are copied. For example, 10000
                        // remaining with 8192 in the head copies 8192 now and 1808 from the next
                        // segment on the following pass.
                        int toCopy = (int) Math.min(remaining, (long) (head.limit - head.pos));

                        OutputStream out = (OutputStream) target;
                        out.write(head.data, head.pos, toCopy);

                        remaining -= (long) toCopy;

                        head.pos += toCopy;
                        source.size -= (long) toCopy;
                        // A drained head is unlinked, its successor becomes the new head, and the
                        // drained segment goes to AppLog.recycle.
                        if (head.pos == head.limit) {
                            Segment next = head.pop();
                            source.head = next;
                            AppLog.recycle(head);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        switch (kind){
            case 0:{
                return "AsyncTimeout.sink(" + sink + ')';
            }
            default:{
                return "sink(" + target + ')';
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
