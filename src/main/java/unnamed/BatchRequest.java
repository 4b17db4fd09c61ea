// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The batch an upload sends: its log requests, written out as JSON. */
public final class BatchRequest {
    public final List<Object> logRequests = new ArrayList<>();
}
