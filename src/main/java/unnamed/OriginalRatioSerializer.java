/*
 * Converts OriginalRatio to and from kotlinx serialization formats as a structure of four
 * elements: a path string, then width, height and crop-mode ints. The descriptor is built once at
 * class load, and its element order (indexes 0 to 3) must match childSerializers, deserialize and
 * serialize. deserialize reads elements in whatever order the decoder yields them and builds a bit
 * mask of those seen. serialize always writes the first three elements and writes the fourth only
 * when it is non-zero or the encoder asks for defaults.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.IntSerializer;

public final class OriginalRatioSerializer implements GeneratedSerializer {
    public static final OriginalRatioSerializer INSTANCE = new OriginalRatioSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The boolean on each addElement marks whether the element is optional; only mCropMode is,
        // matching the conditional write in serialize.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor y = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.bramerel.process.photographics.data.property.OriginalRatio", INSTANCE, 4);
        y.addElement("mPath", false);
        y.addElement("mWidth", false);
        y.addElement("mHeight", false);
        y.addElement("mCropMode", true);
        descriptor = y;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Index order matches the descriptor: a string for element 0 and ints for elements 1 to 3.
        return new KSerializer[]{stringSerializer, intSerializer, intSerializer, intSerializer};
    }

    /** No type parameters (GeneratedSerializer's default). */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder b = decoder.beginStructure(desc);
        int readMore = 1;
        // Bit n is set once element n has been read; input holding only path and width yields
        // 0b0011 = 3, which goes to the OriginalRatio constructor alongside the values.
        int seenMask = 0;
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (readMore != 0) {
            int m = b.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (m == -1) {
                readMore = 0;
            } else if (m == 0) {
                str = b.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (m == 1) {
                i = b.decodeIntElement(desc, 1);
                seenMask |= 2;
            } else if (m == 2) {
                i2 = b.decodeIntElement(desc, 2);
                seenMask |= 4;
            } else if (m == 3) {
                i3 = b.decodeIntElement(desc, 3);
                seenMask |= 8;
            } else {
                Preconditions3.throwUnknownField(m);
                return null;
            }
        }
        b.endStructure(desc);
        return new OriginalRatio(seenMask, str, i, i2, i3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OriginalRatio ratio = (OriginalRatio) obj;
        ratio.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder b = encoder.beginStructure(desc);
        String str = ratio.mPath;
        // The mRotation field is the value carried as element 3, mCropMode.
        int i = ratio.mRotation;
        b.encodeStringElement(desc, 0, str);
        // For ints, the arguments are descriptor, index, value.
        b.encodeIntElement(desc, 1, ratio.mWidth);
        b.encodeIntElement(desc, 2, ratio.mHeight);
        // The crop mode is optional and only written when not the default.
        if (b.shouldEncodeElementDefault(desc, 3) || i != 0) {
            b.encodeIntElement(desc, 3, i);
        }
        b.endStructure(desc);
    }
}
