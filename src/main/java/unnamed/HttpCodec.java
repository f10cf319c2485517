/*
 * Contract for writing one HTTP request onto a connection and reading back its response, through a
 * request sink, a response source and cancellation.
 */
package unnamed;

import java.net.ProtocolException;

public interface HttpCodec {

    void cancel();

    ResponseSource openResponseBody(HttpResponse response);

    void writeRequestHeaders(HttpRequest request)
            throws IoFailure;

    RequestSink createRequestBody(HttpRequest request, long contentLength);

    void finishRequest();

    void flushRequest();

    ResponseBuilder readResponseHeaders(boolean expectContinue)
            throws ProtocolException, StreamResetException;
}
