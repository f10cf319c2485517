package unnamed;

import android.graphics.Bitmap;

/**
 * Background work of the editor's filter preview load: the preview drawn through the filter at
 * selectedFilter, at full strength.
 */
public final class FilterLoadCallback {
    public final EditorFragment fragment;

    public FilterLoadCallback(EditorFragment fragment) {
        this.fragment = fragment;
    }

    public Bitmap load() {
        EditorFragment editor = fragment;
        Bitmap preview = editor.previewBitmap;
        if (preview == null || preview.isRecycled() || editor.exportOptions == null || editor.selectedFilter >= editor.customFilters.size()) {
            return null;
        }
        FilterCatalog.FilterItem item = (FilterCatalog.FilterItem) editor.customFilters.get(editor.selectedFilter);
        return editor.exportOptions.applyFilter(item, preview, 100);
    }
}
