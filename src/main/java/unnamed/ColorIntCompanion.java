/*
 * Hands out ColorIntSerializer.INSTANCE, the single serializer every ColorInt lookup shares.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * ColorInt's companion: its serializer.
 */
public final class ColorIntCompanion {
    public final KSerializer serializer() {
        return ColorIntSerializer.INSTANCE;
    }
}
