// Stand-in for okhttp internals (a connection that carries exchanges) that ChipSelectionSubscriber's exchange case names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;

/**
 * A connection exchanges run on; failures are reported to it.
 */
public interface CarrierConnection {
    void trackFailure(CallSession call, IOException failure);
}
