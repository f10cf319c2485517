package unnamed;

import android.view.View;

/**
 * Taps on My Art's empty view (kind 0) and its "add image" row (kind 1): both open the image
 * picker (after the storage permission check). A second tap within 500 ms is ignored (isLoading,
 * cleared by the fragment's refreshTask).
 */
public final class MyArtAddImageClickListener implements View.OnClickListener {
    public final MyArtImageFragment fragment;
    public final int kind;

    public MyArtAddImageClickListener(MyArtImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MyArtImageFragment fragment = this.fragment;
        if (fragment.isLoading) {
            return;
        }
        fragment.isLoading = true;
        if (fragment.refreshTask != null) {
            view.postDelayed(fragment.refreshTask, 500L);
        }
        MyArtImageFragment.requestStoragePermission(fragment);
    }
}
