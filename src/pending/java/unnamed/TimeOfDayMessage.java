/*
 * Protocol-buffer message with two optional int32 fields, hours as field 1 and minutes as field 2,
 * whose presence is tracked by bits 1 and 2 of bitField0. The parsing constructor reads tags until
 * end of input or a tag skipField will not skip, and copies unknown fields into unknownFields.
 * getSerializedSize caches its result, and writeTo fills that cache before writing the present
 * fields and then the unknown bytes.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class TimeOfDayMessage extends MessageLite {
    public static final MessageParser PARSER = new MessageParser(1);
    public static final TimeOfDayMessage DEFAULT_INSTANCE = new TimeOfDayMessage();
    public final ByteString unknownFields;
    public int bitField0;
    public int hours;
    public int minutes;
    /**
     * -1 marks both caches as not yet computed.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    static {
        // The shared default instance keeps both values at 0 with no presence bits set.
        DEFAULT_INSTANCE.hours = 0;
        DEFAULT_INSTANCE.minutes = 0;
    }

    public TimeOfDayMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    public TimeOfDayMessage(CodedInput codedInput) {
        try {
            this.hours = 0;
            this.minutes = 0;
            ByteStringOutput byteStringOutput = new ByteStringOutput();
            CodedOutput output = CodedOutput.newInstance(byteStringOutput, 1);
            boolean done = false;
            try {
                while (!done) {
                    // A tag is the field number shifted left by 3 plus the wire type, so 8 is
                    // field 1 as a varint, 16 is field 2 as a varint, and 0 means end of input.
                    int tag = codedInput.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.hours = codedInput.readInt32();
                            continue;
                        }
                        if (tag == 16) {
                            this.bitField0 |= 2;
                            this.minutes = codedInput.readInt32();
                            continue;
                        }
                        // Other tags are copied into output as unknown fields; parsing stops when
                        // skipField returns false.
                        if (codedInput.skipField(tag, output)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is attached to the exception before rethrowing, and an
                // IOException is wrapped the same way.
                e.a = this;
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                invalidProtocolBufferException.a = this;
                throw invalidProtocolBufferException;
            } finally {
                // Whatever the outcome, the collected unknown bytes are flushed and stored, so
                // unknownFields is set even when parsing fails.
                try {
                    output.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = byteStringOutput.toByteString();
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, escapes unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static TimeOfDayBuilder builderFrom(TimeOfDayMessage timeOfDayMessage) {
        TimeOfDayBuilder builder = new TimeOfDayBuilder(1);
        builder.mergeFrom(timeOfDayMessage);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Each present field adds its tag size plus varint size. For example, hours 5 with only
        // bit 1 set gives 2 bytes, to which the size of unknownFields is added.
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutput.computeInt32Size(1, this.hours);
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.minutes);
        }
        int total = this.unknownFields.size() + size;
        // Nothing in this class resets the cache, so the fields must not change after the first
        // size call.
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Called for its side effect of filling the size cache before writing.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt32(1, this.hours);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt32(2, this.minutes);
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder5 toBuilder() {
        return builderFrom(this);
    }

    @Override
    public final MessageBuilder5 newBuilderForType() {
        return new TimeOfDayBuilder(1);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the result is always true; the byte only records that the check
        // has been made.
        if (this.memoizedIsInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public TimeOfDayMessage(TimeOfDayBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
