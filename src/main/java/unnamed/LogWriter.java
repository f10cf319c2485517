/*
 * Collects written characters in a StringBuilder line buffer and empties it at each newline, flush
 * or close.
 */
package unnamed;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer;

    public LogWriter() {
        this.buffer = new StringBuilder(128);
    }


    @Override
    public final void close() {
        flushLine();
    }

    public final void flushLine() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] cArray, int n, int n2) {
        // Writes n2 characters starting at index n. A newline ends the current line and is never
        // stored, so writing a, newline, b leaves only b buffered.
        for (int i = 0; i < n2; i += 1) {
            final char c = cArray[n + i];
            if (c == '\n') {
                this.flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
