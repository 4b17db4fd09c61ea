package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * BaseSettings' companion: its serializer, built once (BaseSettings.defaultValue).
 */
public final class ConfigCompanion {
    public final KSerializer serializer() {
        return (KSerializer) BaseSettings.defaultValue.getValue();
    }
}
