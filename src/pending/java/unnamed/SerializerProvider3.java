/*
 * Supplies the shared SerializerProvider3Serializer instance as its deserialization strategy.
 */
package unnamed;

public final class SerializerProvider3 {
    public final DeserializationStrategy serializer() {
        return SerializerProvider3Serializer.INSTANCE;
    }
}
