package unnamed;

public final class SerializerCompanion {
    /**
     * Each call reads the serializerDelegate shared by LazyHolder2.
     */
    public final SerializerHandle serializer() {
        return (SerializerHandle) LazyHolder2.serializerDelegate.getValue();
    }
}
