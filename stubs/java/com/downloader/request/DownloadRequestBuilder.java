// Stand-in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader, not on Maven Central).
package com.downloader.request;

public final class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * This keeps only the url, folder and file name. PRDownloader's builder also takes headers,
     * timeouts, a priority and a tag.
     */
    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
