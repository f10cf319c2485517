package unnamed;

/**
 * Builder of one file download: the remote url, the folder to save into and the file name.
 */
public final class SupportUtils {
    public final String url;
    public final String dirPath;
    public final String fileName;

    private SupportUtils(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static SupportUtils download(String url, String dirPath, String fileName) {
        return new SupportUtils(url, dirPath, fileName);
    }

    public com.downloader.request.DownloadRequest build() {
        return new com.downloader.request.DownloadRequestBuilder(url, dirPath, fileName).build();
    }
}
