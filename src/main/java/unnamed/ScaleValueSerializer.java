/*
 * Converts a ScaleValue to and from any kotlinx.serialization format as a structure of two ints. A
 * static block builds a single descriptor in which element 0 is mAlpha and element 1 is
 * mBrightness. serialize always writes both elements in that order. deserialize takes indices in
 * whatever order the decoder yields them, so a format may present the fields either way round.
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
 * ScaleValue's serializer: mAlpha and mBrightness (ints, as its toString names them); both are
 * required.
 */
public final class ScaleValueSerializer implements GeneratedSerializer {
    public static final ScaleValueSerializer INSTANCE = new ScaleValueSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // This runs after INSTANCE is assigned, because the descriptor names INSTANCE as its
        // serializer. The count of 2 must match the two addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.ScaleValue", INSTANCE, 2);
        // false marks the element as not optional.
        serialDescriptor.addElement("mAlpha", false);
        serialDescriptor.addElement("mBrightness", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must follow the descriptor's element indices: index 0 is mAlpha and
        // index 1 is mBrightness.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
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
        // seen gets one bit for each element read: 1 for mAlpha and 2 for mBrightness. Reading
        // both gives 3; reading only brightness gives 2. The mask goes to ScaleValue's constructor
        // together with the values.
        int seen = 0;
        int alpha = 0;
        int brightness = 0;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                alpha = input.decodeIntElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                brightness = input.decodeIntElement(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0, 1 or DECODE_DONE names an element this descriptor does
                // not have.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ScaleValue(seen, alpha, brightness);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ScaleValue scale = (ScaleValue) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, scale.alpha);
        output.encodeIntElement(descriptor, 1, scale.brightness);
        output.endStructure(descriptor);
    }
}
