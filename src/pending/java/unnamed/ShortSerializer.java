/*
 * Serializes Short values through one shared primitive descriptor: decoding reads a single short,
 * and encoding accepts any Number and narrows it with shortValue.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ShortSerializer implements Serializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKinds.SHORT);

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.nextShort();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Narrowing keeps the low 16 bits, so 70000 is written as 4464.
        encoder.encodeShort(((Number) obj).shortValue());
    }
}
