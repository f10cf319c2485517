package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

/**
 * End of the media scan after SaveImageTask wrote a PNG (kind 0) or a JPEG (kind 1). Only noted.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
