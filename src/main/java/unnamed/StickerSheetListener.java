package unnamed;

/**
 * The sticker sheet of the editor's Graphics (kind 0) and Shape (kind 1) buttons: the picked image
 * goes onto the current page and the sheet closes.
 */
public final class StickerSheetListener implements ImagePickCallback {
    public final EditorFragment host;
    public final StickerSheetDialogFragment sheet;
    public final int kind;

    public StickerSheetListener(EditorFragment host, StickerSheetDialogFragment sheet, int kind) {
        this.host = host;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onImagePicked(String path) {
        if (path != null && !path.isEmpty() && host.isPagerReady()) {
            ((StickerEditor) host.getCurrentFragment()).addStickerImage(path);
        }
        sheet.dismissSafely();
    }
}
