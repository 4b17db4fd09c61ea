/*
 * Gives out AiTaskProcess's single shared serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * AiTaskProcess's companion: its serializer.
 */
public final class AiTaskProcessCompanion {
    public final KSerializer serializer() {
        return AiTaskProcessSerializer.INSTANCE;
    }
}
