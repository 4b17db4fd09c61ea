/*
 * Holds a protobuf-style message with one repeated message field, number 1, plus any fields it
 * does not recognize, which it keeps as raw bytes. The parsing constructor reads tags until the
 * end of input. It collects the field-1 items into an unmodifiable list and copies all other
 * fields into unknownFields so that writeTo writes them back unchanged. Serialized size and
 * initialization status are computed once and cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ListMessage extends MessageLite {
    public static final ListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public List items;
    public final ByteString unknownFields;

    static {
        PARSER = new MessageParser(11);
        (DEFAULT_INSTANCE = new ListMessage()).items = Collections.EMPTY_LIST;
    }

    public ListMessage() {
        // A value of -1 means not yet computed, for both cached values.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ListMessage(final ListBuilder2 builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage(final CodedInput codedInput, final ListenerRegistry listenerRegistry) {
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.items = Collections.EMPTY_LIST;
            final ByteStringOutput byteStringOutput = new ByteStringOutput();
            final CodedOutput codedOutput = CodedOutput.newInstance(byteStringOutput, 1);
            // Both flags are ints, where 1 means set.
            int done = 0;
            int itemsMutable = 0;
            try {
                while (done == 0) {
                    // Tag 0 marks the end of input. Tag 10 is field 1 with wire type 2,
                    // length-delimited, since (1 << 3) | 2 equals 10.
                    final int tag = codedInput.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // The list is created on the first item. A message with no items keeps
                            // the shared empty list.
                            if (itemsMutable != 1) {
                                this.items = new ArrayList();
                                itemsMutable = 1;
                            }
                            this.items.add(codedInput.readMessage(ProtoMessageCallback.PARSER, listenerRegistry));
                            continue;
                        }
                        // Other tags are copied into codedOutput. A false result, such as an
                        // end-group tag, stops parsing.
                        if (codedInput.skipField(tag, codedOutput)) {
                            continue;
                        }
                    }
                    done = 1;
                }
            }
            catch (final InvalidProtocolBufferException ex) {
                // The partly parsed message is attached to the exception before it is rethrown.
                ex.a = this;
                throw ex;
            }
            catch (final IOException ex) {
                final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
                wrapped.a = this;
                throw wrapped;
            }
            finally {
                // This runs on failure too, so items is always left unmodifiable and unknownFields
                // is always set.
                if (itemsMutable == 1) {
                    this.items = Collections.unmodifiableList((List<? extends ProtoMessageCallback>)this.items);
                }
                try {
                    codedOutput.flush();
                }
                catch (final IOException ex) {}
                finally {
                    this.unknownFields = byteStringOutput.toByteString();
                }
            }
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows a checked exception without declaring it on the constructor
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final int getSerializedSize() {
        // Example: two items of 5 bytes each, including tag and length, plus 3 unknown bytes,
        // gives 13. The result is cached, which assumes items is not changed later.
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            size += CodedOutput.computeMessageSize(1, (ProducerBase)this.items.get(i));
            ++i;
        }
        return this.memoizedSize = size + this.unknownFields.size();
    }

    @Override
    public final MessageBuilder5 newBuilderForType() {
        final ListBuilder2 list = new ListBuilder2(0);
        list.items = Collections.EMPTY_LIST;
        return list;
    }

    @Override
    public final MessageBuilder5 toBuilder() {
        final ListBuilder2 list = new ListBuilder2(0);
        list.items = Collections.EMPTY_LIST;
        list.mergeFrom(this);
        return list;
    }

    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        // Computes and caches the sizes before writing. Length-delimited items need them.
        this.getSerializedSize();
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutput.writeMessage(1, (ProducerBase)this.items.get(i));
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        // The cache byte means 1 for true, 0 for false and -1 for not yet checked. An empty list
        // counts as initialized.
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized != 0) {
            for (int i = 0; i < this.items.size(); ++i) {
                if (!((ProtoMessageCallback)this.items.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        return false;
    }
}
