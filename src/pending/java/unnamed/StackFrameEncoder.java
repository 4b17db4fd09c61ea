/*
 * Encoder that writes a thread record as name, importance and frames fields, using a shared
 * singleton and fixed FieldDescriptor keys.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements EffectHost {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The value arrives typed as ThreadInfo but is read through ThreadInfoData casts, so it
        // must be a ThreadInfoData instance.
        ThreadInfo threadInfo = (ThreadInfo) value;
        FieldWriter valueFieldWriter = (FieldWriter) target;
        valueFieldWriter.writeObject(NAME_KEY, ((ThreadInfoData) threadInfo).name);
        ThreadInfoData threadData = (ThreadInfoData) threadInfo;
        valueFieldWriter.writeInt32(IMPORTANCE_KEY, threadData.importance);
        valueFieldWriter.writeObject(FRAMES_KEY, threadData.frames);
    }
}
