/*
 * Serializes ULong as an inline value over a long primitive, with one shared descriptor used for
 * encoding, decoding and getDescriptor.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineClassDescriptor DESCRIPTOR = InlineDescriptors.inlinePrimitive(LongSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public final Object deserialize(Decoder decoder) {
        return new ULong(decoder.decodeInline(DESCRIPTOR).decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The backing long is written unchanged, and deserialize wraps it back, so every bit
        // survives the round trip.
        long j = ((ULong) obj).data;
        encoder.encodeInline(DESCRIPTOR).encodeLong(j);
    }
}
