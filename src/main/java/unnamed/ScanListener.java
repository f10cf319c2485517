package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

/**
 * End of a media scan; kind 6 is ShareImgActivity's copy into the gallery. Only noted.
 */
public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
