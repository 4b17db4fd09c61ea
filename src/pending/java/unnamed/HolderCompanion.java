package unnamed;

public final class HolderCompanion {
    /**
     * Each call reads the serializerDelegate shared by LazyHolder2.
     */
    public final SerializerHandle serializer() {
        return (SerializerHandle) LazyHolder2.serializerDelegate.getValue();
    }
}
