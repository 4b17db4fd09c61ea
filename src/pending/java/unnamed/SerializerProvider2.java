/*
 * Returns the object held in ModelSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerProvider2 {

    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
