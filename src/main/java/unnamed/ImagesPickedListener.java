package unnamed;

import java.util.List;

/**
 * Told the images a picker returned, or that the pick was reset.
 */
public interface ImagesPickedListener {
    void onImagesPicked(List images);

    void onReset();
}
