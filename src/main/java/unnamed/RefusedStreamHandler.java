/*
 * Handles a stream error by closing the HTTP/2 stream with REFUSED_STREAM.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamErrorHandler{
    @Override
    public final void handleError(Http2Stream stream) {
        stream.close(ErrorCode.REFUSED_STREAM);
    }
}
