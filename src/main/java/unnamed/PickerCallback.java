package unnamed;

import java.util.List;

/**
 * Receives the gallery or camera picker's result: a list of PickedImage, or an error.
 */
public interface PickerCallback {
    void onImagesChosen2(List mediaFiles);

    void onError();
}
