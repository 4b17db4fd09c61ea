/*
 * Wraps an HttpBody so its bytes are read through a GuardedSource, given this wrapper, inside a
 * ZipSource. Content type, length and close pass straight to the wrapped body.
 */
package unnamed;

import java.io.IOException;

public final class ResponseBodyWrapper extends HttpBody {

    public final HttpBody responseBody;
    public final ZipSource bufferedSource;

    public IOException pendingException;

    public ResponseBodyWrapper(HttpBody responseBody) {
      this.responseBody = responseBody;
      // Built once here, so every source() call returns the same stream rather than a fresh read
      // of the wrapped body.
      this.bufferedSource = new ZipSource(new GuardedSource(this, responseBody.source()));
    }

    @Override
    public final MediaTypeRef contentType() {
      return responseBody.contentType();
    }

    @Override
    public final long contentLength() {
      return responseBody.contentLength();
    }

    @Override
    public final ReadableSource source() {
      return bufferedSource;
    }

    @Override
    public final void close() {
      responseBody.close();
    }
  }
