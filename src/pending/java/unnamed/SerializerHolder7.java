/*
 * Hands out the shared ModelSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder7 {
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
