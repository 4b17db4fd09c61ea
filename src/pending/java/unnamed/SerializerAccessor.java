package unnamed;

public final class SerializerAccessor {
    /**
     * Always returns the shared FreeRatioSerializer instance.
     */
    public final Serializer serializer() {
        return FreeRatioSerializer.INSTANCE;
    }
}
