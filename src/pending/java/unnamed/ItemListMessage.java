/*
 * Protocol-buffer style message holding an optional int32 value as field 1 and a repeated list of
 * ItemMessage entries as field 2, plus extensions and unknown fields. The stream constructor reads
 * tags until the input ends, then freezes the list and captures unknown bytes. getSerializedSize
 * memoizes the encoded length that writeTo relies on, and isInitialized memoizes whether every
 * item and extension is complete. Builders come from newBuilderForType, or from toBuilder, which
 * copies this message into a fresh builder.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage extends GeneratedMessageBase {
  public ItemListMessage(ItemListBuilder builder) {
    super(builder);
    this.unknownFields = builder.unknownFields;
  }
  public ItemListMessage() { this.unknownFields = ImmutableBytes.EMPTY;}

  public static final ItemListMessage defaultInstance;

  @Override
  public ProtoMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final ImmutableBytes unknownFields;
  public ItemListMessage(
      CodedInput input,
      ListenerRegistry listenerRegistry) throws InvalidProtocolBufferException {
    this.value_ = 0;
    this.items_ = Collections.emptyList();
    // Bit 0x2 records whether items_ has been swapped for a mutable ArrayList during this parse;
    // it only matters until the list is frozen.
    int mutable_bitField0_ = 0;
    ByteStringOutput unknownFieldsByteStringOutput =
        new ByteStringOutput();
    CodedOutput unknownFieldsCodedOutput =
        CodedOutput.newInstance(
            unknownFieldsByteStringOutput, 1);
    try {
      boolean done = false;
      while (!done) {
        // A tag combines field number and wire type: 8 is field 1 as a varint, 18 is field 2
        // length-delimited, and 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default:
            {
              // Unrecognised tags are copied into the unknown-field buffer so they are written out
              // again later; a false return ends the loop.
              if (!parseUnknownField(
                  input, unknownFieldsCodedOutput, listenerRegistry, tag)) {
                done = true;
              }
              break;
            }
          case 8:
            {
              // Bit 0x1 marks value_ as present, so a parsed 0 is still written back, while an
              // absent value is not.
              bitField0_ |= 0x00000001;
              value_ = input.readInt32();
              break;
            }
          case 18:
            {
              // The first item replaces the shared empty list with a new ArrayList; later items
              // append to it.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                items_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000002;
              }
              items_.add(input.readMessage(ItemMessage.PARSER, listenerRegistry));
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly built message is stored on the exception's a field before rethrowing.
      e.a = this;
      throw e;
    } catch (java.io.IOException e) {
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
      wrapped.a = this;
      throw wrapped;
    } finally {
      // This runs even after a failure: the list is made unmodifiable, the buffered unknown bytes
      // are captured and makeImmutable is called, so a partial message is still frozen.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        items_ = Collections.unmodifiableList(items_);
        //mutable_bitField0_ won't be used after here
      }
      try {
        unknownFieldsCodedOutput.checkNoSpaceLeft();
      } catch (java.io.IOException e) {
      } finally {
        this.unknownFields = unknownFieldsByteStringOutput.toByteString();
      }
      makeImmutable();
    }
  }
  public static final MessageParser PARSER = new MessageParser(13);

  public int bitField0_;
  public int value_;

  public List items_;
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    for (int i = 0; i < items_.size(); i++) {
      // The first incomplete item caches false, so later calls return at once without scanning
      // again.
      if (!((ItemMessage) items_.get(i)).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (!extensionsAreInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    // Called for its side effect of caching sizes, including each item's, before any bytes are
    // written.
    getSerializedSize();
    TypedHolder2 extensionWriter =
        new TypedHolder2(this);
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, value_);
    }
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(2, (ProtoMessage) items_.get(i));
    }
    // Extension fields are written through the extension writer with 200 as the bound, after the
    // regular fields and before the unknown bytes.
    extensionWriter.writeFieldsUpTo(200, output);
    output.writeRawBytes(unknownFields);
  }

  public int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // With value_ set to 5, field 1 costs one tag byte plus one varint byte, 2 bytes in all.
      size += CodedOutput.computeInt32Size(1, value_);
    }
    for (int i = 0; i < items_.size(); i++) {
      size += CodedOutput.computeMessageSize(2, (ProtoMessage) items_.get(i));
    }
    size += extensionsSerializedSize();
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Shared default with no value bit set and no items; getDefaultInstanceForType returns this
    // object.
    defaultInstance = new ItemListMessage();
    defaultInstance.value_ = 0;
    defaultInstance.items_ = Collections.emptyList();
  }

  @Override
  public final MessageBuilder5 newBuilderForType() {
    ItemListBuilder builder = new ItemListBuilder();
    // New builders start with the shared empty list.
    builder.items = Collections.EMPTY_LIST;
    return builder;
  }

  @Override
  public final MessageBuilder5 toBuilder() {
    ItemListBuilder builder = new ItemListBuilder();
    builder.items = Collections.EMPTY_LIST;
    // The new builder then takes this message's fields through mergeFrom.
    builder.mergeFrom(this);
    return builder;
  }
}
