/*
 * Reads and writes ColorInt with kotlinx.serialization as a two-element structure: element 0 is
 * framesId as an int, and element 1 is type through the serializer held in
 * ColorInt.childSerializers[1]. The static descriptor is built once at class load and shared by
 * all three methods. INSTANCE is assigned before the static block runs, so the descriptor can be
 * handed it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * ColorInt's serializer: framesId (an int) and type (a BaseSettings, through its own serializer);
 * both are required.
 */
public final class ColorIntSerializer implements GeneratedSerializer {
    public static final ColorIntSerializer INSTANCE = new ColorIntSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 2 must match the two addElement calls and the indices 0 and 1 used in
        // deserialize and serialize; false marks each element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.ColorInt", INSTANCE, 2);
        serialDescriptor.addElement("framesId", false);
        serialDescriptor.addElement("type", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same order as the descriptor: index 0 is the int, and index 1 is the same type
        // serializer that deserialize and serialize fetch.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) ColorInt.childSerializers[1].getValue()};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer typeSerializer = (KSerializer) ColorInt.childSerializers[1].getValue();
        // seen records which elements arrived, bit 1 for framesId and bit 2 for type. It is 3 when
        // both were read and 1 when only framesId was, and ColorInt's constructor receives it
        // along with the values.
        int seen = 0;
        int framesId = 0;
        BaseSettings type = null;
        // Elements are taken in whatever order the decoder yields them, until it reports
        // DECODE_DONE.
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                framesId = input.decodeIntElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // The earlier type is passed as the previous value, so a repeated element decodes
                // with it at hand.
                type = input.decodeSerializableElement(descriptor, 1, typeSerializer, type);
                seen |= 2;
            } else {
                // Any index above 1 throws before endStructure is reached.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ColorInt(seen, framesId, type);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ColorInt color = (ColorInt) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Both elements are always written, framesId first, matching the descriptor indices.
        output.encodeIntElement(descriptor, 0, color.framesId);
        output.encodeSerializableElement(descriptor, 1, (KSerializer) ColorInt.childSerializers[1].getValue(), color.type);
        output.endStructure(descriptor);
    }
}
