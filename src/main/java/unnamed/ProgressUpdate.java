package unnamed;

/**
 * Bytes a DownloadTask has written so far, of its total.
 */
public final class ProgressUpdate {
    public final long currentBytes;
    public final long totalBytes;

    public ProgressUpdate(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
