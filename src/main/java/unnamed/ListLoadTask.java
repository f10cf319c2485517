package unnamed;

import java.util.List;

/**
 * The font files found for the font picker, with the callback whose target (the
 * FontPickerController) gets them on the UI thread (TaskRunner kind 18).
 */
public final class ListLoadTask {
    public final MultiCallback callback;
    public final List items;

    public ListLoadTask(MultiCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }
}
