// Stand-in for PRDownloader's Progress (com.mindorks.android:prdownloader, not on Maven Central).
package com.downloader;

/**
 * Bytes downloaded so far, out of total.
 */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
