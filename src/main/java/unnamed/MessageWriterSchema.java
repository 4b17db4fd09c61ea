// Stand-in for protobuf Schema internals that MultiTypeHandler2's group-writer case names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;

/**
 * Writes a message's fields to a writer.
 */
public interface MessageWriterSchema {
    void serialize(Object message, Object writer) throws IOException;
}
