package unnamed;

import android.os.Trace;

/**
 * Trace section around the font picker's start-up: checkpoint opens a section, complete closes the
 * sections opened since the last complete.
 */
public final class StartupTrace {
    private static int open;

    private StartupTrace() {
    }

    public static synchronized void checkpoint() {
        Trace.beginSection("StartupTrace");
        open++;
    }

    public static synchronized void complete() {
        while (open > 0) {
            Trace.endSection();
            open--;
        }
    }
}
