package unnamed;

/**
 * Told on each scroll of a paged list whether it is scrolled past its first screen.
 */
public interface LoadingView {
    void onVisibilityChanged(boolean visible);
}
