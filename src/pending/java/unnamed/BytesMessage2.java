/*
 * Protocol-buffer style message holding a repeated length-delimited field 1 as a list of byte
 * strings, plus any unrecognized fields kept as raw bytes. The stream constructor fills items and
 * unknownFields, getSerializedSize computes and memoizes the encoded length, and writeTo emits the
 * same layout. Builders start from the shared empty list.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class BytesMessage2 extends MessageLite {

  public static final BytesMessage2 DEFAULT_INSTANCE;
  public static final MessageParser PARSER = new MessageParser(21);

  /**
   * -1 means not yet computed; getSerializedSize fills it once.
   */
  public int memoizedSize = -1;
  public byte memoizedIsInitialized = -1;

  public final ByteString unknownFields;
  public ExtendedItemList items;

  static {
    DEFAULT_INSTANCE = new BytesMessage2();
    DEFAULT_INSTANCE.items = ItemList.EMPTY;
  }

  public BytesMessage2() {
    this.unknownFields = ByteString.EMPTY;
  }

  public BytesMessage2(ListBuilder2 builder) {
    this.unknownFields = builder.unknownFields;
  }

  /**
   * 在 byte stream 中解析数据
   */
  public BytesMessage2(CodedInput input) throws InvalidProtocolBufferException {
    // Bit 1 records that the shared ItemList.EMPTY has been replaced by a fresh list, so EMPTY
    // itself is never added to.
    int mutable = 0;

    items = ItemList.EMPTY;
    ByteStringOutput output = new ByteStringOutput();
    CodedOutput codedOutput = CodedOutput.newInstance(output, 1);

    try {
      boolean done = false;
      while (!done) {
        try {
          int tag = input.readTag();
          if (tag != 0) {
            // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2. Other non-zero tags are
            // copied into the unknown-field buffer; tag 0 or skipField returning false ends the
            // loop.
            if (tag == 10) {
              ItemEntry entry = input.readMessageEntry();
              if ((mutable & 1) != 1) {
                items = new ItemList();
                mutable = 1;
              }
              items.registerListener(entry);
              continue;
            }
            if (input.skipField(tag, codedOutput)) {
              continue;
            }
          }
          done = true;
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed message is attached to the exception; IO errors are wrapped and
          // tagged the same way.
          e.a = this;
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
          ex.a = this;
          throw ex;
        }
      }
    } finally {

      // Runs even when parsing throws, so items and unknownFields are set before the exception
      // leaves.
      if ((mutable & 1) == 1) {
        items = items.getSummary();
      }

      try {
        codedOutput.flush();
      } catch (IOException ignored) {
      } finally {

        this.unknownFields = output.toByteString();

      }
    }
  }

  @Override
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      int computedSize = 0;
      int i = 0;

      ExtendedItemList list;
      ByteString entry;
      int bytesSize;
      // Each entry costs its varint length prefix plus its bytes, and list.size() adds one tag
      // byte per entry because tag 10 fits in one byte. Example: entries of 3 and 200 bytes give
      // (1+3)+(2+200)+2 = 208, plus the unknown fields.
      for (list = this.items; i < this.items.size(); ++i) {
        entry = list.getEntryAt(i);
        bytesSize = CodedOutput.computeUInt32Size(entry.size());
        computedSize += bytesSize + entry.size();
      }

      computedSize += list.size();
      return this.memoizedSize = computedSize + this.unknownFields.size();
    }
  }

  @Override
  public MessageBuilder5 newBuilderForType() {
    ListBuilder2 builder = new ListBuilder2(3);
    builder.items = ItemList.EMPTY;
    return builder;
  }

  @Override
  public MessageBuilder5 toBuilder() {
    ListBuilder2 builder = new ListBuilder2(3);
    builder.items = ItemList.EMPTY;
    builder.mergeFromMessage(this);
    return builder;
  }

  @Override
  public void writeTo(CodedOutput output) {
    // Fills the memoized size before writing.
    getSerializedSize();
    for (int i = 0; i < this.items.size(); ++i) {
      ByteString entry = this.items.getEntryAt(i);
      output.writeTag(1, 2);
      output.writeUInt32NoTag(entry.size());
      output.writeBytes(entry);
    }

    output.writeBytes(this.unknownFields);
  }

  @Override
  public boolean isInitialized() {
    // Both branches return true, so this always reports initialized.
    if (memoizedIsInitialized == 1) {
      return true;
    } else {
      memoizedIsInitialized = 1;
      return true;
    }
  }
}
