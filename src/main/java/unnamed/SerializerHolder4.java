package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of FloatIntValue (Kotlin companion object): hands out the fixed ratios' serializer, as OriginalRatioCompanion does for OriginalRatio. */
public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return (KSerializer) FloatIntValue.lazyDefault.getValue();
    }
}
