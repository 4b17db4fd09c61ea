/*
 * Message contract that adds writing to a protobuf `CodedOutputStream`, size reporting and builder
 * creation on top of `DefaultInstanceProvider`.
 */
package unnamed;

public interface SerializableMessage extends DefaultInstanceProvider {

    public void writeTo(com.google.protobuf.CodedOutputStream codedOutput);

    public int getSerializedSize();

    public com.google.protobuf.MessageLite.Builder newBuilderForType();

}
