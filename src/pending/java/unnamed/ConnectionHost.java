/*
 * Decoder interface that adds getters for connection options and connection state to ValueDecoder
 * and StructDecoder.
 */
package unnamed;

public interface ConnectionHost extends ValueDecoder, StructDecoder {
    ConnectionOptions getConnectionOptions();

    JsonAdapter getConnectionState();
}
