package unnamed;

/**
 * Messages that write themselves to a protobuf output and report their byte size.
 */
public interface SerializableMessage extends DefaultInstanceProvider {

    public void writeTo(com.google.protobuf.g codedOutput);

    public int getSerializedSize();

    public MessageBuilder newBuilderForType();

}
