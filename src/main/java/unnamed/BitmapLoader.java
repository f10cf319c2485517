package unnamed;

import android.os.AsyncTask;

/**
 * Builds a bitmap off the main thread: loadListener makes it, readyListener receives it on the
 * main thread, failListener runs instead when nothing was made.
 */
public final class BitmapLoader extends AsyncTask<Void, Void, Object> {
    public FilterLoadCallback loadListener;
    public FilterReadyCallback readyListener;
    public Runnable failListener;

    @Override
    protected Object doInBackground(Void... voids) {
        FilterLoadCallback listener = loadListener;
        return listener != null ? listener.load() : null;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result != null) {
            if (readyListener != null) {
                readyListener.onReady(result);
            }
        } else if (failListener != null) {
            failListener.run();
        }
    }

    public void cancel() {
        cancel(true);
    }

    /**
     * Cancels the load and drops its listeners, so nothing is called back afterwards.
     */
    public void release() {
        cancel(true);
        loadListener = null;
        readyListener = null;
        failListener = null;
    }
}
