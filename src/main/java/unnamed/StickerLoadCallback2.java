/*
 * Takes a URL and adds it to the StickerEditor's sticker view, and every mode first dismisses the
 * loading dialog. Modes 0 and 1 behave the same: a non-empty URL is added as a sticker image with
 * request type 6, and a null or empty one is ignored. Any other mode marks the sticker as changed
 * and loads the URL at immediate priority. An .svg URL goes through loadGif with an
 * SvgLoadCallback, and any other URL goes through loadCenterCrop with a StickerLoader, both
 * targeting the editor's sticker view.
 */
package unnamed;

import com.bumptech.glide.Priority;

import com.ui.view.sticker.StickerView;

public final class StickerLoadCallback2 implements ValueListener2 {

    public final int mode;
    public final LoadingIndicator dialog;
    public final StickerEditor editor;

    public StickerLoadCallback2(StickerEditor editor, LoadingIndicator dialog, int i) {
        this.mode = i;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onMessage(String url) {
        StickerEditor editor = this.editor;
        LoadingIndicator dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismissDialog();
                if (url != null && !url.isEmpty()) {
                    editor.imageRequestType = 6;
                    editor.addStickerImage(url);
                }
                return;
            case 1:
                dialog.dismissDialog();
                if (url != null && !url.isEmpty()) {
                    editor.imageRequestType = 6;
                    editor.addStickerImage(url);
                }
                return;
            default:
                dialog.dismissDialog();
                editor.stickerChanged = true;
                StickerView stickerView = editor.stickerView;
                if (url.endsWith(".svg")) {
                    // The selected position is captured when the request starts, and the callback
                    // receives that value.
                    int i = editor.selectedPosition;
                    editor.imageLoader.loadGif(url, new SvgLoadCallback(i, editor, stickerView, url), new ErrorListener(11), Priority.IMMEDIATE);
                } else {
                    // The loader is created on demand only in this branch; the SVG branch uses
                    // editor.imageLoader as it stands.
                    if (editor.imageLoader == null) {
                        editor.imageLoader = new AppStateManager(editor.activity);
                    }
                    AppStateManager appStateManager = editor.imageLoader;
                    if (appStateManager != null) {
                        appStateManager.loadCenterCrop(url, new StickerLoader(1, editor, stickerView, url), new ErrorCallback(21), Priority.IMMEDIATE);
                    }
                }
                return;
        }
    }
}
