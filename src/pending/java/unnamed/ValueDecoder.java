/*
 * Reads values one at a time for a deserializer: primitives, strings, null marks, element indexes
 * and nested structures. decodeSerializableValue passes the decoder itself to the deserializer,
 * which then calls the other methods to rebuild the value.
 */
package unnamed;

public interface ValueDecoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeElementIndex(TypeDescriptor descriptor);

    float decodeFloat();

    default Object decodeSerializableValue(Serializer deserializer) {
        return deserializer.deserialize(this);
    }

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    short decodeShort();

    String decodeString();

    ValueToken peekNextToken();

    StructDecoder beginStructure(TypeDescriptor descriptor);

    ValueDecoder decodeNested(TypeDescriptor descriptor);
}
