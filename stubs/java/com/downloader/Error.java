// Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader, not on Maven Central).
package com.downloader;

/**
 * Server and connection flags for a failed download.
 */
public final class Error {
    private boolean isServerError;
    private boolean isConnectionError;

    public boolean isServerError() {
        return isServerError;
    }

    public void setServerError(boolean serverError) {
        isServerError = serverError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public void setConnectionError(boolean connectionError) {
        isConnectionError = connectionError;
    }
}
