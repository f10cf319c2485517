package unnamed;

import android.graphics.Bitmap;

/**
 * Main-thread end of the editor's filter preview load (kind 0): the filtered preview is kept as
 * the filter's thumbnail and the next filter's load starts.
 */
public final class FilterReadyCallback {
    public final EditorFragment fragment;
    public final int kind;

    public FilterReadyCallback(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onReady(Object result) {
        EditorFragment editor = fragment;
        editor.filterThumbnail = (Bitmap) result;
        editor.selectedFilter++;
        editor.loadBackgroundFilter();
    }
}
