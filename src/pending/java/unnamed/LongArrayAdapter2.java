/*
 * Serializes long[] fields. Reading appends each decoded long to a growable LongArrayBuilder,
 * toBuilder wraps an existing array for further appends, and writing emits the first fieldCount
 * elements under this adapter's field tag. An absent field defaults to an empty array.
 */
package unnamed;

public final class LongArrayAdapter2 extends TypeAdapterBase {
    public static final LongArrayAdapter2 INSTANCE = new LongArrayAdapter2(PortraitKeyFilter.serializer);

    @Override
    public final int getSize(Object obj) {
        long[] jArr = (long[]) obj;
        // getClass() throws NullPointerException on a null array and serves as the null check.
        jArr.getClass();
        return jArr.length;
    }

    @Override
    public final void readValue(StructDecoder reader, int index, Object accum) {
        LongArrayBuilder longArrayBuilder = (LongArrayBuilder) accum;
        longArrayBuilder.getClass();
        long readLong = reader.readLong(this.fieldTag, index);
        // After ensureWritable, the value is stored at position b of a, and b moves on by one.
        ByteBufferBase.ensureWritable(longArrayBuilder);
        int i = longArrayBuilder.b;
        longArrayBuilder.b = i + 1;
        longArrayBuilder.a[i] = readLong;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] jArr = (long[]) obj;
        jArr.getClass();
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        // The builder starts from the given array with its full length as the count, so new values
        // append after the existing ones.
        longArrayBuilder.a = jArr;
        longArrayBuilder.b = jArr.length;
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override
    public final Object getDefaultValue() {
        return new long[0];
    }

    public LongArrayAdapter2(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final void writeValues(MessageWriter writer, Object obj, int fieldCount) {
        long[] jArr = (long[]) obj;
        writer.getClass();
        jArr.getClass();
        // Writes indexes 0 to fieldCount - 1. A fieldCount larger than the array's length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldCount; i++) {
            writer.writeLong(this.fieldTag, i, jArr[i]);
        }
    }
}
