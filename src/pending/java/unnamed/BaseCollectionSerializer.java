/*
 * Base for collection serializers. deserialize creates a builder, reads each element the decoder
 * yields into it at its index, closes the structure, and converts the builder into the result.
 * Subclasses supply the builder steps and element reading.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseCollectionSerializer implements ValueSerializer {
    @Override public Object deserialize(ValueDecoder decoder) {
        return decodeElements(decoder);
    }

    public abstract Iterator iterator(Object collection);

    public abstract int getSize(Object collection);

    public abstract Object toBuilder(Object collection);

    public abstract Object createBuilder();

    public abstract int getCollectionSize(Object builder);

    public abstract void readElement(
            StructDecoder compositeDecoder, int index, Object builder);

    public abstract Object build(Object builder);

    public final Object decodeElements(ValueDecoder decoder) {
        Object builder = this.createBuilder();
        // Element indices are offset by the builder's starting size, so decoded elements follow
        // any already in it. For a new empty builder the offset is 0.
        int startIndex = this.getCollectionSize(builder);
        StructDecoder structDecoder = decoder.nextObject(this.getDescriptor());
        int i;
        // -1 ends the element loop, and endStructure must then close the structure opened by
        // nextObject.
        while ((i = structDecoder.decodeElementIndex(this.getDescriptor())) != -1) {
            this.readElement(structDecoder, startIndex + i, builder);
        }

        structDecoder.endStructure(this.getDescriptor());
        return this.build(builder);
    }
}
