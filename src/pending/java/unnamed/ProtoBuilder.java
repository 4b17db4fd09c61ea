/*
 * Builder for ProtoMessage: each setter calls copyOnWrite before writing, then passes the
 * builder's instance and the value to the matching static ProtoMessage setter, so payload,
 * metadata, config and name are set one call at a time.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder implements DefaultInstanceProvider
{
    public ProtoBuilder(final com.google.protobuf.h h) {
        super(h);
    }
    
    public final void setPayload(final ByteStringValue value) {
        this.copyOnWrite();
        ProtoMessage.setPayload((ProtoMessage)this.instance, value);
    }
    
    public final void setMetadata(final MetadataValue value) {
        this.copyOnWrite();
        ProtoMessage.setMetadata((ProtoMessage)this.instance, value);
    }
    
    public final void setConfig(final ConfigValue value) {
        this.copyOnWrite();
        ProtoMessage.setConfig((ProtoMessage)this.instance, value);
    }
    
    public final void setName(final String s) {
        this.copyOnWrite();
        ProtoMessage.setName((ProtoMessage)this.instance, s);
    }
}
