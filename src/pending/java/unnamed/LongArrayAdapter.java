/*
 * Adapts long arrays wrapped in LongArrayHolder, built on ULongSerializer.INSTANCE with one shared
 * instance. Encoding writes each element as a long; decoding appends to a LongArrayBuilder that
 * toBuilder starts from a holder.
 */
package unnamed;

public final class LongArrayAdapter extends TypeAdapterBase {

   public static final LongArrayAdapter instance;


   public LongArrayAdapter(Serializer serializer) {
      super(serializer);
   }

   @Override
   public final Object newEmpty() {
      return new LongArrayHolder(new long[0]);
   }

   @Override
   public final void writeAll(MessageWriter writer, Object value, int size) {
      long[] values = ((LongArrayHolder) value).values;
      writer.getClass();

      // Only the first size elements are written; size above values.length throws
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < size; ++i) {
         writer.createChild(descriptor, i).writeLong(values[i]);
      }

   }

   @Override
   public final void writeElement(StructDecoder decoder, int index, Object builderObject) {
      LongArrayBuilder builder = (LongArrayBuilder) builderObject;
      builder.getClass();
      long value = decoder.decodeElement(descriptor, index).decodeLong();
      // ensureCapacity runs before values[size] is stored and size advances by one.
      ByteBufferBase.ensureCapacity(builder);
      builder.values[builder.size++] = value;
   }

   @Override
   public final Object toBuilder(Object value) {
      long[] values = ((LongArrayHolder) value).values;
      LongArrayBuilder builder = new LongArrayBuilder();
      // The builder starts from the holder's array with size equal to its length before
      // reserve(10).
      builder.values = values;
      builder.size = values.length;
      builder.reserve(10);
      return builder;
   }

   @Override
   public final int sizeOf(Object value) {
      return ((LongArrayHolder) value).values.length;
   }

   static {
      instance = new LongArrayAdapter(ULongSerializer.INSTANCE);
   }
}
