package unnamed;

/**
 * Callback of one DownloadTask: onCleanup when the download is complete, onResponse when it fails.
 */
public interface DownloadListener {

    void onCleanup();

    void onResponse(ResponseData response);
}
