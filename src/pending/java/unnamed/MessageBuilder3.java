/*
 * Builds a message that holds two lists. The low two bits of bitField record whether each list is
 * a private mutable copy: bit 1 for items and bit 2 for otherList. A merge shares a non-empty
 * incoming list when the builder's own list is empty, and otherwise copies once before it appends.
 * Building wraps any owned copy as unmodifiable and clears its bit, so later merges never write
 * into a built message. Parsing merges whatever was read, even from invalid input, before the
 * error goes on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder3 extends MessageBuilder5 implements PackageInfoOrBuilder {
    public int bitField;
    public List items;
    public List otherList;

    public final MessageData buildPartial3() {
        MessageData messageData = new MessageData(this);
        // An owned copy is frozen and its bit cleared here, so the next merge into this builder
        // must copy again instead of changing the built message's list.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        messageData.items = this.items;
        if ((this.bitField & 2) == 2) {
            this.otherList = Collections.unmodifiableList(this.otherList);
            this.bitField &= -3;
        }
        messageData.otherList = this.otherList;
        return messageData;
    }

    public final void mergeFromMessage(MessageData messageData) {
        if (messageData == MessageData.defaultInstance) {
            return;
        }
        if (!messageData.items.isEmpty()) {
            // Example: the builder has an empty list and the incoming list is [a], so that list is
            // taken as it is and bit 1 is cleared. A second merge of [b] copies into a new
            // ArrayList, sets bit 1 and appends, giving [a, b].
            if (this.items.isEmpty()) {
                this.items = messageData.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(messageData.items);
            }
        }
        if (!messageData.otherList.isEmpty()) {
            if (this.otherList.isEmpty()) {
                this.otherList = messageData.otherList;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.otherList = new ArrayList(this.otherList);
                    this.bitField |= 2;
                }
                this.otherList.addAll(messageData.otherList);
            }
        }
        // Unknown fields build up by concatenation, in merge order.
        this.unknownFields = this.unknownFields.concat(messageData.unknownFields);
    }

    @Override
    public final MessageBuilder5 mergeFrom(CodedInput codedInput, ListenerRegistry listenerRegistry) {
        MessageData messageData = null;
        try {
            try {
                try {
                    // getClass only forces a null check on the parser field; the MessageData
                    // constructor does the actual parse.
                    MessageData.parser.getClass();
                    MessageData messageData2 = new MessageData(codedInput, listenerRegistry);
                    mergeFromMessage(messageData2);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // The value attached to the exception is taken as a partly parsed message,
                    // which the outer handler merges before the exception continues.
                    messageData = (MessageData) e.a;
                    throw e;
                }
            } catch (Throwable th) {
                if (messageData != null) {
                    mergeFromMessage(messageData);
                }
                throw th;
            }
        } catch (Throwable th2) {
            // Any throwable, checked or not, reaches the caller unchanged and unwrapped.
            throw rethrow(th2);
        }
    }

    @Override
    public final MessageBuilder5 setExtension(ProtoMessage message) {
        mergeFromMessage((MessageData) message);
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder3 messageBuilder3 = new MessageBuilder3();
        // The clone starts from empty lists, so it shares the built, unmodifiable lists and copies
        // them only on its own first append.
        List emptyList = Collections.EMPTY_LIST;
        messageBuilder3.items = emptyList;
        messageBuilder3.otherList = emptyList;
        messageBuilder3.mergeFromMessage(buildPartial3());
        return messageBuilder3;
    }

    @Override
    public final ProducerBase buildPartial() {
        MessageData buildPartial3 = buildPartial3();
        // The returned boolean is ignored, and the message is returned whether or not it is
        // initialized.
        buildPartial3.isInitialized();
        return buildPartial3;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
