package unnamed;

/**
 * Debug trace points of the in-house ads module; release builds log nothing.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log() {
    }
}
