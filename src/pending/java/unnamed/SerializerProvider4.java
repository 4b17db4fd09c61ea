/*
 * Hands out the one shared SerializerObject instance as its DataSerializer.
 */
package unnamed;

public final class SerializerProvider4 {

    public final DataSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
