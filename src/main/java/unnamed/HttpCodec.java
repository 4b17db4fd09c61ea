// Stand-in for okhttp internals (an HTTP codec, ExchangeCodec) that ChipSelectionSubscriber's exchange case and MultiInterceptor name; nothing in the app creates one.
package unnamed;

import java.io.IOException;

import okhttp3.Request;

/**
 * Encodes requests and decodes responses on a connection.
 */
public interface HttpCodec {
    CarrierConnection getConnection();

    ByteSink createRequestBody(Request request, long contentLength) throws IOException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
