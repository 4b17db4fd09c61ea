/*
 * Encodes and decodes int arrays held in IntArrayHolder. Encoding writes each element through the
 * element encoder, and decoding appends ints one at a time to an IntArrayBuilder. The shared
 * INSTANCE is built over IntArrayDefaults.
 */
package unnamed;

public final class IntArrayAdapter extends TypeAdapterBase {
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter(IntArrayDefaults.INSTANCE);

    public IntArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = ((IntArrayHolder) obj).values;
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder takes the holder's array itself with size set to its length, so decoded ints
        // are appended after the existing ones; ensureCapacity is then called with 10.
        intArrayBuilder.values = array;
        intArrayBuilder.size = array.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((IntArrayHolder) obj).values.length;
    }

    @Override
    public final void readElement(StructDecoder structDecoder, int index, Object obj) {
        int value = structDecoder.getElementDecoder(this.descriptor, index).readInt();
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        // Capacity is ensured before the write, because the value goes to the old size index once
        // size has been bumped by one.
        ByteBufferBase.ensureDefaultCapacity(builder);
        int[] values = builder.values;
        int position = builder.size;
        builder.size = position + 1;
        values[position] = value;
    }

    @Override
    public final Object createEmpty() {
        return new IntArrayHolder(new int[0]);
    }

    @Override
    public final void writeContent(MessageWriter messageWriter, Object obj, int size) {
        int[] values = ((IntArrayHolder) obj).values;
        // Only the first size elements are written, so size must not exceed values.length.
        for (int index = 0; index < size; index++) {
            messageWriter.getElementEncoder(this.descriptor, index).writeInt(values[index]);
        }
    }
}
