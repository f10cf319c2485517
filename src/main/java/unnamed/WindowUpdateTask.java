/*
 * Writes an HTTP/2 WINDOW_UPDATE frame for one stream through the connection's writer. An
 * IOException during the write fails the whole connection instead of propagating.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedRunnable {
    public final Http2Connection connection;
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(Http2Connection connection, Object[] objArr, int streamId, long windowSizeIncrement) {
        // objArr supplies the values for the task name's %s and %d placeholders.
        super("OkHttp Window Update %s stream %d", objArr);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final void execute() {
        try {
            Http2Connection http2Connection = this.connection;
            // Under HTTP/2, a stream id of 0 applies the increment to the connection-level
            // flow-control window instead of a single stream.
            http2Connection.writer.windowUpdate(this.streamId, this.windowSizeIncrement);
        } catch (IOException e) {
            this.connection.failConnection();
        }
    }
}
