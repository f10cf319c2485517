/*
 * Tracks one file download and moves it through its lifecycle. start derives an int key from the
 * target path, registers the task in a shared ConcurrentHashMap under that key, marks it QUEUED,
 * takes a sequence number from a shared AtomicInteger and submits a DownloadWorker to the download
 * executor, keeping the returned Future. fail and cancel hand their follow-up work to a separate
 * callback executor, and both do nothing once the state is CANCELLED.
 */
package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadTask {

    public String url;
    public String fileName;
    public String savePath;
    public String baseDir;
    public DownloadState state;
    public DownloadListener listener;
    public PauseListener errorListener;
    public DownloadResumeListener successListener;
    public ProgressMonitor progressMonitor;
    public long bytesDone;
    public long bytesTotal;
    public DownloadPriority priority;
    /**
     * Set by start; two tasks with the same base directory, URL and file name get the same key, so
     * the later one replaces the earlier in the shared map.
     */
    public int hashKey;
    /**
     * Order in which tasks were started, taken from the shared counter's incrementAndGet.
     */
    public int sequence;
    public int progress;
    public int attempts;
    public Future future;

    public void cancel() {

        if(state != DownloadState.CANCELLED) {

            Executor executor = ((DownloadExecutors) MultiHolder2.getInstance().executors).callbackExecutor;

            executor.execute(new CleanupRunnable(this, 1));
        }
    }

    /**
     * A cancelled task stays cancelled instead of becoming FAILED, and its response data is not
     * dispatched.
     */
    public void fail(ResponseData responseData) {

        if(state != DownloadState.CANCELLED) {
            this.state = DownloadState.FAILED;

            Executor executor = ((DownloadExecutors) MultiHolder2.getInstance().executors).callbackExecutor;

            executor.execute(new DispatchRunnable(13, this, responseData));
        }
    }

    public void start(DownloadListener listener) {
        this.listener = listener;

        StringBuilder strBuilder = MiscUtils.newBuilder(baseDir);
        String savePath__ = File.separator;

        // The key input is baseDir, url and fileName joined by the platform separator, e.g. "d",
        // "u" and "f.png" give "d/u/f.png" on Unix.
        String input = strBuilder.append(savePath__).append(url).append(savePath__).append(fileName).toString();
        byte[] messageDigest_ = null;
        // MD5 and UTF-8 must exist on every Java platform, so these checked exceptions are only
        // rethrown unchecked.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest_ = messageDigest.digest(input.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("UnsupportedEncodingException", e2);
        }

        StringBuilder hexString = new StringBuilder(messageDigest_.length * 2);

        for (byte digestByte : messageDigest_) {

            // Masking turns a signed byte into 0..255, e.g. -1 becomes 255 and prints "ff"; values
            // below 16 get a leading zero so each byte adds exactly two hex digits and the string
            // has 32 characters.
            int messageDigest3 = digestByte & 0xff;

            if (messageDigest3 < 0x10) hexString.append("0");

            hexString.append(Integer.toHexString(messageDigest3));
        }

        // the task key is the hash of the hex MD5 of the target path
        hashKey = hexString.toString().hashCode();

        TaggedPair pair = TaggedPair.getInstance();
        ((ConcurrentHashMap) pair.primary).put(hashKey, this);

        this.state = DownloadState.QUEUED;
        this.sequence = ((AtomicInteger) pair.secondary).incrementAndGet();

        // The worker receives the task itself, and the Future is kept on the task.
        this.future = ((DownloadExecutors) MultiHolder2.getInstance().executors).downloadExecutor.submit(new DownloadWorker(this));
    }
}
