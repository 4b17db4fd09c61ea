package unnamed;

/** The companion of OriginalRatio (Kotlin companion object): hands out its serializer, as FreeRatio's SerializerAccessor does. */
public final class OriginalRatioCompanion {
    public final OriginalRatioSerializer serializer() {
        return OriginalRatioSerializer.INSTANCE;
    }
}
