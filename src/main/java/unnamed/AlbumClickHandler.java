package unnamed;

import android.os.Bundle;

/**
 * A tap on an album of the gallery's list: the picker's grid reloads that album (loader 1), the
 * album name shows its title and the list closes.
 */
public final class AlbumClickHandler {
    public final ImageLoaderHelper albumLoader;
    public final int kind;
    public final MultiCallback callback;
    public final boolean multiSelect;

    public AlbumClickHandler(ImageLoaderHelper albumLoader, int kind, MultiCallback callback, boolean multiSelect) {
        this.albumLoader = albumLoader;
        this.kind = kind;
        this.callback = callback;
        this.multiSelect = multiSelect;
    }

    public void onAlbumClick(AlbumConstants album) {
        PhotoPickerFragment fragment = (PhotoPickerFragment) callback.target;
        ImageLoaderCallbacks imageLoader = fragment.albumLoader;
        if (imageLoader == null || imageLoader.loaderManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGS_ALBUM", album);
        imageLoader.loaderManager.restartLoader(1, bundle, imageLoader);
        if (fragment.albumNameView != null) {
            fragment.albumNameView.setText(album.displayName);
        }
        fragment.toggleAlbumList(false);
    }
}
