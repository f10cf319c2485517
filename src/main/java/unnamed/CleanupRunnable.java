/*
 * Runs one of three actions against a DownloadTask, chosen by kind. Kind 0 calls the listener's
 * onCleanup, clears the task's progress monitor and three listeners, then removes the task's
 * hashKey entry from the primary map of the TaggedPair instance. Kind 1 calls onResume on
 * successListener, and any other kind calls onPause on errorListener. Both of those do nothing
 * when their listener is null, including after a kind 0 run has cleared it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CleanupRunnable implements Runnable {
    public final DownloadTask target;
    public final int kind;

    public CleanupRunnable(DownloadTask target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadTask downloadTask = this.target;
                DownloadListener downloadTaskListener = downloadTask.listener;
                if (downloadTaskListener != null) {
                    downloadTaskListener.onCleanup();
                }
                downloadTask.progressMonitor = null;
                downloadTask.listener = null;
                downloadTask.successListener = null;
                downloadTask.errorListener = null;
                ((ConcurrentHashMap) TaggedPair.getInstance().primary).remove(Integer.valueOf(downloadTask.hashKey));
                break;
            case 1:
                DownloadResumeListener successListener = this.target.successListener;
                if (successListener != null) {
                    successListener.onResume();
                    break;
                }
                break;
            default:
                PauseListener errorListener = this.target.errorListener;
                if (errorListener != null) {
                    errorListener.onPause();
                    break;
                }
                break;
        }
    }
}
