/*
 * Holds one transport event in final fields; the constructor stores each argument exactly as
 * passed, with no checks or derived values.
 */
package unnamed;

import java.util.HashMap;

/** One event for the transport (EventBuilder.build()): name, code, payload, clocks, metadata, product data. */
public class TransportEvent {
    public final String transportName;
    /**
     * Boxed types here and in the clock and product fields allow null, unlike primitives.
     */
    public final Integer code;
    public final PayloadData encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    /**
     * Arrays and the metadata map are kept by reference, so changes the caller makes afterwards
     * show through.
     */
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    /**
     * Argument order matches field order.
     */
    public TransportEvent(String transportName, Integer code, PayloadData encodedPayload, Long eventMillis, Long uptimeMillis,
            HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
