package unnamed;

import android.graphics.RectF;

import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ExpandPropertySerializer implements GeneratedSerializer {
    public static final ExpandPropertySerializer INSTANCE = new ExpandPropertySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices 0..8 follow this order and are shared by deserialize and serialize. The
        // flag marks an element as optional, so only the first three are required. Index 3
        // (mRatio) holds fit, 4 (mScale) zoom, 5 (mTrx) offsetX, 6 (mTry) offsetY, 7
        // (mLimitNormalizedRectF) bounds and 8 (mLimitScale) contentScale.
        GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.bramerel.process.photographics.data.property.ExpandProperty", INSTANCE, 9);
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

    /**
     * Serializers are listed in element index order. Index 3 uses the lazily created
     * lazySerializers[3], the same one deserialize and serialize use.
     */
    @Override
    public Serializer[] childSerializers() {
        Lazy[] serializers = ImageTransform.lazySerializers;
        FloatSerializer f = FloatSerializer.INSTANCE;
        return (Serializer[]) (new Serializer[]{
                IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                OriginalRatioSerializer.instance, (Serializer) serializers[3].getValue(), f, f, f,
                RectFSerializer.INSTANCE, f
        });
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        RectF rectF = null;
        SerialDescriptor serialDescriptor = descriptor;
        StructDecoder compositeDecoder = decoder.nextObject(serialDescriptor);
        Lazy[] lazySerializers = ImageTransform.lazySerializers;
        float offsetX = 0.0f;
        int i = 1;
        float offsetY = 0.0f, zoom = 0.0f, contentScale = 0.0f;
        int sourceHeight = 0;

        OriginalRatio originalRatio = null;
        ScaledValue scaledValue = null;
        // Bit i is set when element i is read, from bit 0 = 1 up to bit 8 = 256. The constructor
        // receives it to tell present fields from absent ones; a record with only the three
        // required elements gives mask 7.
        int mask = 0;
        int sourceWidth = 0;
        while (i != 0) {
            // -1 ends the structure; an index outside 0..8 throws via throwUnknownIndex.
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
              originalRatio = (OriginalRatio) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, OriginalRatioSerializer.instance, originalRatio);
              mask |= 4;
              break;
            case 3:
              scaledValue = (ScaledValue) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (Serializer) lazySerializers[3].getValue(), scaledValue);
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
              rectF = (RectF) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, RectFSerializer.INSTANCE, rectF);
              mask |= 128;
              break;
            case 8:
              contentScale = compositeDecoder.decodeFloatElement(serialDescriptor, 8);
              mask |= 256;
              break;
            default:
              Preconditions3.throwUnknownIndex(index);
              return null;
          }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ImageTransform(mask, sourceWidth, sourceHeight, originalRatio, scaledValue, zoom, offsetX, offsetY, rectF, contentScale);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ImageTransform obj = (ImageTransform) value;
        // Fails fast on a null value.
        obj.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        MessageWriter compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ImageTransform.lazySerializers;
        compositeEncoder.writeTag(0, obj.sourceWidth, serialDescriptor);
        compositeEncoder.writeTag(1, obj.sourceHeight, serialDescriptor);
        compositeEncoder.writeMessage(serialDescriptor, 2, OriginalRatioSerializer.instance, obj.aspect);
        // Optional elements are written only when shouldSkip returns true or the value differs
        // from its default: fit equal to aspect, zoom 1, offsets 0, an empty RectF for bounds,
        // contentScale 1. Float.compare treats -0.0f as different from 0.0f, so a negative-zero
        // offset is written.
        if (compositeEncoder.shouldSkip(serialDescriptor) || !ObjectsUtil.areEqual((Object) obj.fit, (Object) obj.aspect)) {
            compositeEncoder.writeMessage(serialDescriptor, 3, (Serializer) lazySerializers[3].getValue(), obj.fit);
        }
        if (compositeEncoder.shouldSkip(serialDescriptor) || Float.compare(obj.zoom, 1.0f) != 0) {
            compositeEncoder.writeFloat(serialDescriptor, 4, obj.zoom);
        }
        if (compositeEncoder.shouldSkip(serialDescriptor) || Float.compare(obj.offsetX, 0.0f) != 0) {
            compositeEncoder.writeFloat(serialDescriptor, 5, obj.offsetX);
        }
        if (compositeEncoder.shouldSkip(serialDescriptor) || Float.compare(obj.offsetY, 0.0f) != 0) {
            compositeEncoder.writeFloat(serialDescriptor, 6, obj.offsetY);
        }
        if (compositeEncoder.shouldSkip(serialDescriptor) || !ObjectsUtil.areEqual(obj.bounds, new RectF())) {
            compositeEncoder.writeMessage(serialDescriptor, 7, RectFSerializer.INSTANCE, obj.bounds);
        }
        if (compositeEncoder.shouldSkip(serialDescriptor) || Float.compare(obj.contentScale, 1.0f) != 0) {
            compositeEncoder.writeFloat(serialDescriptor, 8, obj.contentScale);
        }
        compositeEncoder.endMessage(serialDescriptor);
    }
}
