/*
 * Protobuf-lite builder shared by two message types, chosen once by kind. Kind 0 builds an
 * IntMessage holding an int and a ValueMessage; any other kind builds a BytesMessage holding
 * spliceId and a Payload. Both types share the same storage: bitField marks which field is set
 * (bit 1 for the int, bit 2 for the message), while intValue and messageValue hold the values.
 * Parsing, merging, cloning and building all switch on kind, so a builder may only receive
 * messages of its own type. A mismatched mergeFrom(MessageLite) fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder4 extends MessageBuilder5 implements PackageInfoOrBuilder {
    public final int kind;
    public int bitField;
    public int intValue;
    public Object messageValue;

    public MessageBuilder4(int kindIndex) {
        this.kind = kindIndex;
    }

    @Override
    public final ProducerBase build() {
        switch (this.kind) {
            case 0: {
                IntMessage intResult = this.buildPartial0();
                // build refuses a message whose isInitialized check fails and throws
                // UninitializedMessageException; the buildPartial methods skip that check.
                if (intResult.isInitialized()) {
                    return intResult;
                } else {
                    throw new UninitializedMessageException();
                }
            }
            default: {
                BytesMessage bytesResult = this.buildPartial1();
                if (bytesResult.isInitialized()) {
                    return bytesResult;
                } else {
                    throw new UninitializedMessageException();
                }
            }
        }
    }

    @Override
    public final MessageBuilder5 mergeFrom(CodedInput codedInput, ListenerRegistry listenerRegistry) {
        switch (this.kind) {
            case 0: {
                IntMessage parsedInt = null;
                try {
                    try {
                        parsedInt = new IntMessage(codedInput, listenerRegistry);
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // On a parse error, the partly read message is taken from the exception
                        // and still merged by the finally block, so fields read before the error
                        // stay in this builder; the exception is then rethrown unchecked.
                        parsedInt = (IntMessage) invalidProtocolBufferException.unfinishedMessage;
                        throw rethrow(invalidProtocolBufferException);
                    }
                } finally {
                    // parsedInt stays null when the constructor throws any other exception, and
                    // nothing is merged in that case.
                    if (parsedInt != null) {
                        this.mergeFrom(parsedInt);
                    }

                }

                return this;
            }
            default: {
                BytesMessage parsedBytes = null;
                try {
                    try {
                        // Unlike the int variant, the bytes message is parsed without the listener
                        // registry.
                        parsedBytes = new BytesMessage(codedInput);
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        parsedBytes = (BytesMessage) invalidProtocolBufferException.unfinishedMessage;
                        throw rethrow(invalidProtocolBufferException);
                    }
                } finally {
                    if (parsedBytes != null) {
                        this.mergeFrom(parsedBytes);
                    }

                }

                return this;
            }
        }
    }

    @Override
    public final MessageBuilder5 mergeFrom(MessageLite message) {
        switch (this.kind) {
            case 0: {
                IntMessage intMsg = (IntMessage) message;
                this.mergeFrom(intMsg);
                return this;
            }
            default: {
                BytesMessage bytesMsg = (BytesMessage) message;
                this.mergeFrom(bytesMsg);
                return this;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0: {
                MessageBuilder4 intBuilder = new MessageBuilder4(0);
                // The copy starts from the ValueMessage default and merges a partial build of this
                // builder, so fields unset here stay unset in the clone.
                intBuilder.messageValue = ValueMessage.DEFAULT_INSTANCE;
                // A partial build is used so the clone also works on an uninitialized builder,
                // where build would throw.
                intBuilder.mergeFrom(this.buildPartial0());
                return intBuilder;
            }
            default: {
                MessageBuilder4 bytesBuilder = new MessageBuilder4(1);
                bytesBuilder.messageValue = jd0.a;
                bytesBuilder.mergeFrom(this.buildPartial1());
                return bytesBuilder;
            }
        }
    }

    public IntMessage buildPartial0() {
        IntMessage messageResult = new IntMessage(this);
        // Both values are copied whatever the bits say, and only bits 1 and 2 carry over. Example:
        // bitField 7 gives the message bitField0 3, and bitField 2 gives bitField0 2 while
        // intValue is still copied.
        int bits = this.bitField;
        int result = 0;
        if ((bits & 1) == 1) {
            result = 1;
        }

        messageResult.intValue = this.intValue;
        if ((bits & 2) == 2) {
            result |= 2;
        }

        messageResult.value = (ValueMessage) this.messageValue;
        messageResult.bitField0 = result;
        return messageResult;
    }

    public BytesMessage buildPartial1() {
        // Same bit copying as buildPartial0, with intValue becoming spliceId and messageValue
        // becoming the Payload.
        BytesMessage messageResult = new BytesMessage(this);
        int bits = this.bitField;
        int result = 0;
        if ((bits & 1) == 1) {
            result = 1;
        }

        messageResult.spliceId = this.intValue;
        if ((bits & 2) == 2) {
            result |= 2;
        }

        messageResult.payload = (Payload) this.messageValue;
        messageResult.bitField0 = result;
        return messageResult;
    }

    public void mergeFrom(IntMessage source) {
        // A source identical to the default instance is skipped entirely, unknown fields included.
        if (source != IntMessage.DEFAULT_INSTANCE) {
            if ((source.bitField0 & 1) == 1) {
                // A set int field simply overwrites the builder's value.
                int incomingIntVal = source.intValue;
                this.bitField |= 1;
                this.intValue = incomingIntVal;
            }

            if ((source.bitField0 & 2) == 2) {
                ValueMessage incomingMessageVal = source.value;
                // If bit 2 is already set and messageValue is not the default, the two
                // ValueMessages are combined through a ValueMessage builder; otherwise the
                // incoming value replaces the current one.
                if ((this.bitField & 2) == 2 && this.messageValue != ValueMessage.DEFAULT_INSTANCE) {
                    ValueMessageBuilder valueBuilder = ValueMessage.newBuilder((ValueMessage) this.messageValue);
                    valueBuilder.mergeFrom(incomingMessageVal);
                    this.messageValue = valueBuilder.buildValueMessage();
                } else {
                    this.messageValue = incomingMessageVal;
                }

                this.bitField |= 2;
            }

            // The source's unknown fields are appended after this builder's own.
            this.unknownFields = this.unknownFields.concat(source.unknownFields);
        }
    }

    public void mergeFrom(BytesMessage source) {
        if (source != BytesMessage.DEFAULT_INSTANCE) {
            if ((source.bitField0 & 1) == 1) {
                int incomingIntVal = source.spliceId;
                this.bitField |= 1;
                this.intValue = incomingIntVal;
            }

            if ((source.bitField0 & 2) == 2) {
                Payload incomingMessageVal = source.payload;
                // getClass forces a NullPointerException on a null payload before bitField or
                // messageValue changes.
                incomingMessageVal.getClass();
                this.bitField |= 2;
                // Unlike the int variant, the payload always replaces the existing value rather
                // than being merged into it.
                this.messageValue = incomingMessageVal;
            }

            this.unknownFields = this.unknownFields.concat(source.unknownFields);
        }
    }

    // Throws the parse exception without declaring it, as the parent's merge declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
