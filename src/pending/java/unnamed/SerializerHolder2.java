/*
 * Hands out the shared PayloadSerializer.INSTANCE as its Serializer.
 */
package unnamed;

public final class SerializerHolder2 {

    public final Serializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
