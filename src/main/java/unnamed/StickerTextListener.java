package unnamed;

/**
 * mode 0 replaces the current sticker's image; any other mode adds a new sticker image.
 */
public final class StickerTextListener implements ImagePickCallback {
    public final int mode;
    public final StickerEditor editor;
    public final StickerSheetDialogFragment listener;

    public StickerTextListener(StickerEditor stickerEditor, StickerSheetDialogFragment stickerSheetDialogFragment, int i) {
        this.mode = i;
        this.editor = stickerEditor;
        this.listener = stickerSheetDialogFragment;
    }

    @Override // unnamed.ImagePickCallback
    public final void onImagePicked(String str) {
        StickerSheetDialogFragment stickerSheetDialogFragment = this.listener;
        StickerEditor stickerEditor = this.editor;
        switch (this.mode) {
            case 0:
                // A null or empty path changes nothing, but the dialog is dismissed either way.
                if (!(str == null || str.isEmpty())) {
                    // actionType is set to 14 before the editor applies the image.
                    stickerEditor.actionType = 14;
                    stickerEditor.currentSticker.getStickerType();
                    stickerEditor.applyStickerImage(stickerEditor.currentSticker.getStickerType(), str);
                }
                stickerSheetDialogFragment.dismissSafely();
                return;
            default:
                if (!(str == null || str.isEmpty())) {
                    stickerEditor.actionType = 14;
                    stickerEditor.addStickerImage(str);
                }
                stickerSheetDialogFragment.dismissSafely();
                return;
        }
    }
}
