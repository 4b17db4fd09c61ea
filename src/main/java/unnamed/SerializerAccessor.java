/*
 * Supplies the FreeRatioSerializer singleton as a kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return FreeRatioSerializer.INSTANCE;
    }
}
