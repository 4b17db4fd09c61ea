/*
 * Hands out the one ScaleValueSerializer instance that encodes and decodes every ScaleValue.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * ScaleValue's companion: its serializer.
 */
public final class ScaleValueCompanion {
    public final KSerializer serializer() {
        return ScaleValueSerializer.INSTANCE;
    }
}
