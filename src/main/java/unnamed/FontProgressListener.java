package unnamed;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Shows a font file's download progress on the font picker's download screen, in percent.
 */
public final class FontProgressListener implements OnProgressListener {
    public final FontFragment fragment;

    public FontProgressListener(FontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Progress progress) {
        // The total is unknown (-1) when the server sends no length; nothing is shown then.
        if (progress.totalBytes > 0) {
            fragment.updateProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
        }
    }
}
