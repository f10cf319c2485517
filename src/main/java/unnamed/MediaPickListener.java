package unnamed;

import java.util.List;

/**
 * Told the media items picked from the gallery.
 */
public interface MediaPickListener {
    void onMediaPicked(List list);
}
