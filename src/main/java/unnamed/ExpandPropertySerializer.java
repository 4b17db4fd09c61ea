/*
 * Serializes and deserializes ImageTransform with kotlinx.serialization, using a nine-element
 * descriptor built once in the static initializer. Element indices 0 to 8 are fixed by the order
 * of the addElement calls, and childSerializers, deserialize and serialize all rely on that same
 * order. Decoding reads elements in whatever order the input gives them, records each one in a
 * bitmask, and hands the mask and the values to the ImageTransform constructor. Encoding always
 * writes the first three elements and writes the rest only when they differ from their defaults or
 * the encoder asks for defaults.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ExpandPropertySerializer implements GeneratedSerializer<ImageTransform> {
    public static final ExpandPropertySerializer INSTANCE = new ExpandPropertySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The second argument of addElement marks an element optional: the two container sizes and
        // the original ratio are required, and the other six may be absent from the input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bramerel.process.photographics.data.property.ExpandProperty", INSTANCE, 9);
        serialDescriptor.addElement("mContainerWidth", false);
        serialDescriptor.addElement("mContainerHeight", false);
        serialDescriptor.addElement("mOriginalRatio", false);
        serialDescriptor.addElement("mRatio", true);
        serialDescriptor.addElement("mScale", true);
        serialDescriptor.addElement("mTrx", true);
        serialDescriptor.addElement("mTry", true);
        serialDescriptor.addElement("mLimitNormalizedRectF", true);
        serialDescriptor.addElement("mLimitScale", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Element 3's serializer comes from ImageTransform's shared lazy array and is only created
        // when getValue is first called, here or in deserialize and serialize.
        Lazy[] serializers = ImageTransform.lazySerializers;
        FloatSerializer f = FloatSerializer.INSTANCE;
        // Position in this array is the element index, so it must stay aligned with the addElement
        // order: ints at 0 and 1, floats at 4, 5, 6 and 8, the RectF serializer at 7.
        return (new KSerializer[]{
                IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                OriginalRatioSerializer.INSTANCE, (KSerializer) serializers[3].getValue(), f, f, f,
                RectFSerializer.INSTANCE, f
        });
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ImageTransform takes no type parameters, so there are no type-parameter serializers to
        // report.
        return new KSerializer[0];
    }

    @Override
    public ImageTransform deserialize(Decoder decoder) {
        // Each local keeps its zero or null value until its element is read, so an element absent
        // from the input reaches the constructor as 0, 0.0f or null with its mask bit clear.
        RectF rectF = null;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ImageTransform.lazySerializers;
        float offsetX = 0.0f;
        // Loop flag: it stays 1 while elements remain and is set to 0 when decodeElementIndex
        // reports the end.
        int i = 1;
        float offsetY = 0.0f, zoom = 0.0f, contentScale = 0.0f;
        int sourceHeight = 0;

        OriginalRatio originalRatio = null;
        ScaledValue scaledValue = null;
        // Bit k is set once element k has been read; input holding only elements 0, 1, 2 and 4
        // leaves the mask at 1 | 2 | 4 | 16 = 23.
        int mask = 0;
        int sourceWidth = 0;
        while (i != 0) {
            // -1 ends the structure; an index outside 0..8 throws via throwUnknownField.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          switch (index) {
            case -1:
              i = 0;
              break;
            case 0:
              sourceWidth = compositeDecoder.decodeIntElement(serialDescriptor, 0);
              mask |= 1;
              break;
            case 1:
              sourceHeight = compositeDecoder.decodeIntElement(serialDescriptor, 1);
              mask |= 2;
              break;
            case 2:
              // The previously decoded value is passed back in, so a repeated element is decoded
              // with the earlier value as its old value.
              originalRatio = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, OriginalRatioSerializer.INSTANCE, originalRatio);
              mask |= 4;
              break;
            case 3:
              scaledValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), scaledValue);
              mask |= 8;
              break;
            case 4:
              zoom = compositeDecoder.decodeFloatElement(serialDescriptor, 4);
              mask |= 16;
              break;
            case 5:
              offsetX = compositeDecoder.decodeFloatElement(serialDescriptor, 5);
              mask |= 32;
              break;
            case 6:
              offsetY = compositeDecoder.decodeFloatElement(serialDescriptor, 6);
              mask |= 64;
              break;
            case 7:
              rectF = compositeDecoder.decodeSerializableElement(serialDescriptor, 7, RectFSerializer.INSTANCE, rectF);
              mask |= 128;
              break;
            case 8:
              contentScale = compositeDecoder.decodeFloatElement(serialDescriptor, 8);
              mask |= 256;
              break;
            default:
              Preconditions3.throwUnknownField(index);
              return null;
          }
        }
        // Runs only after the loop has consumed every element, closing the structure opened by
        // beginStructure.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is passed first, followed by the nine values in element order.
        return new ImageTransform(mask, sourceWidth, sourceHeight, originalRatio, scaledValue, zoom, offsetX, offsetY, rectF, contentScale);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ImageTransform value) {
        ImageTransform obj = value;
        // Fails fast on a null value.
        obj.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // Each write names its element index; the required elements 0, 1 and 2 are written
        // unconditionally.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ImageTransform.lazySerializers;
        compositeEncoder.encodeIntElement(serialDescriptor, 0, obj.sourceWidth);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, obj.sourceHeight);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, OriginalRatioSerializer.INSTANCE, obj.aspect);
        // Optional elements are written only when shouldEncodeElementDefault returns true or the value differs
        // from its default: fit equal to aspect, zoom 1, offsets 0, an empty RectF for bounds,
        // contentScale 1. Float.compare treats -0.0f as different from 0.0f, so a negative-zero
        // offset is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !java.util.Objects.equals((Object) obj.fit, (Object) obj.aspect)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), obj.fit);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || Float.compare(obj.zoom, 1.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 4, obj.zoom);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || Float.compare(obj.offsetX, 0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 5, obj.offsetX);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || Float.compare(obj.offsetY, 0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 6, obj.offsetY);
        }
        // The bounds are compared against a fresh empty RectF on every call; RectF.equals compares
        // the four edges, so all-zero bounds are skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !java.util.Objects.equals(obj.bounds, new RectF())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, RectFSerializer.INSTANCE, obj.bounds);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || Float.compare(obj.contentScale, 1.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 8, obj.contentScale);
        }
        // Omitted optional elements leave gaps in the written indices, which deserialize leaves at
        // their zero or null values.
        compositeEncoder.endStructure(serialDescriptor);
    }
}
