// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import java.util.Map;

/** The JSON encoder's settings: encoders per class, the fallback, and whether null values are left out. */
public final class JsonEncoderSettings {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderSettings(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
