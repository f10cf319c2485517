package unnamed;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * End of one font file's download on the font picker's download screen (kind 25): the file at
 * folder/fileName counts as done, or as failed, in the screen's batch.
 */
public final class FontDownloadListener implements OnDownloadListener {
    public final FontFragment fragment;
    public final String folder;
    public final String fileName;
    public final int kind;

    /**
     * The boolean is not stored.
     */
    public FontDownloadListener(FontFragment fragment, String folder, String fileName, int kind, boolean z) {
        this.fragment = fragment;
        this.folder = folder;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        fragment.downloadedFonts.add(FileUtils.normalizePath(folder + "/" + fileName));
        fragment.updateProgress(100);
        fragment.onFontDownloaded(true);
    }

    @Override
    public void onError(Error error) {
        fragment.onFontDownloaded(false);
    }
}
