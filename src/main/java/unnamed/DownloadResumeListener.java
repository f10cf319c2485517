package unnamed;

/**
 * Told when a DownloadTask starts or resumes.
 */
public interface DownloadResumeListener {

    void onResume();
}
