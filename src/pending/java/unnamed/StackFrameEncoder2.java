/*
 * Writes a stack frame through a DataWriter as five named fields. The encoder has no state, so the
 * single INSTANCE can be shared.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder2
implements Encoder {
    public static final StackFrameEncoder2 INSTANCE = new StackFrameEncoder2();
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must really be a StackFrame; otherwise the casts below throw
        // ClassCastException.
        AbstractStackFrame frame = (AbstractStackFrame) value;
        DataWriter dataWriter = (DataWriter) context;
        // Fields are written in a fixed order: pc, symbol, file, offset, importance. pc and offset
        // are longs, symbol and file are objects, and importance is an int.
        dataWriter.writeLong(pcKey, ((StackFrame)frame).pc);
        dataWriter.writeObject(symbolKey, ((StackFrame)frame).symbol);
        dataWriter.writeObject(fileKey, ((StackFrame)frame).file);
        dataWriter.writeLong(offsetKey, ((StackFrame)frame).offset);
        dataWriter.writeInt(importanceKey, ((StackFrame)frame).importance);
    }
}
