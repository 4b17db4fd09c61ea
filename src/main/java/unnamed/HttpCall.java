/*
 * Contract for one HTTP call on an OkHttp request, run by execute or enqueue, with cancel and
 * clone.
 */
package unnamed;

import okhttp3.Request;
import java.io.IOException;

public interface HttpCall<T> extends Cloneable {

    void enqueue(HttpCallback callback);

    HttpCall clone();

    boolean isExecuted();

    Request request();

    TypedValue2 execute() throws IOException;

    void cancel();

    boolean isCanceled();
}
