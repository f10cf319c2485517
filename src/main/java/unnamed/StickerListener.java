/*
 * Callbacks a page canvas fires: one group takes the StickerItem that was added, deleted, tapped
 * or transformed, another takes the CustomImageView that was clicked, dragged or touched, and two
 * switch zoom and the toolbar.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Told what happens to the stickers and image views of a page canvas.
 */
public interface StickerListener {
    void onStickerAdded(StickerItem sticker);

    void onStickerDeleted(StickerItem sticker);

    void onStickerTapped(StickerItem sticker);

    void onStickerDoubleTapped(StickerItem sticker);

    void onStickerMoved(StickerItem sticker);

    void onStickerRotated(StickerItem sticker);

    void onStickerResized(StickerItem sticker);

    /**
     * Only the sticker is passed; which state changed is not.
     */
    void onStickerStateChanged(StickerItem sticker);

    void onItemSelected(int position);

    void setZoomEnabled(boolean enabled);

    void onImageClicked(CustomImageView view);

    void onImageSelectedById(int index, CustomImageView image);

    void onImageDragged(CustomImageView view);

    void onImageTouched(CustomImageView view);

    void setToolbarVisible(boolean visible);
}
