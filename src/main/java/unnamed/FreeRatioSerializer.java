/*
 * kotlinx.serialization serializer for `FreeRatio`, holding three int elements: width, height and
 * crop mode. Only crop mode is optional. The descriptor is built once in the static block.
 * `deserialize` reads elements in whatever order the decoder returns them and builds a bitmask of
 * the ones it saw. `serialize` always writes width and height, and writes crop mode subject to the
 * default check.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.IntSerializer;

public final class FreeRatioSerializer implements GeneratedSerializer {
    public static final FreeRatioSerializer INSTANCE = new FreeRatioSerializer();
    /**
     * The `true` flag on `mCropMode` marks it optional, so width and height are required in the
     * input.
     */
    private static final SerialDescriptor descriptor;

    static {
        var serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.bramerel.process.photographics.data.property.FreeRatio", INSTANCE, 3);
        serialDescriptor.addElement("mWidth", false);
        serialDescriptor.addElement("mHeight", false);
        serialDescriptor.addElement("mCropMode", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One `IntSerializer` per element, in the descriptor's index order 0, 1, 2.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    /** No type parameters (GeneratedSerializer's default). */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = FreeRatioSerializer.descriptor;
        CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit 0 marks width, bit 1 height and bit 2 crop mode. For example, input holding only
        // width and height leaves `seen` at 3, and it reaches `FreeRatio`'s constructor along with
        // the three values.
        int seen = 0;
        int width = 0;
        int height = 0;
        int cropMode = 0;
        while (reading) {
            // `decodeElementIndex` returns -1 (DECODE_DONE) when no elements remain, and that ends
            // the loop.
            int index = structDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            cropMode = structDecoder.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        // Indexes other than 0, 1 or 2 go to `throwUnknownField`.
                        Preconditions3.throwUnknownField(index);
                        return null;
                    }
                    height = structDecoder.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    continue;
                }
                width = structDecoder.decodeIntElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            reading = false;
        }
        // `endStructure` closes the structure opened by `beginStructure`, once all elements have
        // been read.
        structDecoder.endStructure(descriptor);
        return new FreeRatio(seen, width, height, cropMode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return FreeRatioSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        FreeRatio freeRatio = (FreeRatio) object;
        SerialDescriptor serialDescriptor = FreeRatioSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
        int width = freeRatio.width;
        // The value written as `mCropMode` comes from the `scale` field.
        int cropMode = freeRatio.scale;
        writer.encodeIntElement(serialDescriptor, 0, width);
        writer.encodeIntElement(serialDescriptor, 1, freeRatio.height);
        // Crop mode is written when the encoder keeps defaults or the value isn't 1. Otherwise a
        // value of 1 is left out.
        if (writer.shouldEncodeElementDefault(serialDescriptor, 2) || cropMode != 1) {
            writer.encodeIntElement(serialDescriptor, 2, cropMode);
        }
        writer.endStructure(serialDescriptor);
    }
}
