package unnamed;

/**
 * Told when a DownloadTask starts or resumes.
 */
public interface ProgressListener3 {

    void onResume();
}
