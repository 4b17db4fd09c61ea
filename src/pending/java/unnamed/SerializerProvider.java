/*
 * Returns GeneratedSerializer.INSTANCE instead of constructing a serializer.
 */
package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
