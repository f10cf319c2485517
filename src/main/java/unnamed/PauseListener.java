package unnamed;

/**
 * Told when a DownloadTask is paused.
 */
public interface PauseListener {

    void onPause();
}
