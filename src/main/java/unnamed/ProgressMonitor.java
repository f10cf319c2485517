package unnamed;

/**
 * Told the progress of a DownloadTask.
 */
public interface ProgressMonitor {
    void onProgressUpdate(ProgressUpdate progress);
}
