package unnamed;

/**
 * Posted when a sub-panel of the text colour tab (ThumbnailFragment) hands back: the tab marks the
 * current colour again.
 */
public final class ThumbnailUpdater implements Runnable {
    public final ThumbnailFragment fragment;

    public ThumbnailUpdater(ThumbnailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.restoreState();
    }
}
