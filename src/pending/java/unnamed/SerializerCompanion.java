/*
 * Returns UniversalRewardJobSerializer.INSTANCE as this type's Serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return UniversalRewardJobSerializer.INSTANCE;
    }
}
