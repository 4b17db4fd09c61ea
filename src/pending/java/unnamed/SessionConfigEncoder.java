/*
 * Writes a DataCollectionStatus to a FieldWriter as three named fields, with performance and
 * crashlytics as objects and sessionSamplingRate as a double, through one shared instance.
 * Arguments of other types fail at the casts, and write errors propagate as IOException.
 */
package unnamed;

import java.io.IOException;

public final class SessionConfigEncoder implements EffectHost {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    public static final FieldDescriptor PERFORMANCE = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SESSION_SAMPLING_RATE = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(PERFORMANCE, dataCollectionStatus.performance);
        fieldWriter.writeObject(CRASHLYTICS, dataCollectionStatus.crashlytics);
        fieldWriter.writeDouble(SESSION_SAMPLING_RATE, dataCollectionStatus.sessionSamplingRate);
    }
}
