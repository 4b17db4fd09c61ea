/*
 * Returns the shared ModelSerializer.INSTANCE on every serializer call.
 */
package unnamed;

public final class SerializerHolder6 {
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
