/*
 * Protocol-buffer message with a repeated message field 1 (items, parsed with
 * SaveInfoMessage.PARSER), an optional int32 field 2 (value, default -1), and preserved unknown
 * fields. The parsing constructor reads tags until the input ends. On failure, it attaches the
 * partly read message to the thrown exception. Serialized size and initialization are cached in
 * fields, and writeTo computes the size before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage2 extends MessageLite {
    public static final MessageParser PARSER = new MessageParser(26);
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    /**
     * Cached initialization result: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize caches the computed size.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Bytes of fields this parser did not recognise; writeTo writes them back unchanged after the
     * known fields.
     */
    public final ByteString unknownFields;
    public List items;
    public int value;
    /**
     * Bit 0 records that value was present, so size and writeTo include field 2 only when it is
     * set.
     */
    public int bitField0;

    static {
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.value = -1;
    }

    public ItemListMessage2(CodedInput input, ListenerRegistry extensionRegistry) throws InvalidProtocolBufferException {
        items = Collections.EMPTY_LIST;
        value = -1;
        ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
        CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        boolean mutable = false;
        try {
            while (!done) {
                // A tag combines field number and wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint, and 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The list starts as the shared empty list, and a fresh ArrayList is
                        // created only on the first item.
                        if (!mutable) {
                            items = new ArrayList<>();
                            mutable = true;
                        }
                        items.add(input.readMessage(SaveInfoMessage.PARSER, extensionRegistry));
                        break;
                    case 16:
                        bitField0 |= 1;
                        value = input.readInt32();
                        break;
                    default:
                        // Unrecognised fields are copied into the unknown-field buffer; a false
                        // return from skipField ends parsing.
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets callers see what was read before the error.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // Runs on success and failure alike, so even a partial message ends with a frozen list
            // and captured unknown fields.
            if (mutable) {
                items = Collections.unmodifiableList(items);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    /**
     * Returns a new builder seeded with all of the prototype's fields through mergeFrom.
     */
    public static MessageBuilder6 newBuilder(ItemListMessage2 prototype) {
        MessageBuilder6 builder = MessageBuilder6.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int serialized = this.memoizedSerializedSize;
        if (serialized != -1) {
            return serialized;
        }
        int size = 0;
        for (int i = 0; i < items.size(); i++) {
            // Each item adds its tag, length prefix and body size under field 1.
            size += CodedOutput.computeMessageSize(1, (ProducerBase) items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            size += CodedOutput.computeInt32Size(2, value);
        }
        serialized = size + unknownFields.size();
        this.memoizedSerializedSize = serialized;
        return serialized;
    }

    @Override
    public final MessageBuilder5 newBuilderForType() {
        return MessageBuilder6.create();
    }

    @Override
    public final MessageBuilder5 toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called so that sizes are computed and cached before writing, because writeMessage
        // prefixes each item with its length.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (ProducerBase) items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            output.writeInt32(2, value);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // One uninitialized item makes the whole message uninitialized, and the answer is cached
        // either way.
        for (int i = 0; i < items.size(); i++) {
            if (!((SaveInfoMessage) items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public ItemListMessage2() {
        unknownFields = ByteString.EMPTY;
    }

    public ItemListMessage2(MessageBuilder6 builder) {
        unknownFields = builder.unknownFields;
    }
}
