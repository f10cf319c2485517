/*
 * Opens a connection for a DownloadTask that resumes at a byte offset, setting timeouts, a Range
 * header and a User-Agent, and keeps it in connection for getResponseCode2.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public final class FileDownloadConnection implements Cloneable {
    public URLConnection connection;

    public FileDownloadConnection() {
    }

    public final void connect(DownloadTask downloadRequest) throws IOException {

        URL url = new URL(downloadRequest.baseDir);
        connection = url.openConnection();

        connection.setReadTimeout(downloadRequest.progress);
        connection.setConnectTimeout(downloadRequest.attempts);

        Locale defaultLocale = Locale.ENGLISH;

        // For bytesTotal 1024 the header is "bytes=1024-", asking for everything from that offset
        // on.
        String range = "bytes=" + downloadRequest.bytesTotal + "-";
        connection.addRequestProperty("Range", range);

        String userAgent;
        URLConnection urlConnection = connection;
        if (downloadRequest.savePath != null) {
            userAgent = downloadRequest.savePath;
        } else {
            // Falls back to the shared config value, which is set to the default once under the
            // class lock, and then stores it on the task.
            userAgent = (String) DownloadConfig.instance.userAgent;
            if (userAgent == null) {
                synchronized (DownloadConfig.class) {
                    userAgent = (String) DownloadConfig.instance.userAgent;
                    if (userAgent == null) {
                        userAgent = "PRDownloader";
                        DownloadConfig.instance.userAgent = userAgent;
                    }
                }
            }
            downloadRequest.savePath = userAgent;
        }

        urlConnection.addRequestProperty("User-Agent", userAgent);
        connection.connect();
    }

    /**
     * Yields 0 for non-HTTP connections and before connect has run, because instanceof is false
     * for null.
     */
    public final int getResponseCode2() throws IOException {
        return connection instanceof HttpURLConnection ?
                ((HttpURLConnection) connection).getResponseCode() : 0;
    }

    /**
     * Returns a fresh instance with no connection instead of copying this one.
     */
    @Override
    public final Object clone() {
        return new FileDownloadConnection();
    }
}
