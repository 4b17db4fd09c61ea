// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

/** Encodes a batch as JSON with its settings (config, a JsonEncoderSettings). */
public final class PayloadEncoder {
    public final Object config;

    public PayloadEncoder(JsonEncoderSettings config) {
        this.config = config;
    }
}
