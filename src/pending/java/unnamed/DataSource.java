/*
 * Interface whose three methods all default to returning null or doing nothing, so implementers
 * override only what they supply.
 */
package unnamed;

public interface DataSource {
    default MediaInfo getMetadata() {
        return null;
    }

    default void onEvent(SourceEvent event) {
    }

    default byte[] getBytes() {
        return null;
    }
}
