package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Told what happens to the image views of a canvas, and when its screen is refreshed or
 * dismissed. Every method has an empty default, so a listener overrides only the events it needs.
 */
public interface ImageEventListener {
    default void onImageSelected(int index, CustomImageView view) {
    }

    default void onImageClicked(CustomImageView view) {
    }

    default void onImageReleased(CustomImageView view) {
    }

    default void onImageRemoved(CustomImageView view) {
    }

    default void onRefresh() {
    }

    default void onDismissed() {
    }
}
