/*
 * Abstract cloneable message builder that starts with empty unknown fields. Subclasses supply
 * building, and merging from either coded input or another message.
 */
package unnamed;

public abstract class MessageBuilder5 implements Cloneable, PackageInfoOrBuilder {
    public ByteString unknownFields = ByteString.EMPTY;

    public abstract ProducerBase build();

    public abstract MessageBuilder5 mergeFrom(CodedInput codedInput, ListenerRegistry listenerRegistry);

    public abstract MessageBuilder5 mergeFrom(MessageLite messageLite);
}
