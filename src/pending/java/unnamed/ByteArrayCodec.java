/*
 * Serializes a byte array holder as a list of single-byte elements. Decoding appends each byte to
 * a growable builder, and encoding writes bytes one at a time as inline elements.
 */
package unnamed;

public final class ByteArrayCodec extends TypeAdapterBase {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteSerializer.INSTANCE);

    public ByteArrayCodec(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = ((ByteArrayHolder) obj).bytes;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = bytes;
        // The builder starts with the existing bytes as its content and the position at their end,
        // so decoded elements are appended after them.
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeElement(StructDecoder structDecoder, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        builder.getClass();
        byte value = structDecoder.decodeInlineElement(descriptor, i).decodeByte();
        // Room is ensured before each write, so the position always stays inside the buffer.
        ByteBufferBase.ensureRoom(builder);
        builder.buffer[builder.position] = value;
        builder.position++;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((ByteArrayHolder) obj).bytes.length;
    }

    @Override
    public final Object newEmpty() {
        return new ByteArrayHolder(new byte[0]);
    }

    @Override
    public final void writeAll(MessageWriter messageWriter, Object obj, int i) {
        byte[] bArr = ((ByteArrayHolder) obj).bytes;
        messageWriter.getClass();
        // Only the first i bytes are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            messageWriter.encodeInlineElement(descriptor, i2).encodeByte(bArr[i2]);
        }
    }
}
