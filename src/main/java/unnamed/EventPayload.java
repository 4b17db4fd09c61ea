// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * An event's payload bytes with their encoding.
 */
public final class EventPayload {
    public final EncodingType encoding;
    public final byte[] bytes;

    public EventPayload(EncodingType encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
