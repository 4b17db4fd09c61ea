package unnamed;

import java.io.IOException;

/**
 * The answer of an asynchronous HttpCall (HttpCall.enqueue): onFailure when the call could not be
 * made, onResponse with the response otherwise (ResourceManager, SharedHandlers).
 */
public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
