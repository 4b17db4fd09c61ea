/*
 * Protocol buffer message with two optional fields: an int32 field 1 stored in spliceId and a
 * bytes field 2 stored in payload, with their presence tracked in bitField0. The stream
 * constructor reads fields until the input ends and keeps any others as raw unknownFields.
 * getSerializedSize and writeTo then emit only the present fields, followed by those unknown
 * bytes. The size and the isInitialized result are each computed once and cached.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class BytesMessage extends MessageLite {

  public static final MessageParser parser = new MessageParser(9);

  public static final BytesMessage DEFAULT_INSTANCE;

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not initialized.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until getSerializedSize first computes the size.
   */
  public int memoizedSerializedSize = -1;
  public final ByteString unknownFields;
  public int spliceId;
  public ByteSequence payload;
  /**
   * Bit 0x1 marks spliceId as present and bit 0x2 marks payload.
   */
  public int bitField0;

  public BytesMessage(final CodedInput stream) {
    try {
      this.spliceId = 0;
      this.payload = ByteString.EMPTY;
      final ByteStringOutput builder = new ByteStringOutput();
      final CodedOutput output = CodedOutput.newInstance(builder, 1);
      boolean value = false;
      try {
        while (!value) {
          final int tag = stream.readTag();
          // A tag of 0 marks the end of the input.
          if (tag == 0) {
            value = true;
          } else if (tag == 8) {
            this.bitField0 |= 0x1;
            this.spliceId = stream.readInt32();
          } else if (tag == 18) {
            this.bitField0 |= 0x2;
            this.payload = stream.readBytes();
          } else if (!stream.skipField(tag, output)) {
            value = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, as in the IOException case below.
        e.unfinishedMessage = this;
        throw e;
      } catch (IOException e) {
        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
        wrapped.unfinishedMessage = this;
        throw wrapped;
      } finally {
        try {
          output.flush();
        } catch (IOException ignored) {
        } finally {
          // Assigned in finally so the final field is set whether parsing succeeded or failed.
          this.unknownFields = builder.toByteString();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public BytesMessage() {
    this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
  }

  public BytesMessage(final MessageBuilderImpl builder) {
    this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int fieldsSize = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // Field 1 with value 5 takes one tag byte and one varint byte, 2 in all.
            fieldsSize = CodedOutput.computeInt32Size(1, this.spliceId);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            final ByteSequence payload = this.payload;
            final int tagSize = CodedOutput.computeTagSize(2);
            final int length = payload.size();
            // A 3-byte payload takes one tag byte, one length byte and the 3 data bytes, 5 in all.
            fieldsSize += tagSize + CodedOutput.computeRawVarint32Size(length) + length;
        }
        size = fieldsSize + this.unknownFields.size();
        // Later calls return this cached size without recomputing it.
        return this.memoizedSerializedSize = size;
  }

  @Override
  public final MessageBuilder newBuilderForType() {
    MessageBuilderImpl builder = new MessageBuilderImpl(1);
        builder.messageValue = ByteString.EMPTY;
        return builder;
  }

  @Override
  public final MessageBuilder toBuilder() {
    MessageBuilderImpl builder = new MessageBuilderImpl(1);
        builder.messageValue = ByteString.EMPTY;
        builder.mergeFrom(this);
        return builder;
  }

  @Override
  public final void writeTo(final CodedOutput codedOutputStream) {
    this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeInt32(1, this.spliceId);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            final ByteSequence payload = this.payload;
            codedOutputStream.writeTag(2, 2);
            final int length = payload.size();
            codedOutputStream.writeRawVarint32(length);
            codedOutputStream.writeRawBytes(payload);
        }
        // Unknown fields go last, as the raw bytes kept from parsing.
        codedOutputStream.writeRawBytes(this.unknownFields);
  }

  @Override
  public final boolean isInitialized() {
    final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Both presence bits are needed; a missing bit caches 0 and returns false.
        if ((this.bitField0 & 0x1) == 0x1) {
            if ((this.bitField0 & 0x2) == 0x2) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }
        else {
            this.memoizedIsInitialized = 0;
            return false;
        }
  }

  /** Rethrows any throwable, including checked ones, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    (DEFAULT_INSTANCE = new BytesMessage()).spliceId = 0;
    BytesMessage.DEFAULT_INSTANCE.payload = ByteString.EMPTY;
  }
}
