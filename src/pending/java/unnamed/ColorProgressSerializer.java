/*
 * Reads and writes ColorProgress as a structure of two int elements, described by one static
 * descriptor: mConfig at index 0 and mProgress at index 1. deserialize loops over the indexes the
 * decoder reports and records which fields it saw in a bit mask, which it passes to the
 * ColorProgress constructor. serialize writes both fields in index order and then ends the
 * message.
 */
package unnamed;

public final class ColorProgressSerializer implements gy2 {
    public static final ColorProgressSerializer INSTANCE = new ColorProgressSerializer();
    private static final w76 descriptor;

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{hp3.a, hp3.a};
    }

    @Override
    public final w76 getDescriptor() {
        return descriptor;
    }

    static {
        GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.bramerel.process.photographics.data.property.tattoo.EditProperty.ColorProgress", INSTANCE, 2);
        generatedSerialDescriptor.addElement("mConfig", false);
        generatedSerialDescriptor.addElement("mProgress", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder valueDecoder) {
        w76 serialDescriptor = descriptor;
        StructDecoder nextObject = valueDecoder.nextObject(serialDescriptor);
        boolean z2 = true;
        int progress = 0;
        int config = 0;
        int mask = 0;
        // Reading stops on index -1, and fields may arrive in any order. A missing field stays 0
        // with its bit clear, so input with only mProgress gives mask 2 and config 0.
        while (z2) {
            int m = nextObject.readIndex(serialDescriptor);
            if (m == -1) {
                z2 = false;
            } else if (m == 0) {
                config = nextObject.readInt(serialDescriptor, 0);
                mask |= 1;
            } else if (m == 1) {
                progress = nextObject.readInt(serialDescriptor, 1);
                mask |= 2;
            } else {
                // An index other than 0 or 1 goes to IndexErrors.unknownIndex, and null is
                // returned without calling finish.
                IndexErrors.unknownIndex(m);
                return null;
            }
        }
        nextObject.finish(serialDescriptor);
        return new ColorProgress(mask, config, progress);
    }

    @Override
    public final void serialize(l32 encoder, Object obj) {
        ColorProgress colorProgress = (ColorProgress) obj;
        w76 serialDescriptor = descriptor;
        MessageWriter c = encoder.c(serialDescriptor);
        c.writeTag(0, colorProgress.mConfig, serialDescriptor);
        c.writeTag(1, colorProgress.mProgress, serialDescriptor);
        c.endMessage(serialDescriptor);
    }
}
