/*
 * Writes typed values under a FieldDescriptor. Every method returns a FieldWriter so writes can be
 * chained, and any of them may throw IOException.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

public interface FieldWriter {

    FieldWriter writeInt32(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldWriter writeInt64(FieldDescriptor field, long value) throws IOException;

    FieldWriter writeDouble(FieldDescriptor field, double value) throws IOException;

    FieldWriter writeBool(FieldDescriptor field, boolean value) throws IOException;

    FieldWriter writeObject(FieldDescriptor field, Object value) throws IOException;
}
