package unnamed;

/**
 * What the sticker canvas reports to its page: selection, drawing, moves, zooms and removal of
 * stickers.
 */
public interface StickerLifecycleListener {
    void onStickerSelected(StickerItem sticker);

    void onStickerDrawn(StickerItem sticker);

    void onStickerOpen(StickerItem sticker);

    void onStickerDeselected(StickerItem sticker);

    void onIndexChanged(int index);

    void onStickerChanged(StickerItem sticker);

    void setZoomLocked(boolean locked);

    void onStickerUpdated(StickerItem sticker);

    /** A double tap on the sticker (a text's words open in the text dialog). */
    void onStickerTextChanged(StickerItem sticker);

    void onStickerRemoved(StickerItem sticker);

    void onPanelVisibilityChanged(boolean visible);

    void onStickerPreview(StickerItem sticker);
}
