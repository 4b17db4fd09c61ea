/*
 * Encoder that writes a ProcessDetails record as four named fields: process name, pid, importance
 * and the default-process flag. INSTANCE is a shared singleton, and the FieldDescriptor keys are
 * created once.
 */
package unnamed;

import java.io.IOException;

public final class ProcessDetailsEncoder implements EffectHost {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();

    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both arguments are cast without checks, so value must be a ProcessDetails and target a
        // FieldWriter, or a ClassCastException follows.
        ProcessDetails processDetails = (ProcessDetails) value;
        FieldWriter valueFieldWriter = (FieldWriter) target;
        valueFieldWriter.writeObject(PROCESS_NAME_KEY, processDetails.processName);
        valueFieldWriter.writeInt32(PID_KEY, processDetails.pid);
        valueFieldWriter.writeInt32(IMPORTANCE_KEY, processDetails.importance);
        valueFieldWriter.writeBool(DEFAULT_PROCESS_KEY, processDetails.isDefaultProcess);
    }
}
